/*
 * Timer tick: decrements remainingDraws on the timer thread, then hands the UI work to a
 * RoundCountdownTask2 posted to the main thread.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

import java.util.TimerTask;

public class CountdownTimerTask extends TimerTask {

   public final Playing_Activity activity;

   public CountdownTimerTask(Playing_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.remainingDraws--;
      this.activity.runOnUiThread(new RoundCountdownTask2(this));
   }
}

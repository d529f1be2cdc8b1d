/*
 * When run, calls Playing_Activity.showRateDialog with the activity field of the stored
 * ScoreOkClickListener, which is read only then.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ActivityRefreshRunnable implements Runnable {
   public final ScoreOkClickListener listener;

   public ActivityRefreshRunnable(ScoreOkClickListener scoreOkClickListener) {
     this.listener = scoreOkClickListener;
   }

   @Override
   public void run() {
     Playing_Activity.showRateDialog(this.listener.activity);
   }
}

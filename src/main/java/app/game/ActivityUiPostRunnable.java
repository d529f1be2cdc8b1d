/*
 * Hands work to the activity's UI thread: run may execute on any thread and queues a
 * ShowPlayViewsRunnable that reads this activity.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ActivityUiPostRunnable implements Runnable {
   public final Playing_Activity activity;

   public ActivityUiPostRunnable(Playing_Activity playing_Activity) {
     this.activity = playing_Activity;
   }

   @Override
   public void run() {
     this.activity.runOnUiThread(new ShowPlayViewsRunnable(this));
   }
}

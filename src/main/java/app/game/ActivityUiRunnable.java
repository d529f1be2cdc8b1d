/*
 * Hands work to the activity's UI thread: run may come from any thread and queues a
 * ShowViewsRunnable there.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ActivityUiRunnable implements Runnable {
   public final Playing_Activity activity;

   public ActivityUiRunnable(Playing_Activity playing_Activity) {
     this.activity = playing_Activity;
   }

   @Override
   public void run() {
     this.activity.runOnUiThread(new ShowViewsRunnable(this));
   }
}

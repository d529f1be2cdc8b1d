/*
 * Posts an ActivityShowViewTask, built with this runnable, onto the activity's UI thread when run
 * from any thread.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ActivityUiRunnable3 implements Runnable {
   public final Playing_Activity activity;

   public ActivityUiRunnable3(Playing_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.runOnUiThread(new ActivityShowViewTask(this));
   }
}

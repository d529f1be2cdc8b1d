/*
 * When run, calls Playing_Activity.dealCard with the activity and side fields of the
 * ActivityStartTask, read at run time.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ActivityFlipRunnable implements Runnable {
   public final ActivityStartTask startTask;

   public ActivityFlipRunnable(ActivityStartTask activityStartTask) {
     this.startTask = activityStartTask;
   }

   @Override
   public void run() {
     Playing_Activity.dealCard(this.startTask.activity, this.startTask.side);
   }
}

/*
 * When run, calls Playing_Activity.startRoundTimer on the activity field of the stored
 * PostToUiTask, read at run time.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ActivityInitRunnable implements Runnable {
   public final PostToUiTask postTask;

   public ActivityInitRunnable(PostToUiTask postToUiTask) {
     this.postTask = postToUiTask;
   }

   @Override
   public void run() {
     Playing_Activity.startRoundTimer(this.postTask.activity);
   }
}

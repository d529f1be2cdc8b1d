/*
 * Moves work onto the mode's UI thread by queuing a ModeBoardRunnable that resets the turn.
 */
package app.game;

public class ModeUiPostRunnable implements Runnable {
   public final RoundLabelTask task;

   public ModeUiPostRunnable(RoundLabelTask roundLabelTask) {
     this.task = roundLabelTask;
   }

   @Override
   public void run() {
     this.task.roundHost.mode.runOnUiThread(new ModeBoardRunnable(this));
   }
}

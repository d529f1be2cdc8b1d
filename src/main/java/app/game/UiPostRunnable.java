/*
 * Moves work onto the mode's UI thread by queuing a HideViewRunnable that reads this object's
 * task.
 */
package app.game;

public class UiPostRunnable implements Runnable {
   public final RoundLabelTask task;

   public UiPostRunnable(RoundLabelTask roundLabelTask) {
     this.task = roundLabelTask;
   }

   @Override
   public void run() {
     this.task.roundHost.mode.runOnUiThread(new HideViewRunnable(this));
   }
}

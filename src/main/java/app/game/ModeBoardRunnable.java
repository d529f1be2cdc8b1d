/*
 * Queued on the UI thread by ModeUiPostRunnable; calls PlayingMode78.resetTurn on the mode reached
 * through its RoundLabelTask.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class ModeBoardRunnable implements Runnable {
   public final ModeUiPostRunnable uiPost;

   public ModeBoardRunnable(ModeUiPostRunnable modeUiPostRunnable) {
     this.uiPost = modeUiPostRunnable;
   }

   @Override
   public void run() {
     PlayingMode78.resetTurn(this.uiPost.task.roundHost.mode);
   }
}

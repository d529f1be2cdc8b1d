/*
 * UI-thread step queued by UiPostRunnable: hides the mode's countdown text, then sets the turn
 * state to the mode's defaultSlot.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

public class HideViewRunnable implements Runnable {
   public final UiPostRunnable uiPost;

   public HideViewRunnable(UiPostRunnable runnable) {
     this.uiPost = runnable;
   }

   @Override
   public void run() {
     this.uiPost.task.roundHost.mode.countdownText.setVisibility(View.INVISIBLE);
     PlayingMode78 mode = this.uiPost.task.roundHost.mode;
     PlayingMode78.setTurnState(mode, mode.defaultSlot);
   }
}

/*
 * UI-thread step queued by ActivityUiPostRunnable: makes the deck image and both slot images
 * visible (0 is View.VISIBLE), then plays the win sound.
 */
package app.game;

public class ShowPlayViewsRunnable implements Runnable {
   public final ActivityUiPostRunnable uiPost;

   public ShowPlayViewsRunnable(ActivityUiPostRunnable runnable) {
     this.uiPost = runnable;
   }

   @Override
   public void run() {
     this.uiPost.activity.deckImageZ.setVisibility(0);
     this.uiPost.activity.slotAImage.setVisibility(0);
     this.uiPost.activity.slotBImage.setVisibility(0);
     this.uiPost.activity.boardView.playWinSound();
   }
}

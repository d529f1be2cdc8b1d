/*
 * Queued on the UI thread by ActivityUiRunnable: shows both slot images but not the deck image,
 * then plays the win sound.
 */
package app.game;

public class ShowViewsRunnable implements Runnable {
   public final ActivityUiRunnable uiRunnable;

   public ShowViewsRunnable(ActivityUiRunnable runnable) {
     this.uiRunnable = runnable;
   }

   @Override
   public void run() {
     this.uiRunnable.activity.slotAImage.setVisibility(0);
     this.uiRunnable.activity.slotBImage.setVisibility(0);
     this.uiRunnable.activity.boardView.playWinSound();
   }
}

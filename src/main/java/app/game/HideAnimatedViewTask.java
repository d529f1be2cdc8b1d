/*
 * Clears the dashboard's tooltip text animation and hides the view (8 is GONE); when no animation
 * is attached, the view is left as it is.
 */
package app.game;

public class HideAnimatedViewTask implements Runnable {

   public final DashBoardSlideRunnable owner;

   public HideAnimatedViewTask(DashBoardSlideRunnable owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      if(this.owner.board.proToolTipText.getAnimation() != null) {
         this.owner.board.proToolTipText.clearAnimation();
         this.owner.board.proToolTipText.setVisibility(8);
      }

   }
}

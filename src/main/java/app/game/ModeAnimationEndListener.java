/*
 * When the animation ends, the deal image and bottom boot amount turn invisible while keeping
 * their space (4), the initial cards are dealt, and the button row leaves the layout (8 is GONE).
 */
package app.game;

import android.view.animation.Animation;

import com.talsavo.doteenpanch.PlayingMode78;

public class ModeAnimationEndListener implements Animation.AnimationListener {

   public final PlayingMode78 mode;

   public ModeAnimationEndListener(PlayingMode78 mode) {
      this.mode = mode;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.mode.dealImage.setVisibility(4);
      this.mode.bottomBootAmount.setVisibility(4);
      PlayingMode78.dealInitialCards(this.mode);
      this.mode.buttonRow.setVisibility(8);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}

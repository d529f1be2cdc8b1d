package app.game;

import android.view.animation.Animation;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * CardFlipAnimationListener2 — hides the coin image at its index when the
 * animation ends. Index 0 then stores the bet amount in the settings and
 * updates the cards and score; index 6 clears the card image's animation.
 */
public class CardFlipAnimationListener2 implements Animation.AnimationListener {

   public final PlayingMode78 mode;
   public final int index;

   public CardFlipAnimationListener2(PlayingMode78 mode, int index) {
      this.mode = mode;
      this.index = index;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // 8 is GONE, so the coin stops taking layout space for every index.
      this.mode.coinImages[this.index].setVisibility(8);

      if(this.index == 0) {
         boolean animationsEnabled = this.mode.allowAnim;
         // Stores betAmount into settings.setIndex and passes twice that value: a bet of 3 gives
         // 6.
         PlayingMode78.hideCards(this.mode, (this.mode.settings.setIndex = this.mode.betAmount) * 2);
         PlayingMode78 current = this.mode;
         int betAmount = current.betAmount;
         // betAmount is passed as both score arguments.
         PlayingMode78.animateScore(current, betAmount, betAmount);
      } else if(this.index == 6) {
         // For index 6 only cardImage's animation is cleared. Any index other than 0 and 6 just
         // hides its coin.
         if(this.mode.cardImage.getAnimation() != null) {
            this.mode.cardImage.clearAnimation();
         }

      }
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}

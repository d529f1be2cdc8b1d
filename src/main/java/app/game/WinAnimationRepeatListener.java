/*
 * Drives a repeating animation on the activity's deck image by restarting the same AnimationSet
 * from its own end callback, using the activity's tricksWon field as the shared run counter.
 */
package app.game;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * WinAnimationRepeatListener — called after each run of the animation;
 * restarts it until the activity is paused or it has run 15 times.
 */
public class WinAnimationRepeatListener implements Animation.AnimationListener {

   public final Playing_Activity activity;
   public final AnimationSet animationSet;

   public WinAnimationRepeatListener(Playing_Activity activity, AnimationSet repeatSet) {
      this.activity     = activity;
      this.animationSet = repeatSet;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      if (this.activity.deckImageA.getAnimation() != null) {
         this.activity.deckImageA.clearAnimation();
      }

      this.activity.tricksWon++;

      // Once paused, the counter goes back to 0 and the deck image and coin shadow are removed
      // from layout (8 is GONE).
      if (this.activity.isPaused) {
         this.activity.tricksWon = 0;
         if (this.activity.deckImageA.getAnimation() != null) {
            this.activity.deckImageA.clearAnimation();
         }
         this.activity.deckImageA.setVisibility(8);
         this.activity.coinShadow.setVisibility(8);

      } else if (this.activity.tricksWon >= 15) {
         if (this.activity.deckImageA.getAnimation() != null) {
            this.activity.deckImageA.clearAnimation();
         }
         this.activity.deckImageA.setVisibility(8);
         this.activity.coinShadow.setVisibility(8);
         this.activity.tricksWon = 0;

      } else {
         // Each restart plays the dealt-card effect on boardView before starting the set again.
         this.activity.boardView.playDealtCard();
         this.activity.deckImageA.startAnimation(this.animationSet);
      }
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}

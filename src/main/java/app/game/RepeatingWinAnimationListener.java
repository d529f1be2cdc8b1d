/*
 * Replays a deck animation one run at a time: each end clears the animation, counts the run in
 * tricksWon, and restarts the stored animation unless the activity is paused or fifteen runs are
 * done; either stop hides the deck image and coin shadow and resets the counter to 0.
 */
package app.game;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.talsavo.doteenpanch.Playing_Activity;

public class RepeatingWinAnimationListener implements Animation.AnimationListener {

   public final Playing_Activity activity;
   public final Animation animationSet;

   public RepeatingWinAnimationListener(Playing_Activity activity, Animation animationSet) {
      this.activity = activity;
      this.animationSet = animationSet;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      if(this.activity.deckImageA.getAnimation() != null) {
         this.activity.deckImageA.clearAnimation();
      }

      ++this.activity.tricksWon;
      // Pausing is checked before the count, so the loop stops and the counter resets even partway
      // through the sequence.
      if(this.activity.isPaused) {
         this.activity.tricksWon = 0;
         if(this.activity.deckImageA.getAnimation() != null) {
            this.activity.deckImageA.clearAnimation();
         }

         this.activity.deckImageA.setVisibility(8);
         this.activity.coinShadow.setVisibility(8);
      } else if(this.activity.tricksWon >= 15) {
         if(this.activity.deckImageA.getAnimation() != null) {
            this.activity.deckImageA.clearAnimation();
         }

         this.activity.deckImageA.setVisibility(8);
         this.activity.coinShadow.setVisibility(8);
         this.activity.tricksWon = 0;
      } else {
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

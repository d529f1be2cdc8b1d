/*
 * Once the reveal animation finishes, the discard pile in the shared game state is reformatted,
 * copied into history and drawn face up on the bottom card slots, after which a delayed task shows
 * the card backs.
 */
package app.game;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * CardRevealAnimationListener — when the animation ends, shows the face image
 * of every card in the discard pile (trump images for the chosen suit) and
 * then schedules a {@link PlayingModeDelayTask} after 800 ms.
 */
public class CardRevealAnimationListener implements Animation.AnimationListener {

   public final PlayingMode78 mode;
   public final int index;

   public CardRevealAnimationListener(PlayingMode78 parent, int winnerIndex) {
      this.mode    = parent;
      this.index   = winnerIndex;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      this.mode.backCardImages[this.index].setVisibility(0);

      // Format raw card keys and repopulate history
      this.mode.gameState.discardPile = PlayingMode78.formatCardKeys(this.mode, this.mode.gameState.discardPile);
      // History is emptied first so that it ends up an exact copy of the reformatted pile.
      this.mode.gameState.history.clear();

      for (int i = 0; i < this.mode.gameState.discardPile.size(); i++) {
         this.mode.gameState.history.add(this.mode.gameState.discardPile.get(i));

         for (int j = 0; j < this.mode.gameState.cardCodes.length; j++) {
            // Matching is by substring, and index j is shared by cardCodes, hukumCardImages and
            // defaultCardImages; position i in the pile picks the bottom slot, so the pile must
            // not outnumber those slots.
            if (this.mode.gameState.discardPile.get(i).contains(this.mode.gameState.cardCodes[j])) {
               this.mode.cardParts = this.mode.gameState.discardPile.get(i).split("-");

               ImageView view;
               // A card whose suit part equals chosenOption, ignoring case, gets the trump image.
               if (this.mode.cardParts[0].equalsIgnoreCase(String.valueOf(this.mode.chosenOption))) {
                  this.mode.bottomCardImages[i].setImageResource(this.mode.gameState.hukumCardImages[j]);
                  view = this.mode.bottomCardImages[i];
               } else {
                  this.mode.bottomCardImages[i].setImageResource(this.mode.gameState.defaultCardImages[j]);
                  view = this.mode.bottomCardImages[i];
               }
               view.setVisibility(0);
            }
         }
      }

      // Slot 15 is hidden (8 is GONE) whatever the pile size.
      this.mode.bottomCardImages[15].setVisibility(8);
      new Handler().postDelayed(new PlayingModeDelayTask(this), 800L);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}

package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * ShowCardsTask2 — makes one card back per discard-pile card visible and
 * enabled and applies the clear color filter to it.
 */
public class ShowCardsTask2 implements Runnable {

   public final PlayingMode78 mode;

   public ShowCardsTask2(PlayingMode78 mode) {
      this.mode = mode;
   }

   @Override
   public void run() {
      // backCardImages needs at least discardPile.size() slots. Slots past the pile size keep
      // their current state.
      for (int i = 0; i < this.mode.gameState.discardPile.size(); i++) {
         this.mode.backCardImages[i].setVisibility(0);
         this.mode.backCardImages[i].setEnabled(true);
         this.mode.backCardImages[i].setColorFilter(this.mode.clearColor);
      }
   }
}

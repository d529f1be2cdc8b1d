/*
 * Plays the open discard entry at slotIndex for the mode: copies it into dealtCards[0] and
 * currentSuit, sets backImage to the matching card image, hides its slot, and marks it "N-50-0".
 * It then schedules the next step from dealt cards 0 and 1 only. SingleSlotCheckRunnable posts
 * this 300 ms after animateCardBack.
 */
package app.game;

import android.os.Handler;
import android.view.View;

import app.util.DebugLog;
import com.talsavo.doteenpanch.PlayingMode78;

public class SlotUpdateRunnable implements Runnable {
   public final SingleSlotCheckRunnable slotCheck;

   public final int slotIndex;

   public SlotUpdateRunnable(SingleSlotCheckRunnable singleSlotCheckRunnable, int index) {
     this.slotCheck = singleSlotCheckRunnable;
     this.slotIndex = index;
   }

   @Override
   public void run() {
     this.slotCheck.mode.gameState.dealtCards.set(0, this.slotCheck.mode.gameState.discardPile.get(this.slotIndex));
     this.slotCheck.mode.currentSuit = this.slotCheck.mode.gameState.discardPile.get(this.slotIndex);
     for (int i = 0; i < this.slotCheck.mode.gameState.cardCodes.length; i++) {
       if (this.slotCheck.mode.gameState.discardPile.get(this.slotIndex).contains(this.slotCheck.mode.gameState.cardCodes[i])) {
         this.slotCheck.mode.cardParts = this.slotCheck.mode.gameState.discardPile.get(this.slotIndex).split("-");
         // The text before the first "-" is compared with chosenOption, ignoring case, to choose
         // the hukum or default image. The last matching code wins.
         if (this.slotCheck.mode.cardParts[0].equalsIgnoreCase(String.valueOf(this.slotCheck.mode.chosenOption))) {
           this.slotCheck.mode.backImage.setImageResource(this.slotCheck.mode.gameState.hukumCardImages[i]);
         } else {
           this.slotCheck.mode.backImage.setImageResource(this.slotCheck.mode.gameState.defaultCardImages[i]);
         }
       }
     }
     // Slot 0 becomes INVISIBLE and keeps its space; other slots become GONE.
     if (this.slotIndex == 0) {
       this.slotCheck.mode.bottomCards[this.slotIndex].setVisibility(View.INVISIBLE);
     } else {
       this.slotCheck.mode.bottomCards[this.slotIndex].setVisibility(View.GONE);
     }

     try {
       // The "N" in "N-50-0" stops SingleSlotCheckRunnable from counting this slot as open again.
       this.slotCheck.mode.gameState.discardPile.set(this.slotIndex, "N-50-0");
     } catch (Exception e) {
       String message = "NULL POINTER EXCEPTION   rrrr.............." + e;
     }
     DebugLog.log("rrrrrrrrrrrrrrrrrrr").append(this.slotCheck.mode.gameState.discardPile).append("........").append(this.slotIndex).append("....length ").append(this.slotCheck.mode.bottomCards.length).toString();
       try {
           System.out.println("counter of screennnnsnsns ... 5");
           // Card 1 "N": startCountdown with 2, then ModeStartRunnable calls chooseAiCard after
           // one second.
           if (this.slotCheck.mode.gameState.dealtCards.get(1) == "N") {
               PlayingMode78.startCountdown(this.slotCheck.mode, 2);
               new Handler().postDelayed(new ModeStartRunnable(this), 1000L);
           } else if (this.slotCheck.mode.gameState.dealtCards.get(1) != "N" && this.slotCheck.mode.gameState.dealtCards.get(0) != "N") {
               new Handler().postDelayed(new ScreenCounterRunnable(this), 500L);
           }
           System.out.println("counter of screennnnsnsns ... 6");
    } catch (Exception e) {
          System.out.println("animationa errrororor " + e);
    }
     // selectCount is cleared whichever branch ran or threw.
     this.slotCheck.mode.selectCount = 0;
   }
}

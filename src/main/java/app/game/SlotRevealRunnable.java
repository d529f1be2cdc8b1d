/*
 * Plays the open discard entry at slotIndex for the activity: copies it to dealtCards[0] and
 * lastCardKey, shows its image on the dealer view, hides its slot, and marks it played. It then
 * picks a follow-up from dealt cards 0 to 2. SingleOpenSlotRunnable posts this 300 ms after the
 * hint.
 */
package app.game;

import android.os.Handler;
import android.view.View;

import app.util.DebugLog;
import com.talsavo.doteenpanch.Playing_Activity;

public class SlotRevealRunnable implements Runnable {
   public final SingleOpenSlotRunnable slotCheck;

   public final int slotIndex;

   public SlotRevealRunnable(SingleOpenSlotRunnable singleOpenSlotRunnable, int index) {
     this.slotCheck = singleOpenSlotRunnable;
     this.slotIndex = index;
   }

   @Override
   public void run() {
     this.slotCheck.activity.gameState.dealtCards.set(0, this.slotCheck.activity.gameState.discardPile.get(this.slotIndex));
     this.slotCheck.activity.lastCardKey = this.slotCheck.activity.gameState.discardPile.get(this.slotIndex);
     for (int i = 0; i < this.slotCheck.activity.gameState.cardCodes.length; i++) {
       if (this.slotCheck.activity.gameState.discardPile.get(this.slotIndex).contains(this.slotCheck.activity.gameState.cardCodes[i])) {
         this.slotCheck.activity.cardParts = this.slotCheck.activity.gameState.discardPile.get(this.slotIndex).split("-");
         // The text before the first "-" is compared with trumpSuit, ignoring case, to choose the
         // hukum or default image. When several codes match, the last one wins.
         if (this.slotCheck.activity.cardParts[0].equalsIgnoreCase(String.valueOf(this.slotCheck.activity.trumpSuit))) {
           this.slotCheck.activity.dealerView.setImageResource(this.slotCheck.activity.gameState.hukumCardImages[i]);
         } else {
           this.slotCheck.activity.dealerView.setImageResource(this.slotCheck.activity.gameState.defaultCardImages[i]);
         }
       }
     }
     // Slot 0 becomes INVISIBLE and keeps its space; other slots become GONE.
     if (this.slotIndex == 0) {
       this.slotCheck.activity.cardSlots[this.slotIndex].setVisibility(View.INVISIBLE);
     } else {
       this.slotCheck.activity.cardSlots[this.slotIndex].setVisibility(View.GONE);
     }

     try {
       // The "N" in "N-50-0" stops SingleOpenSlotRunnable from counting this slot as open again.
       this.slotCheck.activity.gameState.discardPile.set(this.slotIndex, "N-50-0");
     } catch (Exception e) {
       String message = "NULL POINTER EXCEPTION   rrrr.............." + e;
     }
     DebugLog.log("rrrrrrrrrrrrrrrrrrr").append(this.slotCheck.activity.gameState.discardPile).append("........").append(this.slotIndex).append("....length ").append(this.slotCheck.activity.cardSlots.length).toString();
     try {
       // Cards 1 and 2 both "N": advanceLevel with 2, then ActivityResetRunnable after one second.
       if (this.slotCheck.activity.gameState.dealtCards.get(1) == "N" && this.slotCheck.activity.gameState.dealtCards.get(2) == "N") {
         Playing_Activity.advanceLevel(this.slotCheck.activity, 2);
         new Handler().postDelayed(new ActivityResetRunnable(this), 1000L);
       } else if (this.slotCheck.activity.gameState.dealtCards.get(1) != "N" && this.slotCheck.activity.gameState.dealtCards.get(2) != "N" && this.slotCheck.activity.gameState.dealtCards.get(0) != "N") {
           new Handler().postDelayed(new ActivityResetRefreshRunnable(this), 500L);
       } else if (this.slotCheck.activity.gameState.dealtCards.get(1) == "N" && this.slotCheck.activity.gameState.dealtCards.get(2) != "N") {
           Playing_Activity.advanceLevel(this.slotCheck.activity, 2);
           new Handler().postDelayed(new ActivityUpdateRunnable(this), 1000L);
       }
     } catch (Exception ignored) {}
     // selectionCount is cleared even when the branch block throws, because that block swallows
     // its exceptions.
     this.slotCheck.activity.selectionCount = 0;
   }
}

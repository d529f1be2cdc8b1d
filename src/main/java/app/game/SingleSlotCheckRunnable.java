/*
 * Counts the mode's open discard entries, those without "N". If exactly one remains, it plays the
 * throw sound, animates that card back, and posts a SlotUpdateRunnable for its index 300 ms later.
 */
package app.game;

import android.os.Handler;

import com.talsavo.doteenpanch.PlayingMode78;

public class SingleSlotCheckRunnable implements Runnable {
   public final PlayingMode78 mode;

   public SingleSlotCheckRunnable(PlayingMode78 game) {
     this.mode = game;
   }

  @Override
   public void run() {
     int i = 0;
     for (int i2 = 0; i2 < this.mode.gameState.discardPile.size(); i2++) {
       if (!this.mode.gameState.discardPile.get(i2).contains("N")) {
         i++;
       }
     }
     String string = "hbdfhvhfbvbvfhbvhf fnjnr " + i + "  " + this.mode.gameState.discardPile;
     // Because the count is one, the scan below schedules exactly one SlotUpdateRunnable.
     if (i == 1) {
       int openSlot = 0;
       while (true) {
         int i3 = openSlot;
         if (i3 < this.mode.gameState.discardPile.size()) {
           if (!this.mode.gameState.discardPile.get(i3).contains("N")) {
             this.mode.adManager.playThrowCard();
             PlayingMode78.animateCardBack(this.mode, i3);
             new Handler().postDelayed(new SlotUpdateRunnable(this, i3), 300L);
           }
           openSlot = i3 + 1;
         } else {
           return;
         }
       }
     }
   }
}

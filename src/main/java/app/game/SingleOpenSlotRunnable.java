/*
 * Counts the activity's open discard entries, meaning those whose text lacks "N". If exactly one
 * is open, it plays the throw sound, shows a hint at that index, and posts a SlotRevealRunnable
 * 300 ms later to play that entry.
 */
package app.game;

import android.os.Handler;

import com.talsavo.doteenpanch.Playing_Activity;

public class SingleOpenSlotRunnable implements Runnable {
   public final Playing_Activity activity;

   public SingleOpenSlotRunnable(Playing_Activity activity) {
     this.activity = activity;
   }

   @Override
   public void run() {
     int i = 0;
     for (int i2 = 0; i2 < this.activity.gameState.discardPile.size(); i2++) {
       if (!this.activity.gameState.discardPile.get(i2).contains("N")) {
         i++;
       }
     }
     String string = "hbdfhvhfbvbvfhbvhf fnjnr " + i + "  " + this.activity.gameState.discardPile;
     // With zero or several open entries nothing happens; a pile [A, N-50-0, B] has two and is
     // skipped.
     if (i == 1) {
       int openIndex = 0;
       while (true) {
         int i3 = openIndex;
         if (i3 < this.activity.gameState.discardPile.size()) {
           if (!this.activity.gameState.discardPile.get(i3).contains("N")) {
             this.activity.boardView.playThrowCard();
             Playing_Activity.showHint(this.activity, i3);
             new Handler().postDelayed(new SlotRevealRunnable(this, i3), 300L);
           }
           openIndex = i3 + 1;
         } else {
           return;
         }
       }
     }
   }
}

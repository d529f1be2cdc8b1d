/*
 * Posted by SlotUpdateRunnable 500 ms after a slot update when dealt cards 0 and 1 are both set;
 * restarts the countdown with 0, then shows the board.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class ScreenCounterRunnable implements Runnable {
   public final SlotUpdateRunnable slotUpdate;

   public ScreenCounterRunnable(SlotUpdateRunnable slotUpdateRunnable) {
     this.slotUpdate = slotUpdateRunnable;
   }

   @Override
   public void run() {
     System.out.println("counter of screennnnsnsns ... 6222 ");
     PlayingMode78.startCountdown(this.slotUpdate.slotCheck.mode, 0);
     PlayingMode78.showBoard(this.slotUpdate.slotCheck.mode);
   }
}

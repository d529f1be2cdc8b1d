/*
 * SlotUpdateRunnable posts this one second after calling startCountdown with 2; it then calls
 * chooseAiCard on that mode.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class ModeStartRunnable implements Runnable {
   public final SlotUpdateRunnable slotUpdate;

   public ModeStartRunnable(SlotUpdateRunnable slotUpdateRunnable) {
     this.slotUpdate = slotUpdateRunnable;
   }

   @Override
   public void run() {
     PlayingMode78.chooseAiCard(this.slotUpdate.slotCheck.mode);
   }
}

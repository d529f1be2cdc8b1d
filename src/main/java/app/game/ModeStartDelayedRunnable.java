package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Calls chooseAiCard on the mode held by the SlotUpdateRunnable.
 */
public class ModeStartDelayedRunnable implements Runnable {
   public final SlotUpdateRunnable revealTask;

   public ModeStartDelayedRunnable(SlotUpdateRunnable cardRevealTask) {
     this.revealTask = cardRevealTask;
   }

   @Override
   public void run() {
     PlayingMode78.chooseAiCard(this.revealTask.slotCheck.mode);
   }
}

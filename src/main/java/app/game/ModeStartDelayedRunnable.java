package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Calls chooseAiCard on the mode held by the CardRevealTask.
 */
public class ModeStartDelayedRunnable implements Runnable {
   public final CardRevealTask revealTask;

   public ModeStartDelayedRunnable(CardRevealTask cardRevealTask) {
     this.revealTask = cardRevealTask;
   }

   @Override
   public void run() {
     PlayingMode78.chooseAiCard(this.revealTask.mode);
   }
}

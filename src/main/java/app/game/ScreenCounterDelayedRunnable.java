package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * The same step as ScreenCounterRunnable: startCountdown with 0 first, then the board is shown.
 */
public class ScreenCounterDelayedRunnable implements Runnable {
   public final SlotUpdateRunnable revealTask;

  public ScreenCounterDelayedRunnable(SlotUpdateRunnable cardRevealTask) {
     this.revealTask = cardRevealTask;
   }

   @Override
   public void run() {
     System.out.println("counter of screennnnsnsns ... 6222 ");
     PlayingMode78.startCountdown(this.revealTask.slotCheck.mode, 0);
     PlayingMode78.showBoard(this.revealTask.slotCheck.mode);
   }
}

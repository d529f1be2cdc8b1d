package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * CardRevealTask variant of ScreenCounterRunnable: startCountdown with 0 first, then the board is
 * shown.
 */
public class ScreenCounterDelayedRunnable implements Runnable {
   public final CardRevealTask revealTask;

  public ScreenCounterDelayedRunnable(CardRevealTask cardRevealTask) {
     this.revealTask = cardRevealTask;
   }

   @Override
   public void run() {
     System.out.println("counter of screennnnsnsns ... 6222 ");
     PlayingMode78.startCountdown(this.revealTask.mode, 0);
     PlayingMode78.showBoard(this.revealTask.mode);
   }
}

/*
 * Delayed step that CardRevealAnimationListener schedules 800 ms after the reveal; it shows the
 * card backs of the owner's mode.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class PlayingModeDelayTask implements Runnable {

   public final CardRevealAnimationListener owner;

   public PlayingModeDelayTask(CardRevealAnimationListener owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      PlayingMode78.showCardBacks(this.owner.mode);
   }
}

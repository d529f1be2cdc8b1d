/*
 * Makes the mode's countdown text invisible (4 is INVISIBLE, which keeps its space) and then sets
 * the turn state to the mode's defaultSlot.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class HideFieldAndRunTask implements Runnable {

   public final UiPostRunnable owner;

   public HideFieldAndRunTask(UiPostRunnable owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.task.roundHost.mode.countdownText.setVisibility(4);
      PlayingMode78 mode = this.owner.task.roundHost.mode;
      PlayingMode78.setTurnState(mode, mode.defaultSlot);
   }
}

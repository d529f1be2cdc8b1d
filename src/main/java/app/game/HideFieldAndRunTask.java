package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class HideFieldAndRunTask implements Runnable {

   public final RoundTextRunnable2 owner;

   public HideFieldAndRunTask(RoundTextRunnable2 owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      // The mode sits three owners up. 4 is INVISIBLE, and then the turn goes to defaultSlot.
      this.owner.owner.owner.owner.countdownText.setVisibility(4);
      PlayingMode78 mode = this.owner.owner.owner.owner;
      PlayingMode78.setTurnState(mode, mode.defaultSlot);
   }
}

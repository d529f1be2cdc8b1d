package app.game;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class SpinBonusResultTask implements Runnable {

   public final long amount;
   public final DashboardCoinsCallback callback;

   public SpinBonusResultTask(DashboardCoinsCallback callback, long amount) {
      this.callback = callback;
      this.amount = amount;
   }

   @Override
   public void run() {
      // Shows the raw long with no formatChips grouping: 5000 gives "You Got 5000 Chips".
      TalsavoDashBoard.showConfirmFor(this.callback.board, false, "You Got " + this.amount + " Chips", "Spin Bonus");
   }
}

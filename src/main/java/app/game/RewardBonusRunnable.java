/*
 * Posted with a reward amount: refreshes the chip label from stored chips, refreshes the spin
 * state, then shows a Reward Bonus dialog naming that amount.
 */
package app.game;

import app.util.DebugLog;
import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class RewardBonusRunnable implements Runnable {
   public final TalsavoDashBoard board;

   public final int rewardAmount;

   public RewardBonusRunnable(TalsavoDashBoard dashboard, int amount) {
     this.board = dashboard;
     this.rewardAmount = amount;
   }

   @Override
   public void run() {
     // below one million the regular format is used, otherwise the large-number format
     if (this.board.appConfig.chipCount < 1000000L) {
       this.board.chipsText.setText(DebugLog.log("").append(this.board.appConfig.numberFormat.format(PreferenceManager.getChips())).toString());
     } else {
       this.board.chipsText.setText(DebugLog.log("").append(this.board.screenScaler.largeNumberFormat.format(PreferenceManager.getChips())).toString());
     }
     TalsavoDashBoard.refreshSpin(this.board);
     // The amount comes from the constructor, so 500 produces "500 Chips Rewarded!" followed by
     // the watch-again line.
     TalsavoDashBoard.showConfirmFor(this.board, false, this.rewardAmount + " Chips Rewarded!\n Watch Again & Get More Rewards!!", "Reward Bonus");
   }
}

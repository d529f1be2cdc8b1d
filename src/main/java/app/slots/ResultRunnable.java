/*
 * Reads winAmount and finalchips from the JSON result. A loss is settled here at once, with no
 * count animation: the chips jump to finalchips, spinning unlocks and the reels reset. A win is
 * handed to showBigWin, showJackpot or showWin, which carry the chip update on from there.
 */
package app.slots;

import com.talsavo.doteenpanch.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies a spin result on the UI side: hides the reel images, then settles a loss or routes a win
 * by activity.winType.
 */
public class ResultRunnable implements Runnable {
    public final SlotMachineActivity activity;
    public final JSONObject result;

    public ResultRunnable(SlotMachineActivity slotsActivity, JSONObject result) {
        this.activity = slotsActivity;
        this.result = result;
    }

    @Override
    public void run() {
        // 4 is View.INVISIBLE, so the boxes keep their layout space. If any box throws, the method
        // returns before reading the result, and boxes already handled stay hidden.
        for (int i = 0; i < this.activity.boxViews.length; i++) {
            try {
                this.activity.boxViews[i].setVisibility(4);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            // A zero or negative winAmount is treated as a loss.
            if (this.result.getLong("winAmount") <= 0L) {
                // finalchips is read before spinLocked is cleared. If that key is missing, nothing
                // in the activity changes and spinning stays locked.
                this.activity.chips = this.result.getLong("finalchips");
                this.activity.displayedChips = this.activity.chips;
                this.activity.spinLocked = false;
                this.activity.chipsCountText.setText("" + this.activity.displayConfig.formatAmount(this.activity.chips));
                // The win field still updates, e.g. to 0 formatted and padded with spaces.
                this.activity.winAmountText1.setText(" " + this.activity.displayConfig.formatAmount(this.result.getLong("winAmount")) + " ");
                this.activity.resetReels(0);
                this.activity.spinButton.setBackgroundResource(R.drawable.btn_spin_sel);
                this.activity.styleText(this.activity.spinButton, this.activity.getResources().getColor(R.color.white), 1.2f);
                this.activity.spinButton.startAnimation(this.activity.heartbeatAnimation);
            } else if (this.activity.winType == 1) {
                SlotMachineActivity.showBigWin(this.activity, this.result.getLong("winAmount"), this.result);
            } else if (this.activity.winType == 2) {
                SlotMachineActivity.showJackpot(this.activity, this.result.getLong("winAmount"), this.result);
            } else {
                this.activity.showWin(this.result.getLong("winAmount"), this.result, 1);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}

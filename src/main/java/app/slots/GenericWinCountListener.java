/*
 * Listens to the win-amount counter. When the count finishes, it stops the counter and shows the
 * exact win padded with spaces. In mode 1 it then adds the win to the chips, using finalchips from
 * the result.
 */
package app.slots;

import org.json.JSONObject;

import app.util.DebugLog;
import utils.CountAnimationTextView1;

public class GenericWinCountListener implements CountAnimationTextView1.CountListener {
    public final SlotMachineActivity activity;
    public final long winAmount;
    public final int mode;
    public final JSONObject result;

    public GenericWinCountListener(SlotMachineActivity slotsActivity, long winAmount, int mode, JSONObject result) {
        this.activity = slotsActivity;
        this.winAmount = winAmount;
        this.mode = mode;
        this.result = result;
    }

    @Override
    public void onCountFinished(Object obj) {
        try {
            this.activity.winAmountText1.stopCount();
            this.activity.winAmountText1.setText(" " + this.activity.displayConfig.formatAmount(this.winAmount) + " ");
            if (this.mode == 1) {
                // A missing or non-numeric finalchips makes getLong throw. The catch below only
                // prints that error, so no chips are added.
                this.activity.addChips(this.winAmount, this.result.getLong("finalchips"), 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCountStarted(Object obj) {
        DebugLog.log("<<<<<<<<<<<<<<<<<<< genericwin slot");
    }
}

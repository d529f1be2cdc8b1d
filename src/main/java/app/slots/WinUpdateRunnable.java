/*
 * Works the same way as ChipUpdateRunnable but through WinUpdateUiTask. Run from any thread, it
 * moves to the activity's UI thread to call showWin with the stored amount, result and mode 1.
 */
package app.slots;

import org.json.JSONObject;

public class WinUpdateRunnable implements Runnable {
    public final SlotMachineActivity activity;
    public final long winAmount;
    public final JSONObject result;

    public WinUpdateRunnable(SlotMachineActivity slotsActivity, long winAmount, JSONObject result) {
        this.activity = slotsActivity;
        this.winAmount = winAmount;
        this.result = result;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new WinUpdateUiTask(this));
    }
}

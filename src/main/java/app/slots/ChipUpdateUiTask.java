/*
 * Runs on the UI thread for ChipUpdateRunnable and calls showWin with that runnable's amount, its
 * result and mode 1. A JSONException is printed and not rethrown.
 */
package app.slots;

import org.json.JSONException;

public class ChipUpdateUiTask implements Runnable {
    public final ChipUpdateRunnable runnable;

    public ChipUpdateUiTask(ChipUpdateRunnable chipUpdateRunnable) {
        this.runnable = chipUpdateRunnable;
    }

    @Override
    public void run() {
        try {
            this.runnable.activity.showWin(this.runnable.winAmount, this.runnable.result, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

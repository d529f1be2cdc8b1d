/*
 * UI-thread half of WinUpdateRunnable. It calls showWin with that runnable's amount, its result
 * and mode 1, and prints a JSONException rather than rethrowing it.
 */
package app.slots;

import org.json.JSONException;

public class WinUpdateUiTask implements Runnable {
    public final WinUpdateRunnable runnable;

    public WinUpdateUiTask(WinUpdateRunnable winUpdateRunnable) {
        this.runnable = winUpdateRunnable;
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

/*
 * Hops to the UI thread: run() posts a PrimaryPanelShowRunner, built with this poster so it can
 * reach the activity, through runOnUiThread.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class PrimaryPanelPoster implements Runnable {
    public final Playing_Activity activity;

    public PrimaryPanelPoster(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PrimaryPanelShowRunner(this));
    }
}

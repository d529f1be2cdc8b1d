/*
 * Hops to the UI thread: run() posts a ShowViewRunnable, built with this runner, through
 * PlayingMode78.runOnUiThread.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class ModeRefreshRunner implements Runnable {
    public final PlayingMode78 mode;

    public ModeRefreshRunner(PlayingMode78 activity) {
        this.mode = activity;
    }

    @Override
    public void run() {
        mode.runOnUiThread(new ShowViewRunnable(this));
    }
}

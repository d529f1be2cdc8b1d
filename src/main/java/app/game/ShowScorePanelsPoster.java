/*
 * Posts a ShowScorePanelsRunnable to the mode's UI thread, so it can be scheduled from any thread.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class ShowScorePanelsPoster implements Runnable {
    public final PlayingMode78 mode;

    public ShowScorePanelsPoster(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        mode.runOnUiThread(new ShowScorePanelsRunnable(this));
    }
}

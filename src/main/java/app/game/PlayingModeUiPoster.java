/*
 * Posts a TertiaryPanelShowRunner to the mode's UI thread, so it can be scheduled from any thread.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class PlayingModeUiPoster implements Runnable {
    public final PlayingMode78 mode;

    public PlayingModeUiPoster(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        this.mode.runOnUiThread(new TertiaryPanelShowRunner(this));
    }
}

/*
 * Posts a LayoutAdjustRunnable to the mode's UI thread, so the view changes it makes can be
 * scheduled from any thread.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class LayoutAdjustPoster implements Runnable {
    public final PlayingMode78 mode;

    public LayoutAdjustPoster(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        mode.runOnUiThread(new LayoutAdjustRunnable(this));
    }
}

/*
 * Hands a CompleteScoreRunnable to the mode's UI thread, so it can be scheduled from any thread.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class CompleteScorePoster implements Runnable {
    public final PlayingMode78 mode;

    public CompleteScorePoster(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        mode.runOnUiThread(new CompleteScoreRunnable(this));
    }
}

package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Posted when a round that is not the last ends; the round label is shown on the UI thread.
 */
public class RoundStartPoster implements Runnable {
    public final PlayingMode78 mode;

    public RoundStartPoster(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        this.mode.runOnUiThread(new RoundLabelTask(this));
    }
}

/*
 * Entry of the score-check chain: run() sends a ScoreCheckRunnable to the UI thread, which later
 * reaches GameStartStep through ScoreCheckPoster.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class ScoreCheckStarter implements Runnable {
    public final PlayingMode78 mode;

    public ScoreCheckStarter(PlayingMode78 activity) {
        this.mode = activity;
    }

    @Override
    public void run() {
        mode.runOnUiThread(new ScoreCheckRunnable(this));
    }
}

/*
 * Last hop of the score-check chain: on the UI thread it calls runMatchStep on the PlayingMode78
 * reached through ScoreCheckPoster and ScoreCheckRunnable.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class GameStartStep implements Runnable {
    public final ScoreCheckPoster step;

    public GameStartStep(ScoreCheckPoster parent) {
        this.step = parent;
    }

    @Override
    public void run() {
        PlayingMode78.runMatchStep(step.step.starter.mode);
    }
}

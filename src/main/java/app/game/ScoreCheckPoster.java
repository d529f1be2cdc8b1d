/*
 * Delayed second hop of the score check: posts a GameStartStep to the UI thread through the mode
 * reached via step.starter.
 */
package app.game;

public class ScoreCheckPoster implements Runnable {
    public final ScoreCheckRunnable step;

    public ScoreCheckPoster(ScoreCheckRunnable p) {
        this.step = p;
    }

    @Override
    public void run() {
        step.starter.mode.runOnUiThread(new GameStartStep(this));
    }
}

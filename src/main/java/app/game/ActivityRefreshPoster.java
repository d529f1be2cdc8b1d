package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Starts the card exchange that ScoreCheckRunnable2 has counted: one pending step per call.
 */
public class ActivityRefreshPoster implements Runnable {
    public final ScoreCheckRunnable2 check;

    public ActivityRefreshPoster(ScoreCheckRunnable2 check) {
        this.check = check;
    }

    @Override
    public void run() {
        Playing_Activity.isTurnOver(this.check.host.activity);
    }
}

/*
 * Moves work onto the UI thread: run() hands a ScoreCheckRunnable2, built with this runner as its
 * parent, to runOnUiThread.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ActivityRefreshRunner implements Runnable {
    public final Playing_Activity activity;

    public ActivityRefreshRunner(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ScoreCheckRunnable2(this));
    }
}

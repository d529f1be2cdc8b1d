/*
 * Moves to Playing_Activity's UI thread and runs RoundStartTask there, which reaches the activity
 * through this task's activity field.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class PlayingRoundBannerTask implements Runnable {
    public final Playing_Activity activity;

    public PlayingRoundBannerTask(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new RoundStartTask(this));
    }
}

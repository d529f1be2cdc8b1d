/*
 * Posts PlayingRoundTask to Playing_Activity's UI thread; that task reaches the activity through
 * this one's activity field.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class PlayingRoundStartTask implements Runnable {
    public final Playing_Activity activity;

    public PlayingRoundStartTask(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new PlayingRoundTask(this));
    }
}

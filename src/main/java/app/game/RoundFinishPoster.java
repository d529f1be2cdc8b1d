/*
 * Moves the turn advance onto the activity's UI thread by posting a RoundFinishRunnable, so it can
 * be scheduled from any thread.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class RoundFinishPoster implements Runnable {
    public final Playing_Activity activity;

    public RoundFinishPoster(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new RoundFinishRunnable(this));
    }
}

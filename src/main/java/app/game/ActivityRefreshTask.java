/*
 * Hands off to the playing activity's UI thread, running a RoundTextRunnable that receives this
 * task so it can reach the activity.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class ActivityRefreshTask implements Runnable {
    public final Playing_Activity activity;

    public ActivityRefreshTask(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new RoundTextRunnable(this));
    }
}

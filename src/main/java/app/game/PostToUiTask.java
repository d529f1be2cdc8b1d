/*
 * Can be run from any thread, and posts an ActivityInitRunnable that wraps this task onto the
 * activity's UI thread.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class PostToUiTask implements Runnable {
    public final Playing_Activity activity;

    public PostToUiTask(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ActivityInitRunnable(this));
    }
}

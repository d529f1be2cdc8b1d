package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Deals a card for one side on the UI thread.
 */
public class ActivityStartTask implements Runnable {
    public final Playing_Activity activity;
    public final int side;

    public ActivityStartTask(Playing_Activity activity, int side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new ActivityFlipRunnable(this));
    }
}

package app.game;

import android.view.View;

/**
 * Hides the "Round N" banner of a later round.
 */
public class ActivityPostTask implements Runnable {
    public final RoundTextRunnable task;

    public ActivityPostTask(RoundTextRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.holder.activity.messageText.setVisibility(View.INVISIBLE);
    }
}

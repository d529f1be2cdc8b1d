package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Deals the next round once its banner has been shown.
 */
public class ActivityCounterTask implements Runnable {
    public final HideRoundRunnable task;

    public ActivityCounterTask(HideRoundRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        Playing_Activity.resetRound(this.task.holder.holder.activity);
    }
}

package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * advanceLevel with 0 runs before redraw, on the activity reached through task.slotCheck.
 */
public class ActivityResetRefreshRunnable implements Runnable {
    public final SlotRevealRunnable task;

    public ActivityResetRefreshRunnable(SlotRevealRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        Playing_Activity.advanceLevel(task.slotCheck.activity, 0);
        Playing_Activity.redraw(task.slotCheck.activity);
    }
}

package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Runs processTurnStep with 0 on the activity reached through task.slotCheck.
 */
public class ActivityResetRunnable implements Runnable {
    public final SlotRevealRunnable task;

    public ActivityResetRunnable(SlotRevealRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        Playing_Activity.processTurnStep(task.slotCheck.activity, 0);
    }
}

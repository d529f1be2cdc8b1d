/*
 * Calls Playing_Activity's advanceLevel with 3 and then processTurnStep with 1, in that order, on
 * whatever thread runs the task.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class PlayingStartTask implements Runnable {
    public final Playing_Activity activity;

    public PlayingStartTask(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Playing_Activity.advanceLevel(this.activity, 3);
        Playing_Activity.processTurnStep(this.activity, 1);

    }
}

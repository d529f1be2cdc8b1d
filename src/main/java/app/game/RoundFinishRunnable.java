/*
 * Runs on the UI thread after RoundFinishPoster posts it, and calls advanceTurn on the poster's
 * activity.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class RoundFinishRunnable implements Runnable {
    public final RoundFinishPoster task;

    public RoundFinishRunnable(RoundFinishPoster task) {
        this.task = task;
    }

    @Override
    public void run() {
        Playing_Activity.advanceTurn(task.activity);
    }
}

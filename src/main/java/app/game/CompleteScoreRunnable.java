/*
 * Runs on the UI thread once CompleteScorePoster posts it: it prints a console marker, then
 * refreshes the mode's action button.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class CompleteScoreRunnable implements Runnable {
    public final CompleteScorePoster task;

    public CompleteScoreRunnable(CompleteScorePoster task) {
        this.task = task;
    }

    @Override
    public void run() {
        System.out.println("need to complete score---------11111");
        PlayingMode78.refreshActionButton(task.mode);
    }
}

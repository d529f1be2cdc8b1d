/*
 * Shows both crowns and plays the win sound. LayoutAdjustRunnable later reads bottomCrown's
 * visibility to count win streaks.
 */
package app.game;

public class ShowScorePanelsRunnable implements Runnable {
    public final ShowScorePanelsPoster task;

    public ShowScorePanelsRunnable(ShowScorePanelsPoster task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.mode.bottomCrown.setVisibility(0);
        task.mode.leftCrown.setVisibility(0);
        task.mode.adManager.playWinSound();
    }
}

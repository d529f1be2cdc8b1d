package app.game;

/**
 * The user alone won the game: shows the user's crown with the win sound.
 */
public class ActivityShowViewTask implements Runnable {
    public final ActivityUiRunnable3 task;

    public ActivityShowViewTask(ActivityUiRunnable3 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.deckImageZ.setVisibility(0);
        task.activity.boardView.playWinSound();
    }
}

/*
 * Shows deckImageZ and slotBImage, then plays the win sound; the other table runnable shows
 * slotAImage in place of slotBImage.
 */
package app.game;

public class ShowTablePanelsRunnable implements Runnable {
    public final ShowTablePanelsPoster task;

    public ShowTablePanelsRunnable(ShowTablePanelsPoster task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.deckImageZ.setVisibility(0);
        task.activity.slotBImage.setVisibility(0);
        task.activity.boardView.playWinSound();
    }
}

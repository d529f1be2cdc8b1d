/*
 * On the UI thread, makes deckImageZ and slotAImage visible (0 is View.VISIBLE), then plays the
 * win sound.
 */
package app.game;

public class ShowAltTablePanelsRunnable implements Runnable {
    public final ShowAltTablePanelsPoster task;

    public ShowAltTablePanelsRunnable(ShowAltTablePanelsPoster task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.deckImageZ.setVisibility(0);
        task.activity.slotAImage.setVisibility(0);
        task.activity.boardView.playWinSound();
    }
}

/*
 * Runs on the UI thread after PrimaryPanelPoster: makes slotAImage visible and plays the board's
 * win sound; LinearLayout.VISIBLE is the inherited View.VISIBLE.
 */
package app.game;

import android.widget.LinearLayout;

public class PrimaryPanelShowRunner implements Runnable {
    public final PrimaryPanelPoster starter;

    public PrimaryPanelShowRunner(PrimaryPanelPoster parent) {
        this.starter = parent;
    }

    @Override
    public void run() {
        starter.activity.slotAImage.setVisibility(LinearLayout.VISIBLE);
        starter.activity.boardView.playWinSound();
    }
}

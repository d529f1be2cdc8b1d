/*
 * Runs on the UI thread after SecondaryPanelPoster: makes slotBImage visible and plays the board's
 * win sound; LinearLayout.VISIBLE is the inherited View.VISIBLE.
 */
package app.game;

import android.widget.LinearLayout;

public class SecondaryPanelShowRunner implements Runnable {
    public final SecondaryPanelPoster starter;

    public SecondaryPanelShowRunner(SecondaryPanelPoster parent) {
        this.starter = parent;
    }

    @Override
    public void run() {
        starter.activity.slotBImage.setVisibility(LinearLayout.VISIBLE);
        starter.activity.boardView.playWinSound();
    }
}

/*
 * UI-thread step reached through a PlayingModeUiPoster holder: makes leftCrown visible and plays
 * the lose sound through adManager.
 */
package app.game;

import android.widget.LinearLayout;

public class TertiaryPanelShowRunner implements Runnable {
    public final PlayingModeUiPoster holder;

    public TertiaryPanelShowRunner(PlayingModeUiPoster parent) {
        this.holder = parent;
    }

    @Override
    public void run() {
        holder.mode.leftCrown.setVisibility(LinearLayout.VISIBLE);
        holder.mode.adManager.playLoseSound();
    }
}

/*
 * Makes the host mode's bottomCrown view visible, then plays the win sound through its adManager.
 */
package app.game;

import android.view.View;

public class ShowViewRunnable implements Runnable {
    public final ModeRefreshRunner host;

    public ShowViewRunnable(ModeRefreshRunner host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.mode.bottomCrown.setVisibility(View.VISIBLE);
        this.host.mode.adManager.playWinSound();
    }
}

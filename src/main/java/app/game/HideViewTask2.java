/*
 * Hides PlayingMode78's main layout: if it is VISIBLE (0) it becomes INVISIBLE (4) and keeps its
 * space in the layout; any other state is left as it is.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class HideViewTask2 implements Runnable {
    public final PlayingMode78 playingMode;

    public HideViewTask2(PlayingMode78 playingMode) {
        this.playingMode = playingMode;
    }

    @Override
    public void run() {
        if (PlayingMode78.getMainLayout(this.playingMode).getVisibility() == 0) {
            PlayingMode78.getMainLayout(this.playingMode).setVisibility(4);
        }

    }
}

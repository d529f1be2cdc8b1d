/*
 * Moves PlayingMode78's currentRound2 back one page and redraws the scoreboard for that index.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Previous page of the scoreboard.
 */
public class ModePrevClickListener implements View.OnClickListener {
    public final PlayingMode78 mode;

    public ModePrevClickListener(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // At page 0 nothing changes, so repeated taps keep the index from going negative.
        if (this.mode.currentRound2 > 0) {
            this.mode.currentRound2--;
            this.mode.updateScoreDisplay(this.mode.currentRound2);
        }
    }
}

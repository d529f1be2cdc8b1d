package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Next page of the scoreboard: the following round, then the final score.
 */
public class ModeNextClickListener implements View.OnClickListener {
    public final PlayingMode78 mode;

    public ModeNextClickListener(PlayingMode78 mode, boolean increment) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (this.mode.currentRound2 < this.mode.maxRounds) {
            this.mode.currentRound2++;
            this.mode.updateScoreDisplay(this.mode.currentRound2);
        }
    }
}

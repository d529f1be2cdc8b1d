package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Next Game on the last round's scoreboard: a new game starts if the chips allow it.
 */
public class ModeResetClickListener implements View.OnClickListener {
    public final PlayingMode78 mode;
    public final boolean increment;

    public ModeResetClickListener(PlayingMode78 mode, boolean increment) {
        this.mode = mode;
        this.increment = increment;
    }

    @Override
    public void onClick(View view) {
        PlayingMode78.finishRound(this.mode, this.mode.gameWon);
    }
}

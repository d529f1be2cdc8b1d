package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Close icon of the scoreboard: closes it (view-only) or goes on after the round.
 */
public class ModeToggleClickListener implements View.OnClickListener {
    public final PlayingMode78 mode;
    public final boolean increment;

    public ModeToggleClickListener(PlayingMode78 mode, boolean increment) {
        this.mode = mode;
        this.increment = increment;
    }

    @Override
    public void onClick(View view) {
        this.mode.onRoundFinished(this.increment);
    }
}

package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Back to Menu on the last round's scoreboard: ends the match and goes back to the dashboard.
 */
public class ModeFlagClickListener implements View.OnClickListener {
    public final PlayingMode78 mode;
    public final boolean increment;

    public ModeFlagClickListener(PlayingMode78 mode, boolean increment) {
        this.mode = mode;
        this.increment = increment;
    }

    @Override
    public void onClick(View view) {
        this.mode.onRoundFinished(this.increment);
    }
}

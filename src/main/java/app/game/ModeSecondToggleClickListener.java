package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Continue on the scoreboard after a round that is not the last: the next round starts.
 */
public class ModeSecondToggleClickListener implements View.OnClickListener {
    public final PlayingMode78 mode;
    public final boolean increment;

    public ModeSecondToggleClickListener(PlayingMode78 mode, boolean increment) {
        this.mode = mode;
        this.increment = increment;
    }

    @Override
    public void onClick(View view) {
        this.mode.onRoundFinished(this.increment);
    }
}

package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Scoreboard buttons that close the board: the close image (during play), "Continue" (next
 * round) and "Back to Menu" (after the last round). completegame decides which by won and the
 * round.
 */
public class ActivityStartClickListener implements View.OnClickListener {
    public final Playing_Activity activity;
    public final boolean won;

    public ActivityStartClickListener(Playing_Activity activity, boolean won) {
        this.activity = activity;
        this.won = won;
    }

    @Override
    public void onClick(View view) {
        this.activity.completegame(this.won);
    }
}

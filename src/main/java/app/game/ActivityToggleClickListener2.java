package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * "Next Game" on the last scoreboard: settles the game and starts a new one, or leaves when the
 * chips ran too low.
 */
public class ActivityToggleClickListener2 implements View.OnClickListener {
    public final Playing_Activity activity;
    public final boolean won;

    public ActivityToggleClickListener2(Playing_Activity activity, boolean won) {
        this.activity = activity;
        this.won = won;
    }

    @Override
    public void onClick(View view) {
        Playing_Activity.onBootDialogClosed(this.activity, this.won);
    }
}

package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Scoreboard arrow: shows the next round played so far.
 */
public class ActivityNextClickListener implements View.OnClickListener {
    public final Playing_Activity activity;

    public ActivityNextClickListener(Playing_Activity activity, boolean won) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.currentRound < this.activity.activePlayer) {
            this.activity.currentRound++;
            this.activity.updateScoreboard(this.activity.currentRound);
        }
        this.activity.nextButton.setEnabled(this.activity.currentRound < this.activity.activePlayer);
        this.activity.deckImageT.setEnabled(true);
    }
}

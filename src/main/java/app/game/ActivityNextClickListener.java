package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Scoreboard arrow: shows the next round played so far, and after the last round's board
 * (won) the "Final Score" page at index maxRounds.
 */
public class ActivityNextClickListener implements View.OnClickListener {
    public final Playing_Activity activity;
    public final boolean won;

    public ActivityNextClickListener(Playing_Activity activity, boolean won) {
        this.activity = activity;
        this.won = won;
    }

    @Override
    public void onClick(View view) {
        int last = won && activity.activePlayer == activity.maxRounds - 1 ? activity.maxRounds : activity.activePlayer;
        if (this.activity.currentRound < last) {
            this.activity.currentRound++;
            this.activity.updateScoreboard(this.activity.currentRound);
        }
        this.activity.nextButton.setEnabled(this.activity.currentRound < last);
        this.activity.deckImageT.setEnabled(true);
    }
}

/*
 * Steps the scoreboard back one round and redraws it, then sets both arrows' enabled states to
 * match the new position.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * Scoreboard arrow: shows the previous round.
 */
public class ActivityPrevClickListener implements View.OnClickListener {
    public final Playing_Activity activity;

    public ActivityPrevClickListener(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // At round 0 nothing moves, so repeated taps never go below zero.
        if (this.activity.currentRound > 0) {
            this.activity.currentRound--;
            this.activity.updateScoreboard(this.activity.currentRound);
        }
        // deckImageT stays enabled only while an earlier round exists, so it is disabled when the
        // index reaches 0.
        this.activity.deckImageT.setEnabled(this.activity.currentRound > 0);
        // After a step back, a later round always exists again.
        this.activity.nextButton.setEnabled(true);
    }
}

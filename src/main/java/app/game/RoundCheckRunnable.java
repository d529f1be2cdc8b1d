package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * After a seat played: scores the trick once all three cards are down, else hands the turn on.
 * dealtCards holds the user's card at 0, the left seat's at 1 and the right seat's at 2.
 */
public class RoundCheckRunnable implements Runnable {
    public final Playing_Activity activity;

    public RoundCheckRunnable(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CardGameState state = this.activity.gameState;
        if (!state.dealtCards.contains("N")) {
            Playing_Activity.advanceLevel(this.activity, 0);
            Playing_Activity.redraw(this.activity);
        } else if (state.dealtCards.get(1).equals("N")) {
            Playing_Activity.advanceLevel(this.activity, 2);
            Playing_Activity.hideSlot(this.activity, 0);
        } else if (state.dealtCards.get(2).equals("N")) {
            Playing_Activity.advanceLevel(this.activity, 3);
            Playing_Activity.hideSlot(this.activity, 1);
        } else {
            // the user answers the seat that led
            this.activity.postThrottledUpdate();
            Playing_Activity.advanceLevel(this.activity, 1);
            Playing_Activity.applyCardKey(this.activity, 0, state.getSuit(state.dealtCards.get(state.turnIndex == 1 ? 1 : 2)));
        }
    }
}

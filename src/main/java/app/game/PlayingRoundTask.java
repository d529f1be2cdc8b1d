/*
 * Runs on the UI thread after PlayingRoundStartTask posts it. It requests a throttled update,
 * calls advanceLevel with 1, then applies card key 0 with the suit of the third dealt card, so
 * dealtCards needs at least three entries.
 */
package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

public class PlayingRoundTask implements Runnable {
    public final PlayingRoundStartTask roundTask;

    public PlayingRoundTask(PlayingRoundStartTask roundTask) {
        this.roundTask = roundTask;
    }

    @Override
    public void run() {
        this.roundTask.activity.postThrottledUpdate();
        Playing_Activity.advanceLevel(this.roundTask.activity, 1);
        Playing_Activity playing_Activity = this.roundTask.activity;
        Playing_Activity.applyCardKey(playing_Activity, 0, playing_Activity.gameState.getSuit(playing_Activity.gameState.dealtCards.get(2)));

    }
}

/*
 * Calls PlayingMode78's startCountdown with 1, then updateCardStates with 0 and the suit of the
 * second dealt card, so dealtCards must hold at least two cards.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class PlayingModeStartTask implements Runnable {
    public final PlayingMode78 playingMode;

    public PlayingModeStartTask(PlayingMode78 playingMode) {
        this.playingMode = playingMode;
    }

    @Override
    public void run() {
        PlayingMode78.startCountdown(this.playingMode, 1);
        PlayingMode78 pm = this.playingMode;
        PlayingMode78.updateCardStates(pm, 0, pm.gameState.getSuit(pm.gameState.dealtCards.get(1)));


    }
}

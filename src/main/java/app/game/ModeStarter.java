/*
 * Runnable that starts the mode's countdown with argument 1, then updates card states using the
 * suit of dealtCards index 1.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class ModeStarter implements Runnable {
	public final PlayingMode78 mode;

	public ModeStarter(PlayingMode78 playingMode) {
		mode = playingMode;
	}

	@Override
	public void run() {
		PlayingMode78.startCountdown(mode, 1);
		// dealtCards must hold at least two cards here, or get(1) throws.
		PlayingMode78.updateCardStates(mode, 0, mode.gameState.getSuit(mode.gameState.dealtCards.get(1)));
	}
}

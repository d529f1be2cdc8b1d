package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Posted one second after the computer answers the user's card: with both dealt slots filled, the
 * trick is decided.
 */
public class PlayingModeStartCheck implements Runnable {
    public final PlayingMode78 mode;

    public PlayingModeStartCheck(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        if (!"N".equals(this.mode.gameState.dealtCards.get(0)) && !"N".equals(this.mode.gameState.dealtCards.get(1))) {
            PlayingMode78.startCountdown(this.mode, 0);
            PlayingMode78.showBoard(this.mode);
        }
    }
}

package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Posted one second after every computer answer: if no card reached dealt slot 1, it tries again.
 */
public class PlayingModeRetryCheck implements Runnable {
    public final PlayingMode78 mode;

    public PlayingModeRetryCheck(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        if (!"N".equals(this.mode.gameState.dealtCards.get(0)) && "N".equals(this.mode.gameState.dealtCards.get(1))) {
            PlayingMode78.chooseAiCard(this.mode);
        }
    }
}

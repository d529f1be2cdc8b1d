/*
 * Lowers PlayingMode78's completeScore by one on each run. Once it reaches zero or below, the task
 * dismisses exitDialog2, shows the selected cards and runs a match step. If that step returns
 * true, one bottom card per discard-pile entry is disabled and tinted with dimColor, so
 * bottomCardImages must be at least that long.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class PlayingModeTimerTask implements Runnable {
    public final PlayingMode78 playingMode;

    public PlayingModeTimerTask(PlayingMode78 playingMode) {
        this.playingMode = playingMode;
    }

    @Override
    public void run() {
        PlayingMode78 pm = this.playingMode;
        pm.completeScore--;
        if (pm.completeScore <= 0) {
            pm.exitDialog2.dismiss();
            PlayingMode78.showSelectedCards(this.playingMode);
            if (PlayingMode78.runMatchStep(this.playingMode)) {
                for (int i = 0; i < this.playingMode.gameState.discardPile.size(); i++) {
                    this.playingMode.bottomCardImages[i].setEnabled(false);
                    pm = this.playingMode;
                    pm.bottomCardImages[i].setColorFilter(pm.dimColor);
                }
            }


        }

    }
}

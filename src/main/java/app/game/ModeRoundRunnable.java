package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Posted 1200 ms after the boot is taken: deals the round's cards.
 */
public class ModeRoundRunnable implements Runnable {
    public final PlayingMode78 mode;

    public ModeRoundRunnable(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        this.mode.dealRandomCards();
    }
}

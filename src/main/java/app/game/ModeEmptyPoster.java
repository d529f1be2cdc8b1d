package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * Posted after animateScore's count-up; it has nothing left to do.
 */
public class ModeEmptyPoster implements Runnable {
    public ModeEmptyPoster(PlayingMode78 mode) {
    }

    @Override
    public void run() {
    }
}

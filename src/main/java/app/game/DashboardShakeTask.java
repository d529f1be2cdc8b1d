/*
 * Loads the shake animation, stores it on the dashboard, plays it on the chips text, and then runs
 * delayedAction over a range that ends at the current chip count and starts 100 below it.
 */
package app.game;

import android.view.animation.AnimationUtils;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashboardShakeTask implements Runnable {
    public final TalsavoDashBoard board;

    public DashboardShakeTask(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        TalsavoDashBoard.setFlashAnimation(this.board, AnimationUtils.loadAnimation(this.board.getApplicationContext(), R.anim.shake_anim));
        this.board.chipsText.startAnimation(TalsavoDashBoard.getFlashAnimation(this.board));
        // Both bounds come from getChips cast to int; e.g. 2500 chips gives a range from 2400 to
        // 2500.
        TalsavoDashBoard.delayedAction(this.board, ((int) PreferenceManager.getChips()) - 100, (int) PreferenceManager.getChips());
        String message = "logggggggggggggg  ... counter 1 " + this.board.appConfig.counter;
    }
}

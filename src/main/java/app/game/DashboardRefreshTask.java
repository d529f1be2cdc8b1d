/*
 * Clears any animation still attached to the coin target, then starts the coin reward animation,
 * so the reward always starts on a view with no animation attached.
 */
package app.game;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashboardRefreshTask implements Runnable {
    public final TalsavoDashBoard board;

    public DashboardRefreshTask(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        if (this.board.coinTarget.getAnimation() != null) {
            this.board.coinTarget.clearAnimation();
        }
        TalsavoDashBoard.animateCoinReward(this.board);
    }
}

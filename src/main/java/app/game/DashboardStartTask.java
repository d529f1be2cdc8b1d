/*
 * Marks the dashboard's ad as loaded in every case, but calls releaseSession only when
 * isNetworkAvailable reports a connection.
 */
package app.game;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashboardStartTask implements Runnable {
    public final TalsavoDashBoard board;

    public DashboardStartTask(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        this.board.isAdLoaded = true;
        if (this.board.isNetworkAvailable()) {
            this.board.releaseSession();
        }
    }
}

/*
 * Marks the dashboard's ad as loaded, then asks the dashboard to show the ad only while
 * isNetworkAvailable reports a connection.
 */
package app.game;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashBoardResumeRunnable implements Runnable {
    public final TalsavoDashBoard board;

    public DashBoardResumeRunnable(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        board.isAdLoaded = true;
        if (board.isNetworkAvailable())
            board.showJigsawAd();
    }
}

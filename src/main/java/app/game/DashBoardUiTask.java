/*
 * Posts a StatsReader to the dashboard's UI thread; the reader gets this task and reaches the
 * dashboard through it.
 */
package app.game;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashBoardUiTask implements Runnable {
    public final TalsavoDashBoard dashBoard;

    public DashBoardUiTask(TalsavoDashBoard dashBoard) {
        this.dashBoard = dashBoard;
    }

    @Override
    public void run() {
        this.dashBoard.runOnUiThread(new StatsReader(this));
    }
}

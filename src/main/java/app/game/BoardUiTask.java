/*
 * Can be run from a background thread, and passes a CoinBurstTask to the dashboard's UI thread,
 * where the coin particles are built.
 */
package app.game;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class BoardUiTask implements Runnable {
    public final TalsavoDashBoard board;

    public BoardUiTask(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        board.runOnUiThread(new CoinBurstTask(this));
    }
}

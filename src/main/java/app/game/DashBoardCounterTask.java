/*
 * Moves the dashboard's pendingWins counter on by one and sets countdownSeconds from coinValues at
 * that index. It then refreshes the panel and clears any animation on the chips text.
 */
package app.game;

import app.util.DebugLog;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashBoardCounterTask implements Runnable {

    public final TalsavoDashBoard board;

    public DashBoardCounterTask(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        board.appConfig.pendingWins++;
        DebugLog.builder("logggggggggggggg  ... counter 2 ").append(board.appConfig.pendingWins).toString();
        // The wrap keeps the index in 0 to 3, so coinValues needs at least four entries. From 3
        // the counter goes to 4 and is reset to 0 here.
        if (board.appConfig.pendingWins > 3) {
            board.appConfig.pendingWins = 0;
        }
        board.countdownSeconds = board.coinValues[board.appConfig.pendingWins];
        TalsavoDashBoard.refreshPanel(board);
        if (board.chipsText.getAnimation() != null) {
            board.chipsText.clearAnimation();
        }
    }
}

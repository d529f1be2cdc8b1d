package app.game;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDashBoard;

import app.spin.SpinListener;

/** Credits the spin wheel's chips to the player and shows them on the dashboard. */
public class DashboardCoinsCallback implements SpinListener {
    public final TalsavoDashBoard board;

    public DashboardCoinsCallback(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void onAddCoins(int coins) {
        TalsavoDashBoard.addChips(board, coins);
        board.runOnUiThread(new SpinBonusResultTask(this, coins));
    }
}

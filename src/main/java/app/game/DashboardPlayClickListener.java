package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;

/**
 * Without network only a notice dialog appears; otherwise, subject to a check on screenScaler.x,
 * the button click sound plays.
 */
public class DashboardPlayClickListener implements View.OnClickListener {
   public final TalsavoDashBoard board;

   public DashboardPlayClickListener(TalsavoDashBoard dashboard) {
     this.board = dashboard;
   }

   @Override
   public void onClick(View view) {
     if (!this.board.isNetworkAvailable()) {
       TalsavoDashBoard.showConfirmFor(this.board, false, "No network is available.\n Please check your network connections.", "No Internet Available");
     } else if (!this.board.screenScaler.x.equals("")) {
       try {
         this.board.gameSound.playButtonClick();
       } catch (Exception e) {
         e.printStackTrace();
       }
     }
   }
}

/*
 * Click handler that plays the click sound and then passes the dashboard to its analyticsTracker's
 * track method; the click does nothing else.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashBoardPlayClickListener implements View.OnClickListener {

   public final TalsavoDashBoard board;

   public DashBoardPlayClickListener(TalsavoDashBoard board) {
      this.board = board;
   }

   @Override
   public void onClick(View view) {
      this.board.clickSoundPlayer.play();
      TalsavoDashBoard board = this.board;
      board.analyticsTracker.track(board);
   }
}

/*
 * Click handler that plays the click sound, dismisses the dashboard's dialog3 and sets the stored
 * open counter back to zero.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashBoardDismissClickListener implements View.OnClickListener {

   public final TalsavoDashBoard board;

   public DashBoardDismissClickListener(TalsavoDashBoard board) {
      this.board = board;
   }

   @Override
   public void onClick(View view) {
      this.board.clickSoundPlayer.play();
      this.board.dialog3.dismiss();
      PreferenceManager.setOpenCounter(0);
   }
}

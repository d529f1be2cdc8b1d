/*
 * Dashboard dialog button: plays the click sound, dismisses the dialog, and runs the first-launch
 * handling while the first-time flag is 0.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class FirstTimeDismissListener implements View.OnClickListener {
   public final TalsavoDashBoard board;

   public FirstTimeDismissListener(TalsavoDashBoard dashboard) {
     this.board = dashboard;
   }

   @Override
   public void onClick(View view) {
     this.board.gameSound.playButtonClick();
     TalsavoDashBoard.getDialog(this.board).dismiss();
     // The flag is written as 1 only after handleFirstLaunch returns, so if that throws, the next
     // click runs it again.
     if (PreferenceManager.getFirstTime() == 0) {
       TalsavoDashBoard.handleFirstLaunch(this.board);
       PreferenceManager.editor.putInt("FIRST_TIME", 1).commit();
     }
   }
}

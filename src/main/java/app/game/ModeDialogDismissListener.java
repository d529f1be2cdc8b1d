/*
 * Click handler that only dismisses the mode's pauseDialog; it plays no sound and changes no other
 * state.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

public class ModeDialogDismissListener implements View.OnClickListener {
   public final PlayingMode78 mode;

   public ModeDialogDismissListener(PlayingMode78 game) {
     this.mode = game;
   }

   @Override
   public void onClick(View view) {
     this.mode.pauseDialog.dismiss();
   }
}

/*
 * Confirms leaving the game: plays the click sound, closes the dialog, resets settings.setIndex to
 * 0, finishes the activity and applies the from_righttoleft exit transition.
 */
package app.game;

import android.app.Dialog;
import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;
import com.talsavo.doteenpanch.R;

public class ExitConfirmListener implements View.OnClickListener {
    public final PlayingMode78 mode;
    public final Dialog dialog;

    public ExitConfirmListener(PlayingMode78 mode, Dialog dialog) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.mode.adManager.playButtonClick();
        this.dialog.dismiss();
        this.mode.settings.setIndex = 0;
        this.mode.finish();
        // Must follow finish so that this pair of animations replaces the default closing
        // transition.
        this.mode.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
    }
}

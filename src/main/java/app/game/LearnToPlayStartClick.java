/*
 * Opens the tutorial from the dashboard's message dialog. It always plays the click sound and
 * dismisses the dialog. It starts TalsavoLearnToPlay only when getFirstTime() is 0.
 */
package app.game;

import android.content.Intent;
import android.view.View;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoDashBoard;
import com.talsavo.doteenpanch.TalsavoLearnToPlay;

public class LearnToPlayStartClick implements View.OnClickListener {

    public final TalsavoDashBoard board;

    public LearnToPlayStartClick(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void onClick(View v) {
        this.board.clickSoundPlayer.playButtonClick();
        TalsavoDashBoard.getMessageDialog(this.board).dismiss();
        // With any other value the click only dismisses the dialog.
        if (PreferenceManager.getFirstTime() == 0) {
            this.board.isAdShowing = true;
            PreferenceManager.editor.putBoolean("google_sing_in", false);
            // commit() writes the preference synchronously, before the new activity starts.
            PreferenceManager.editor.commit();
            this.board.startActivity(new Intent(this.board.getApplication(), TalsavoLearnToPlay.class));
            // Must follow startActivity to set the enter animation for that transition.
            this.board.overridePendingTransition(R.anim.actanim, R.anim.none);
        }
    }
}

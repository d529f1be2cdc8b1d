/*
 * Keeps one of five radio buttons on the board highlighted and locked, and records the matching
 * mode in five board flags. For each known checked id, the matching radio gets alpha 1.0 and is
 * disabled, while the other four get alpha 0.6 and are enabled again. Afterwards exactly one of
 * isFirstRun, isMusicOn2, isSoundOn, isRankVisible and isVibrateOn is true. QuestBidClickListener
 * later reads these flags to choose which quest value it saves.
 */
package app.game;

import android.widget.RadioGroup;

import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class GameModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final TalsavoDashBoard board;

    public GameModeChangeListener(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rdbtnGin pairs with ginRadio and isFirstRun; disabling the chosen radio keeps it from
        // taking clicks while it is the active mode.
        if (checkedId == R.id.rdbtnGin) {
            this.board.ginRadio.setAlpha(1.0f);
            this.board.ginRadio.setEnabled(false);
            this.board.hardRadio.setAlpha(0.6f);
            this.board.hardRadio.setEnabled(true);
            this.board.easyRadio.setAlpha(0.6f);
            this.board.easyRadio.setEnabled(true);
            this.board.mediumRadio.setAlpha(0.6f);
            this.board.mediumRadio.setEnabled(true);
            this.board.hardestRadio.setAlpha(0.6f);
            this.board.hardestRadio.setEnabled(true);
            // Every branch writes all four of these flags, so a flag left from the previous mode
            // never stays set; isVibrateOn is handled after the chain.
            this.board.isFirstRun = true;
            this.board.isMusicOn2 = false;
            this.board.isSoundOn = false;
            this.board.isRankVisible = false;
        } else if (checkedId == R.id.rdbtnKnock) {
            this.board.hardRadio.setAlpha(1.0f);
            this.board.hardRadio.setEnabled(false);
            this.board.ginRadio.setAlpha(0.6f);
            this.board.ginRadio.setEnabled(true);
            this.board.easyRadio.setAlpha(0.6f);
            this.board.easyRadio.setEnabled(true);
            this.board.mediumRadio.setAlpha(0.6f);
            this.board.mediumRadio.setEnabled(true);
            this.board.hardestRadio.setAlpha(0.6f);
            this.board.hardestRadio.setEnabled(true);
            this.board.isFirstRun = false;
            this.board.isMusicOn2 = true;
            this.board.isSoundOn = false;
            this.board.isRankVisible = false;
        } else if (checkedId == R.id.rdbtnOfferwall) {
            this.board.ginRadio.setAlpha(0.6f);
            this.board.ginRadio.setEnabled(true);
            this.board.hardRadio.setAlpha(0.6f);
            this.board.hardRadio.setEnabled(true);
            this.board.easyRadio.setAlpha(1.0f);
            this.board.easyRadio.setEnabled(false);
            this.board.mediumRadio.setAlpha(0.6f);
            this.board.mediumRadio.setEnabled(true);
            this.board.hardestRadio.setAlpha(0.6f);
            this.board.hardestRadio.setEnabled(true);
            this.board.isFirstRun = false;
            this.board.isMusicOn2 = false;
            this.board.isSoundOn = true;
            this.board.isRankVisible = false;
        } else if (checkedId == R.id.rdbtnvideo) {
            this.board.ginRadio.setAlpha(0.6f);
            this.board.ginRadio.setEnabled(true);
            this.board.hardRadio.setAlpha(0.6f);
            this.board.hardRadio.setEnabled(true);
            this.board.easyRadio.setAlpha(0.6f);
            this.board.easyRadio.setEnabled(true);
            this.board.mediumRadio.setAlpha(0.6f);
            this.board.mediumRadio.setEnabled(true);
            this.board.hardestRadio.setAlpha(1.0f);
            this.board.hardestRadio.setEnabled(false);
            this.board.isFirstRun = false;
            this.board.isMusicOn2 = false;
            this.board.isSoundOn = false;
            this.board.isRankVisible = true;
        } else if (checkedId == R.id.rdbtnShare) {
            this.board.ginRadio.setAlpha(0.6f);
            this.board.ginRadio.setEnabled(true);
            this.board.hardRadio.setAlpha(0.6f);
            this.board.hardRadio.setEnabled(true);
            this.board.easyRadio.setAlpha(0.6f);
            this.board.easyRadio.setEnabled(true);
            this.board.mediumRadio.setAlpha(1.0f);
            this.board.mediumRadio.setEnabled(false);
            this.board.hardestRadio.setAlpha(0.6f);
            this.board.hardestRadio.setEnabled(true);
            this.board.isFirstRun = false;
            this.board.isMusicOn2 = false;
            this.board.isSoundOn = false;
            this.board.isRankVisible = false;
            this.board.isVibrateOn = true;
            // Returning here keeps the shared isVibrateOn reset below from undoing the true just
            // set.
            return;
        } else {
            // An unknown id changes no view and no flag.
            return;
        }
        // Only the first four branches reach this line, so isVibrateOn is false in every mode
        // except share.
        this.board.isVibrateOn = false;
    }
}

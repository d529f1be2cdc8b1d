/*
 * Saves the number typed into input as a quest value, under the mode chosen by the board's flags,
 * which GameModeChangeListener sets. Empty or non-numeric text shows a hint instead, and the field
 * and the preferences stay unchanged.
 */
package app.game;

import android.view.View;
import android.widget.EditText;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class QuestBidClickListener implements View.OnClickListener {
    public final TalsavoDashBoard board;
    public final EditText input;
    /**
     * Holds the text read on the latest click; each click overwrites it.
     */
    public String value;

    public QuestBidClickListener(TalsavoDashBoard board, EditText input) {
        this.board = board;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
    	value = String.valueOf(this.input.getText());
    	if (value.equalsIgnoreCase("")) {
    		this.input.setHint("Please Enter Digits");
    		return;
    	}
    	// Only the first true flag counts. Integer.parseInt throws on non-digits or values outside
    	// int range; that input only shows the hint, like empty input.
    	try {
    	if (this.board.isFirstRun) {
    		PreferenceManager.editor.putInt("quest_bid_whistcourt", Integer.parseInt(value)).commit();
    	} else if (this.board.isMusicOn2) {
    		PreferenceManager.setQuestWongame(Integer.parseInt(value));
    	} else if (this.board.isSoundOn) {
    		PreferenceManager.editor.putInt("quest_offerwall", Integer.parseInt(value)).commit();
    	} else if (!this.board.isRankVisible && this.board.isVibrateOn) {
    		PreferenceManager.setQuestShare(Integer.parseInt(value));
    	}
    	} catch (NumberFormatException e) {
    		this.input.setHint("Please Enter Digits");
    		return;
    	}
    	// When no flag is true nothing is parsed, so any non-empty text, digits or not, is cleared
    	// without being stored.
    	input.setText("");
    }
}

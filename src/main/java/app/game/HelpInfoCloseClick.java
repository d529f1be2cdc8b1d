/*
 * Close button for the help screen: plays the click, finishes the activity, then sets its closing
 * transition.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoHelpInfo;

public class HelpInfoCloseClick implements View.OnClickListener {
    public final TalsavoHelpInfo info;

    public HelpInfoCloseClick(TalsavoHelpInfo appinfo) {
        this.info = appinfo;
    }

    @Override
    public void onClick(View view) {
        this.info.appInfo.playClick();
        this.info.finish();
        // Must follow finish(); the enter animation is none and the exit animation is
        // to_lefttoright.
        this.info.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}

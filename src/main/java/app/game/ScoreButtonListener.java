/*
 * OK button of the mode's win dialog: it refreshes the balance on every tap but closes the dialog
 * at most once per second. At magicBoxIndex 3 it posts an AutoCollectTask that shows the rate
 * dialog 500 ms later.
 */
package app.game;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;
import com.talsavo.doteenpanch.PreferenceManager;

import app.util.DebugLog;

public class ScoreButtonListener implements View.OnClickListener {
    public final PlayingMode78 mode;

    public ScoreButtonListener(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Runs before the throttle, so even an ignored tap updates the balance text.
        this.mode.balanceText.setText(this.mode.settings.chipFormat.format(PreferenceManager.getChips()));
        // Shares its last-click time with CollectClickListener, so a tap under 1000 ms after
        // either accepted click is ignored.
        if (SystemClock.elapsedRealtime() - PlayingMode78.getLastClickTime(this.mode) >= 1000) {
            PlayingMode78.setLastClickTime(this.mode, SystemClock.elapsedRealtime());
            this.mode.adManager.playButtonClick();
            PlayingMode78.getWinDialog(this.mode).dismiss();
            String message = "LOG FOR MAGIC COLLECT ON CKICK OF OK : : : " + this.mode.settings.magicBoxIndex;
            if (this.mode.settings.magicBoxIndex == 3) {
                DebugLog.builder("LOG FOR MAGIC COLLECT ON CKICK OF OK : : : ").append(this.mode.settings.magicBoxIndex).toString();
                new Handler().postDelayed(new AutoCollectTask(this), 500);
            }
        }
    }
}

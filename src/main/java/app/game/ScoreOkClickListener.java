/*
 * OK button of the chips dialog: every tap refreshes backLabel from stored chips using
 * screenScaler.chipFormat. At most once per second it plays a click, closes the dialog and, at
 * magicBoxIndex 3, posts ActivityRefreshRunnable.
 */
package app.game;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;
import com.talsavo.doteenpanch.PreferenceManager;

import app.util.DebugLog;

public class ScoreOkClickListener implements View.OnClickListener {
    public final Playing_Activity activity;

    public ScoreOkClickListener(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Runs before the throttle, so even rapid, ignored taps keep the label current.
        this.activity.backLabel.setText(this.activity.screenScaler.chipFormat.format(PreferenceManager.getChips()));
        // After an accepted tap at 5000 ms, a tap at 5800 ms is ignored and one at 6000 ms
        // proceeds.
        if (SystemClock.elapsedRealtime() - Playing_Activity.getLastTapTime(this.activity) >= 1000) {
            Playing_Activity.setLastTapTime(this.activity, SystemClock.elapsedRealtime());
            this.activity.boardView.playButtonClick();
            this.activity.chipsDialog.dismiss();
            String message = "LOG FOR MAGIC COLLECT ON CKICK OF OK : : : " + this.activity.screenScaler.magicBoxIndex;
            // Only at magicBoxIndex 3 is the refresh posted, 500 ms after the dialog closes.
            if (this.activity.screenScaler.magicBoxIndex == 3) {
                DebugLog.builder("LOG FOR MAGIC COLLECT ON CKICK OF OK : : : ").append(this.activity.screenScaler.magicBoxIndex).toString();
                new Handler().postDelayed(new ActivityRefreshRunnable(this), 500);
            }
        }
    }
}

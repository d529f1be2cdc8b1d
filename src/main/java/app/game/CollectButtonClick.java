/*
 * Handles the button that claims a timed chip reward. Each click toggles leftFrame. When
 * magicTimeText reads "Collect", the current tier is credited in PreferenceManager and
 * balanceStore and marked "Collected". magicBoxIndex then advances to the next of six tiers, and
 * startTurnTimer restarts the countdown. Every click also schedules a TableUiRunnable five seconds
 * later.
 */
package app.game;

import android.os.Handler;
import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;
import com.talsavo.doteenpanch.PreferenceManager;

public class CollectButtonClick implements View.OnClickListener {
    public final PlayingMode78 mode;

    public CollectButtonClick(PlayingMode78 activity) {
        this.mode = activity;
    }

    @Override
    public void onClick(View view) {
        mode.adManager.playButtonClick();
        if (mode.leftFrame.getVisibility() == View.VISIBLE) {
            mode.leftFrame.setVisibility(View.INVISIBLE);
        } else {
            mode.leftFrame.setVisibility(View.VISIBLE);
        }
        // Compares against the exact label CountdownTickRunnable writes when the countdown reaches
        // zero; any other text leaves only the visibility toggle. In the collect case the frame
        // ends hidden, whatever the toggle did.
        if (mode.magicTimeText.getText().equals("Collect")) {
            mode.leftFrame.setVisibility(View.INVISIBLE);
            PlayingMode78.showChipsAddedDialog(mode);
            mode.coinTexts[mode.settings.magicBoxIndex].setText("Collected");
            if (mode.magicTimeText.getAnimation() != null) {
                mode.magicTimeText.clearAnimation();
            }
            // magicBoxIndex indexes the current tier of six in the bid, chip and label arrays.
            // bidValues holds seconds, so 125 shows "02:05".
            mode.magicTimeLeft = mode.bidValues[mode.settings.magicBoxIndex];
            int minutes = mode.magicTimeLeft / 60;
            int seconds = mode.magicTimeLeft % 60;
            String s = String.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)});
            mode.magicTimeTexts[mode.settings.magicBoxIndex].setText("" + s);
            // The tier's chip value goes to three places: pendingCount, the stored chip total and
            // balanceStore through adjustChips.
            mode.settings.pendingCount += mode.chipValues[mode.settings.magicBoxIndex];
            long currentChips = PreferenceManager.getChips();
            PreferenceManager.setChips(mode.chipValues[mode.settings.magicBoxIndex] + currentChips);
            String winLevel = mode.bidValues[mode.settings.magicBoxIndex] + "(" + mode.chipValues[mode.settings.magicBoxIndex] + ")";
            mode.balanceStore.adjustChips(PreferenceManager.getUserID(), mode.chipValues[mode.settings.magicBoxIndex], true);
            mode.settings.magicBoxIndex++;
            // After the sixth tier, when index 5 becomes 6, the index wraps to 0 and every tier's
            // time and chip labels are reset.
            if (mode.settings.magicBoxIndex >= 6) {
                mode.settings.magicBoxIndex = 0;
                for (int i = 0; i < 6; i++) {
                    mode.magicTimeLeft = mode.bidValues[i];
                    minutes = mode.magicTimeLeft / 60;
                    seconds = mode.magicTimeLeft % 60;
                    String timeLabel = String.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)});
                    mode.magicTimeTexts[i].setText("" + timeLabel);
                    mode.coinTexts[i].setText(mode.chipValues[i] + " Chips");
                }
            }
            // Persists the new index before loading that tier's seconds and restarting the timer.
            PreferenceManager.setMagicTimer(mode.settings.magicBoxIndex);
            mode.magicTimeLeft = mode.bidValues[mode.settings.magicBoxIndex];
            mode.startTurnTimer();
        }
        // Posted on every click. new Handler() binds to the calling thread's looper, which here is
        // the UI thread.
        new Handler().postDelayed(new TableUiRunnable(this), 5000);
    }
}

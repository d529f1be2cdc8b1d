package app.game;

import android.view.View;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.Playing_Activity;

/**
 * The magic box: a tap opens or closes its popup; once the countdown reads "Collect", the chips of
 * the current step are credited, the step advances (after the sixth back to the first) and the next
 * countdown starts.
 */
public class CollectClickListener2 implements View.OnClickListener {
    public final Playing_Activity activity;

    public CollectClickListener2(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Playing_Activity a = this.activity;
        a.boardView.playButtonClick();
        a.centerFrame.setVisibility(a.centerFrame.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        if (a.magicTimeText.getText().toString().equals("Collect")) {
            a.centerFrame.setVisibility(View.INVISIBLE);
            Playing_Activity.showChipsDialog(a);
            a.chipTexts[a.screenScaler.magicBoxIndex].setText("Collected");
            if (a.magicTimeText.getAnimation() != null) {
                a.magicTimeText.clearAnimation();
            }
            int chips = a.betOptions[a.screenScaler.magicBoxIndex];
            PreferenceManager.setChips(PreferenceManager.getChips() + chips);
            a.preferenceHelper.adjustChips(PreferenceManager.getUserID(), chips, true);
            a.screenScaler.magicBoxIndex++;
            if (a.screenScaler.magicBoxIndex >= 6) {
                a.screenScaler.magicBoxIndex = 0;
                for (int i = 0; i < 6; i++) {
                    a.chipTexts[i].setText(a.betOptions[i] + " Chips");
                }
            }
            PreferenceManager.setMagicTimer(a.screenScaler.magicBoxIndex);
            a.magicTimeLeft = a.betTimeoutsSeconds[a.screenScaler.magicBoxIndex];
            a.startCountdown();
        }
    }
}

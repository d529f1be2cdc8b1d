package app.slots;

import com.talsavo.doteenpanch.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies a spin result on the UI side: hides the reel images, then settles a loss or routes a win
 * by activity.mode.
 */
public class ResultRunnable implements Runnable {
    public final SlotsActivity activity;
    public final JSONObject result;

    public ResultRunnable(SlotsActivity slotsActivity, JSONObject result) {
        this.activity = slotsActivity;
        this.result = result;
    }

    @Override
    public void run() {
        for (int i = 0; i < this.activity.reelImages.length; i++) {
            try {
                // INVISIBLE (4) keeps the layout space. If any image fails, the result is not
                // applied at all.
                this.activity.reelImages[i].setVisibility(4);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            // A zero or negative winAmount means no win. Chips come straight from finalchips and
            // the spin button is re-enabled.
            if (this.result.getLong("winAmount") <= 0L) {
                this.activity.chipsValue = this.result.getLong("finalchips");
                // displayedChips is kept equal to chipsValue.
                this.activity.displayedChips = this.activity.chipsValue;
                this.activity.spinLocked = false;
                SlotsActivity.getChipsView(this.activity).setText("" + this.activity.formatter.format(this.activity.chipsValue));
                SlotsActivity.getWinAmountView(this.activity).setText(" " + this.activity.formatter.format(this.result.getLong("winAmount")) + " ");
                SlotsActivity.updateSpinState(this.activity, 0);
                SlotsActivity.getSpinButton(this.activity).setBackgroundResource(R.drawable.btn_spin_sel);
                SlotsActivity.styleButton(this.activity, SlotsActivity.getSpinButton(this.activity), this.activity.getResources().getColor(R.color.white), 1.2f);
                SlotsActivity.getSpinButton(this.activity).startAnimation(this.activity.spinAnimation);
            } else if (this.activity.mode == 1) {
                SlotsActivity.showBigWin(this.activity, this.result.getLong("winAmount"), this.result);
            } else if (this.activity.mode == 2) {
                SlotsActivity.showJackpotWin(this.activity, this.result.getLong("winAmount"), this.result);
            } else {
                SlotsActivity.showWin(this.activity, this.result.getLong("winAmount"), this.result, 1);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}

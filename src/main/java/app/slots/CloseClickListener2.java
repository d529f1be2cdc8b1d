package app.slots;

import android.view.View;

/**
 * Close button: click sound and dismiss only, with no confirm.
 */
public class CloseClickListener2 implements View.OnClickListener {
    public final SlotsActivity activity;

    public CloseClickListener2(SlotsActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void onClick(View view) {
        SlotsActivity.getSoundManager(this.activity).playSelection();
        this.activity.dialog.dismiss();
    }
}

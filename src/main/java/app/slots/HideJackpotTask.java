package app.slots;

import com.talsavo.doteenpanch.R;

/**
 * Hides the jackpot overlay and, when animation is allowed, starts a freshly built jackpot
 * drawable.
 */
public class HideJackpotTask implements Runnable {
    public final SlotsActivity activity;

    public HideJackpotTask(SlotsActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void run() {
        // The running animation is cleared before the view goes GONE (8).
        if (SlotsActivity.getJackpotOverlay(this.activity).getAnimation() != null) {
            SlotsActivity.getJackpotOverlay(this.activity).clearAnimation();
        }
        SlotsActivity.getJackpotOverlay(this.activity).setVisibility(8);
        // A failure here is only printed. The overlay stays hidden either way.
        try {
            if (SlotsActivity.canAnimate(this.activity)) {
                this.activity.jackpotDrawable = new f.a.a.d_2(this.activity.getResources(), R.drawable.jackport);
                this.activity.jackpotImage.setImageDrawable(this.activity.jackpotDrawable);
                this.activity.jackpotDrawable.start();
                this.activity.jackpotImage.setVisibility(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

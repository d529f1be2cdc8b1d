/*
 * Drives the end of the first reel. When scrolling starts, it schedules ReelShakeTask through the
 * shared static uiHandler, so the stop click and bounce land just before reel1Duration ends. When
 * scrolling finishes, it sets wheel1 back to full opacity.
 */
package app.slots;

import android.os.Handler;

import wheel.support.OnWheelScrollListener;
import wheel.widget.WheelView;

public class ReelWheelListener implements OnWheelScrollListener {
    public final SlotMachineActivity activity;

    public ReelWheelListener(SlotMachineActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void onScrollingFinished(WheelView wheelView) {
        this.activity.wheel1.setAlpha(1.0f);
    }

    @Override
    public void onScrollingStarted(WheelView wheelView) {
        Handler handler = SlotMachineActivity.uiHandler;
        if (handler != null) {
            // Fires 300 ms before reel1Duration, e.g. 2500 gives 2200 ms. With no handler, no click or
            // bounce happens.
            handler.postDelayed(new ReelShakeTask(this), this.activity.reel1Duration - 300);
        }
    }
}

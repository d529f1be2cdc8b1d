package app.slots;

import android.os.Handler;

import wheel.support.OnWheelScrollListener;
import wheel.widget.WheelView;

public class WheelScrollListener2 implements OnWheelScrollListener {
    public final SlotMachineActivity activity;

    public WheelScrollListener2(SlotMachineActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void onScrollingFinished(WheelView wheelView) {
        this.activity.wheel3.setAlpha(1.0f);
        SlotMachineActivity slotsActivity = this.activity;
    }

    @Override
    public void onScrollingStarted(WheelView wheelView) {
        Handler handler = SlotMachineActivity.uiHandler;
        if (handler != null) {
            // Fires 300 ms before reel3Duration, e.g. 4500 gives 4200 ms. With no handler nothing is
            // posted, and the reel sound keeps looping.
            handler.postDelayed(new ShakeAnimationTask(this), this.activity.reel3Duration - 300);
        }
    }
}

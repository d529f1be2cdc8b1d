package app.slots;

import android.os.Handler;

import i.a.d_2;
import wheel.widget.WheelView;

public class WheelScrollListener2 implements d_2 {
    public final SlotsActivity activity;

    public WheelScrollListener2(SlotsActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void a(WheelView wheelView) {
        SlotsActivity.getLastReelView(this.activity).setAlpha(1.0f);
        SlotsActivity slotsActivity = this.activity;
    }

    @Override
    public void b(WheelView wheelView) {
        Handler handler = SlotsActivity.handler;
        if (handler != null) {
            // Fires 300 ms before scrollDelay, e.g. 2000 gives 1700 ms. With no handler nothing is
            // posted, and the reel sound keeps looping.
            handler.postDelayed(new ShakeAnimationTask(this), this.activity.scrollDelay - 300);
        }
    }
}

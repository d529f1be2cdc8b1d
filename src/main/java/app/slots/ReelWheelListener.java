package app.slots;

import android.os.Handler;

import i.a.d_2;
import wheel.widget.WheelView;

public class ReelWheelListener implements d_2 {
    public final SlotsActivity activity;

    public ReelWheelListener(SlotsActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void a(WheelView wheelView) {
        SlotsActivity.getReelView(this.activity).setAlpha(1.0f);
    }

    @Override
    public void b(WheelView wheelView) {
        Handler handler = SlotsActivity.handler;
        if (handler != null) {
            // Fires 300 ms before stopDelay, e.g. 1500 gives 1200 ms. With no handler, no click or
            // bounce happens.
            handler.postDelayed(new ReelShakeTask(this), this.activity.stopDelay - 300);
        }
    }
}

package app.slots;

import i.a.d_2;
import app.util.DebugLog;
import wheel.widget.WheelView;

/**
 * Logging-only wheel listener. The activity argument is not kept, and b does nothing.
 */
public class WheelLogListener implements d_2 {
    public WheelLogListener(SlotsActivity slotsActivity) {
    }

    @Override
    public void a(WheelView wheelView) {
        DebugLog.log("<<<<<<<<<<< onScrollingFinished");
    }

    @Override
    public void b(WheelView wheelView) {
    }
}

/*
 * Scroll listener that only logs when a wheel stops scrolling. It does nothing when scrolling
 * starts and keeps no reference to the activity it is given.
 */
package app.slots;

import wheel.support.OnWheelScrollListener;
import app.util.DebugLog;
import wheel.widget.WheelView;

public class WheelLogListener implements OnWheelScrollListener {
    public WheelLogListener(SlotMachineActivity slotsActivity) {
    }

    @Override
    public void onScrollingFinished(WheelView wheelView) {
        DebugLog.log("<<<<<<<<<<< onScrollingFinished");
    }

    @Override
    public void onScrollingStarted(WheelView wheelView) {
    }
}

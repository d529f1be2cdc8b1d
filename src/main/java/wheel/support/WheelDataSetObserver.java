package wheel.support;

import android.database.DataSetObserver;

import wheel.widget.WheelView;

/**
 * Rebuilds the wheel's items when its adapter's data changes or is invalidated.
 */
public class WheelDataSetObserver extends DataSetObserver {
    public final WheelView wheel;

    public WheelDataSetObserver(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onChanged() {
        wheel.rebuildItems(false);
    }

    @Override
    public void onInvalidated() {
        wheel.rebuildItems(true);
    }
}

/*
 * Receives a wheel with its old and new value on each change.
 */
package wheel.support;

import wheel.widget.WheelView;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

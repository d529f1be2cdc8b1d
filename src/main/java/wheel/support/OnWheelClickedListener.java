/*
 * Receives a wheel and the index of the item clicked on it.
 */
package wheel.support;

import wheel.widget.WheelView;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}

/*
 * Receives a wheel when its scrolling starts and when it finishes.
 */
package wheel.support;

import wheel.widget.WheelView;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}

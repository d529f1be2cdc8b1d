package wheel.support;

import wheel.widget.WheelView;

/**
 * Joins the wheel's scroller to the wheel: steps move the wheel, and its scroll listeners hear
 * when a scroll starts and when it has settled.
 */
public class WheelScrollingListener implements WheelScroller.ScrollingListener {
    public final WheelView wheel;

    public WheelScrollingListener(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public void onScroll(int distance) {
        WheelView.applyScrollDelta(wheel, distance);
    }

    @Override
    public void onStarted() {
        WheelView.setTouching(wheel, true);
        wheel.notifyScrollingStarted();
    }

    @Override
    public void onFinished() {
        if (WheelView.isTouching(wheel)) {
            wheel.notifyScrollingFinished();
            WheelView.setTouching(wheel, false);
        }
        WheelView.setScrollOffset(wheel, 0);
        wheel.invalidate();
    }

    @Override
    public void onJustify() {
        // A justify scroll is started only when the wheel rests off a whole item.
        if (Math.abs(WheelView.getScrollOffset(wheel)) > WheelScroller.MIN_DELTA_FOR_SCROLLING)
            WheelView.getScroller(wheel).scroll(WheelView.getScrollOffset(wheel), 0);
    }
}

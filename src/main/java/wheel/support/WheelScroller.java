/*
 * Drives wheel movement on the main looper. scroll() starts the Scroller and posts a step message;
 * each step passes the change in Y to the listener and reposts itself every FRAME_DELAY ms. An
 * ended scroll leads to justify, whose run ends in onFinished. Touch drags send their distances
 * straight to the listener, and a lift justifies. isScrollingPerformed pairs onStarted and
 * onFinished once per run.
 */
package wheel.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.Scroller;

/**
 * Runs the wheel's scrolls: a timed scroll on the Scroller, a drag by touch, and the justify step
 * that settles the wheel on a whole item. It reports each step to its listener.
 */
public class WheelScroller {
    public interface ScrollingListener {
        void onScroll(int distance);

        void onStarted();

        void onFinished();

        void onJustify();
    }

    public static final int SCROLLING_DURATION = 400;
    public static final int MIN_DELTA_FOR_SCROLLING = 1;
    /** One frame between scroll steps. */
    public static final int FRAME_DELAY = 10;
    private static final int MESSAGE_SCROLL = 0;
    private static final int MESSAGE_JUSTIFY = 1;

    public Context context;
    public Scroller scroller;
    public final ScrollingListener listener;
    public int lastScrollY;
    public float lastTouchedY;
    public boolean isScrollingPerformed;

    public final Handler animationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // delta has the opposite sign to the scroll distance. For example, scroll(30, 0)
            // reaching Y 10 first reports -10, then -20 more as Y reaches 30.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0)
                listener.onScroll(delta);
            // The Scroller may stop just short of its end, so a step this close ends it.
            if (Math.abs(currY - scroller.getFinalY()) < MIN_DELTA_FOR_SCROLLING)
                scroller.forceFinished(true);
            // A finished MESSAGE_SCROLL run goes on to justify, and a finished MESSAGE_JUSTIFY run
            // ends the scrolling.
            if (!scroller.isFinished())
                sendEmptyMessageDelayed(msg.what, FRAME_DELAY);
            else if (msg.what == MESSAGE_SCROLL)
                justify();
            else
                finishScrolling();
        }
    };

    public WheelScroller(Context context, ScrollingListener listener) {
        this.context = context;
        this.listener = listener;
        this.scroller = new Scroller(context);
    }

    /** Scrolls by distance pixels over timeMs (SCROLLING_DURATION when 0). */
    public void scroll(int distance, int timeMs) {
        // lastScrollY restarts at 0 because startScroll begins at Y 0, so the first delta is not
        // measured from the previous run's end.
        scroller.forceFinished(true);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, timeMs != 0 ? timeMs : SCROLLING_DURATION);
        setNextMessage(MESSAGE_SCROLL);
        startScrolling();
    }

    /**
     * Consumes every event. A press halts the Scroller and any queued step but leaves the
     * scrolling flag set, so onFinished waits for the justify that follows the lift.
     */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                scroller.forceFinished(true);
                animationHandler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_MOVE:
                // The move is cut to whole pixels, and lastTouchedY moves only when a pixel
                // passed, so small moves add up instead of being lost.
                int distanceY = (int) (event.getY() - lastTouchedY);
                if (distanceY != 0) {
                    startScrolling();
                    listener.onScroll(distanceY);
                    lastTouchedY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                justify();
                break;
        }
        return true;
    }

    private void setNextMessage(int message) {
        animationHandler.removeCallbacksAndMessages(null);
        animationHandler.sendEmptyMessage(message);
    }

    /**
     * onJustify may start a settling scroll, which queues MESSAGE_SCROLL. setNextMessage then
     * swaps that for MESSAGE_JUSTIFY, so the settling run ends in finishScrolling rather than
     * justifying again.
     */
    private void justify() {
        listener.onJustify();
        setNextMessage(MESSAGE_JUSTIFY);
    }

    /**
     * Every drag step calls this, but the flag limits onStarted to once per run.
     */
    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            listener.onStarted();
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            listener.onFinished();
            isScrollingPerformed = false;
        }
    }
}

/*
 * Counts a shown integer between two values with a ValueAnimator. countAnimation stops any running
 * count and builds a new animator. Its update step writes each value through the DecimalFormat
 * when one is set, and its end step reports the target before running the end Runnable. Duration
 * is read only when the animator is built, so setAnimationDuration must come first. Format,
 * listener and endRunnable are read at each callback, so changing them mid-count takes effect at
 * once.
 */
package utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * A TextView that counts a number from one value to another over a set time, in a DecimalFormat.
 * When a count ends it tells its CountListener and runs its end Runnable.
 */
public class CountAnimationTextView1 extends TextView {
    public interface CountListener {
        void onCountStarted(Object value);

        void onCountFinished(Object value);
    }

    public DecimalFormat format;
    public long duration = 1000;
    public CountListener listener;
    public Runnable endRunnable;
    public ValueAnimator animator;

    public CountAnimationTextView1(Context context) {
        super(context);
    }

    public CountAnimationTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountAnimationTextView1 setDecimalFormat(DecimalFormat format) {
        this.format = format;
        return this;
    }

    public CountAnimationTextView1 setAnimationDuration(long durationMs) {
        this.duration = durationMs;
        return this;
    }

    public void setCountAnimationListener(CountListener listener) {
        this.listener = listener;
    }

    public void setEndRunnable(Runnable onEnd) {
        this.endRunnable = onEnd;
    }

    /** Starts counting from from to to; a count still running is dropped. */
    public void countAnimation(int from, int to) {
        // Stopping first strips the old animator's listeners, so a replaced count never reports
        // its finish or runs the end Runnable.
        stopCount();
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                setText(format != null ? format.format(value) : String.valueOf(value));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null)
                    listener.onCountStarted(from);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener hears the target before the end Runnable runs.
                if (listener != null)
                    listener.onCountFinished(to);
                if (endRunnable != null)
                    endRunnable.run();
            }
        });
        animator.start();
    }

    public void stopCount() {
        if (animator != null && animator.isRunning()) {
            // Listeners are removed before cancel because cancelling ends the animation and would
            // call onAnimationEnd. A stopped count therefore skips its finish callbacks and keeps
            // its last shown value.
            animator.removeAllListeners();
            animator.cancel();
        }
    }
}

/*
 * Steps a particle's frame index between two ints over a time window, shaping progress with the
 * interpolator passed in.
 */
package app.particles.anim;

import android.view.animation.Interpolator;

import app.particles.Particle;

/**
 * Interpolates the Particle animator value between a from and to range, over a specified duration
 *
 */
public class TimedIntTween implements TimedParticleAnimator {
    public int fromValue, toValue;
    public long startTime, endTime;
    /**
     * Held as a float, so elapsed time divided by duration is computed in floating point.
     */
    public float duration;
    public Interpolator interpolator;
    public float valueRange; 

    public TimedIntTween(int from, int to, long startTime, long endTime, Interpolator interpolator) {
        this.fromValue = from;
        this.toValue = to;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = this.endTime - this.startTime;
        this.valueRange = this.toValue - this.fromValue;
        this.interpolator = interpolator;
    }

    @Override
    public void apply(Particle p, long currentTimeDiff) {
        // Outside the window the frame is held at fromValue or toValue; inside it the frame is
        // interpolated.
        if (currentTimeDiff < startTime) {
            p.frame = fromValue;
        } else if (currentTimeDiff > endTime) {
            p.frame = toValue;
        } else {
            long elapsedTime = currentTimeDiff - startTime;
            float input = (float)elapsedTime * 1.0f / duration;
            float interpolation = interpolator.getInterpolation(input);
            float val = fromValue + (interpolation * valueRange);
            // The cast truncates toward zero: 0 to 10 over 0 to 1000 ms with a linear interpolator
            // gives 2.5 at 250 ms, so frame 2.
            p.frame = (int) val;
        }

    }
}

/*
 * Drives a particle's opacity along a linear curve between startTime and endTime, measured on the
 * same clock as the time passed to apply.
 */
package app.particles.anim;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import app.particles.Particle;

/**
 * Interpolates the Particle animator value between a from and to range, over a specified duration
 *
 */
public class TimedFloatTween implements TimedParticleAnimator {
    public float fromValue, toValue;
    public long startTime, endTime;
    public long duration;
    public Interpolator interpolator;
    public float valueRange;

    public TimedFloatTween(float from, float to, long startTime, long endTime) {
        Interpolator linearInterpolator = new LinearInterpolator();
        this.fromValue = from;
        this.toValue = to;
        this.startTime = startTime;
        this.endTime = endTime;
        // duration and valueRange are fixed at construction; changing the public fields afterwards
        // does not update them.
        this.duration = this.endTime - this.startTime;
        this.valueRange = this.toValue - this.fromValue;
        this.interpolator = linearInterpolator;
    }

    @Override
    public void apply(Particle p, long currentTimeDiff) {
        // Before the window opacity holds fromValue and after it toValue, so particles stay steady
        // outside the window.
        if (currentTimeDiff < startTime) {
            p.opacity = fromValue;
        } else if (currentTimeDiff > endTime) {
            p.opacity = toValue;
        } else {
            long elapsedTime = currentTimeDiff - startTime;
            // Example: from 1 to 0 over 0 to 1000 ms, at 250 ms input is 0.25 and opacity 0.75.
            float input = (float)elapsedTime * 1.0f / duration;
            float interpolation = interpolator.getInterpolation(input);
            float val = fromValue + (interpolation * valueRange);
            p.opacity = val;
        }
    }
}

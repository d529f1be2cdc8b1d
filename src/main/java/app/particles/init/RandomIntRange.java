/*
 * Sets a particle's lifetime to a random int from minValue up to but not including maxValue, or
 * exactly minValue when both are equal.
 */
package app.particles.init;

import app.particles.Particle;

import java.util.Random;

/**
 * Selects a random integer within a defined min and max range
 *
 */
public class RandomIntRange implements ParticleInitializer {

    public int minValue, maxValue;

    public RandomIntRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void apply(Particle p, Random random) {
        int value = minValue;
        if (minValue != maxValue) {
            // nextInt throws IllegalArgumentException when maxValue is below minValue, since the
            // bound is then negative.
            value += random.nextInt(maxValue - minValue);
        }
        p.lifetime = value;
    }
}

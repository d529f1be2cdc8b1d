package app.particles.init;

import app.particles.Particle;

import java.util.Random;

/**
 * Selects a random float within a defined min and max range
 *
 */
public class RandomFloatRange implements ParticleInitializer {


    public float minValue, maxValue;

    public RandomFloatRange(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

	@Override
	public void apply(Particle p, Random random) {
        // The value is uniform in [minValue, maxValue). For example, 0.5 to 1.5 with a draw of
        // 0.25 gives scale 0.75.
        float val = minValue + random.nextFloat() * (maxValue - minValue);
        p.scale = val;
	}
}

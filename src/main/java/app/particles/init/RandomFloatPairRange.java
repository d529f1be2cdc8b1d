package app.particles.init;

import app.particles.Particle;

import java.util.Random;

/**
 * Sets the offset of the particle based on a random float within a defined pair of x/y min and max ranges
 *
 */
public class RandomFloatPairRange implements ParticleInitializer {

    public float minF, maxF, minG, maxG;

    public RandomFloatPairRange(float minF, float maxF, float minG, float maxG) {
        this.minF = minF;
        this.maxF = maxF;
        this.minG = minG;
        this.maxG = maxG;
    }

	@Override
	public void apply(Particle p, Random random) {
        // X and Y use independent draws, each uniform in its own [min, max) range. X draws first,
        // so a seeded Random always feeds X before Y.
        float valF = minF + random.nextFloat() * (maxF - minF);
        p.offsetX = valF;
        float valG = minG + random.nextFloat() * (maxG - minG);
        p.offsetY = valG;
	}

}

package app.particles.init;

import app.particles.Particle;

import java.util.Random;

/**
 * Sets a start value of a particle when the emitter releases it.
 */
public interface ParticleInitializer {
    void apply(Particle p, Random random);
}

package app.particles.anim;

import app.particles.Particle;

/**
 * Changes a particle over its life; elapsedMs is the time since the emitter released it.
 */
public interface TimedParticleAnimator {
    void apply(Particle p, long elapsedMs);
}

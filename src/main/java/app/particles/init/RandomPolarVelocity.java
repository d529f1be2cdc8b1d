/*
 * Gives a particle a velocity from a random whole-degree angle in [minAngle, maxAngle) and a speed
 * in [minSpeed, maxSpeed), split into x and y by cosine and sine.
 */
package app.particles.init;

import app.particles.Particle;

import java.util.Random;

/**
 * Sets velocity based on a random angle and speed
 *
 */
public class RandomPolarVelocity implements ParticleInitializer {

    public float minSpeed, maxSpeed;
    public int minAngle, maxAngle;

    public RandomPolarVelocity(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }


    @Override
    public void apply(Particle p, Random random) {
        float angleInDegrees;
        // Equal angles skip nextInt, which would throw on a zero bound.
        if (maxAngle != minAngle) {
            angleInDegrees = random.nextInt(maxAngle - minAngle) + minAngle;
        } else {
            angleInDegrees = minAngle;
        }
        double angle = angleInDegrees;
        float speed = minSpeed + (random.nextFloat() * (maxSpeed - minSpeed));
        double angleInRads = (float) (angle * Math.PI / 180);
        // Example: angle 90 and speed 2 give velocityX near 0 and velocityY 2, while angle 0 gives
        // velocityX 2 and velocityY 0.
        p.velocityX = (float) (speed * Math.cos(angleInRads));
        p.velocityY = (float) (speed * Math.sin(angleInRads));
    }
}

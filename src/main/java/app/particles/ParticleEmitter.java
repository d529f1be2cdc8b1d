/*
 * Each oneShot call creates its particles at once. Each particle takes its start values from the
 * initializers and the emitter's shared rotation speed, and starts at the emitter view's centre,
 * measured in the coordinates of the activity's content frame. A full-size overlay view is then
 * added to that frame. A linear ValueAnimator from 0 to timeToLive feeds the elapsed milliseconds
 * to every particle, which recomputes its place and applies the modifiers before the overlay
 * redraws. The overlay is removed when the animator ends.
 */
package app.particles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.particles.anim.TimedIntTween;
import app.particles.anim.TimedParticleAnimator;
import app.particles.init.ParticleInitializer;
import app.particles.init.RandomFloatPairRange;
import app.particles.init.RandomIntRange;
import app.particles.init.RandomPolarVelocity;

/**
 * Releases a burst of particles from the centre of a view, draws them over the activity's content
 * for timeToLive ms and then removes itself.
 */
public class ParticleEmitter {
    /**
     * Tweens applied on every update with the elapsed time; setFadeOut adds one.
     */
    public List<TimedParticleAnimator> modifiers = new ArrayList<>();
    /**
     * Applied to each new particle once, in the order the setters were called.
     */
    public List<ParticleInitializer> initializers = new ArrayList<>();
    /**
     * Holds the particles from all oneShot calls on this emitter, and every overlay updates and
     * draws the whole list.
     */
    public List<Particle> particles = new ArrayList<>();
    public Activity activity;
    public ViewGroup parent;
    public Bitmap image;
    public int maxParticles;
    public long timeToLive;
    public float rotationSpeed;
    public Random random = new Random();

    public ParticleEmitter(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        // Particle start positions are measured relative to this frame, and the overlay is added
        // to it.
        this.parent = (ViewGroup) activity.findViewById(android.R.id.content);
        this.maxParticles = maxParticles;
        this.image = BitmapFactory.decodeResource(activity.getResources(), drawableRes);
        this.timeToLive = timeToLive;
    }

    public void setSpeedRange(float minX, float maxX, float minY, float maxY) {
        initializers.add(new RandomFloatPairRange(minX, maxX, minY, maxY));
    }

    public void setAcceleration(float acceleration, int angle) {
        // Min and max are passed equal, so the range holds only this acceleration and this angle.
        initializers.add(new RandomPolarVelocity(acceleration, acceleration, angle, angle));
    }

    public void setInitialRotationRange(int minAngle, int maxAngle) {
        // The range is for the initial rotation, which Particle keeps in lifetime.
        initializers.add(new RandomIntRange(minAngle, maxAngle));
    }

    /** Degrees per second. */
    public void setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
    }

    /** Fades the particles out over the last ms of their life. */
    public void setFadeOut(long ms) {
        // With timeToLive 2000 and ms 500, alpha tweens from 255 to 0 between 1500 and 2000 ms.
        modifiers.add(new TimedIntTween(255, 0, timeToLive - ms, timeToLive, new LinearInterpolator()));
    }

    /** Releases count particles (at most maxParticles) from the centre of emitter at once. */
    public void oneShot(View emitter, int count) {
        int[] location = new int[2];
        emitter.getLocationOnScreen(location);
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        // A count above maxParticles is clipped. A zero count creates no particles but still adds
        // the overlay and runs the animator.
        for (int i = 0; i < Math.min(count, maxParticles); i++) {
            Particle particle = new Particle(image);
            for (ParticleInitializer initializer : initializers) {
                initializer.apply(particle, random);
            }
            // Set after the initializers, so every particle turns at the emitter's one speed.
            particle.rotationSpeed = rotationSpeed;
            // Screen position minus the parent's, plus half the size: view at 100, parent at 20
            // and width 60 give startX 110.
            particle.startX = location[0] - parentLocation[0] + emitter.getWidth() / 2f;
            particle.startY = location[1] - parentLocation[1] + emitter.getHeight() / 2f;
            // Sets x, y and rotation for time zero, so a draw before the first animator frame
            // shows the particle at its start.
            particle.update(0, modifiers);
            particles.add(particle);
        }
        final ParticleField field = new ParticleField(activity);
        parent.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The range equals the duration and the interpolator is linear, so the animated value is
        // the elapsed time in ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (Particle particle : particles) {
                    // The position is a closed form of the elapsed time, so skipped frames do not
                    // add up any error.
                    particle.update((Integer) animation.getAnimatedValue(), modifiers);
                }
                field.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(field);
            }
        });
        animator.start();
    }

    /** The view that draws the emitter's particles. */
    public class ParticleField extends View {
        public ParticleField(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Drawn in list order, so later particles paint over earlier ones.
            for (Particle particle : particles) {
                particle.draw(canvas);
            }
        }
    }
}

package app.particles;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.List;

import app.particles.anim.TimedParticleAnimator;

/**
 * One particle of a ParticleEmitter. The initializers and tweens write these fields under the
 * names below: offsetX/offsetY are the speed (px per ms), velocityX/velocityY the acceleration
 * (px per ms squared), lifetime the initial rotation (degrees), frame the alpha (0-255) and
 * opacity the scale.
 */
public class Particle {
    public float offsetX, offsetY;
    public float velocityX, velocityY;
    public float scale = 1f;
    public float opacity = 1f;
    public int lifetime;
    public int frame = 255;
    public float rotationSpeed;

    public Bitmap image;
    public float startX, startY, x, y, rotation;
    public Matrix matrix = new Matrix();
    public Paint paint = new Paint();

    public Particle(Bitmap image) {
        this.image = image;
    }

    /** Moves the particle to its place at elapsedMs after the start and applies the modifiers. */
    public void update(long elapsedMs, List<TimedParticleAnimator> modifiers) {
        x = startX + offsetX * elapsedMs + velocityX * elapsedMs * elapsedMs;
        y = startY + offsetY * elapsedMs + velocityY * elapsedMs * elapsedMs;
        rotation = lifetime + rotationSpeed * elapsedMs / 1000f;
        for (TimedParticleAnimator modifier : modifiers) {
            if (modifier != null) {
                modifier.apply(this, elapsedMs);
            }
        }
    }

    public void draw(Canvas canvas) {
        float halfWidth = image.getWidth() / 2f;
        float halfHeight = image.getHeight() / 2f;
        matrix.reset();
        matrix.postRotate(rotation, halfWidth, halfHeight);
        matrix.postScale(opacity, opacity, halfWidth, halfHeight);
        matrix.postTranslate(x - halfWidth, y - halfHeight);
        paint.setAlpha(frame);
        canvas.drawBitmap(image, matrix, paint);
    }
}

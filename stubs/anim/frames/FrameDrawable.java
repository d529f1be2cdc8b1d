// Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable), which the code knows as
// anim.frames.FrameDrawable: the served library decodes GIFs in native code that does not run on
// the JVM. This one shows the resource's first frame as a still bitmap; start() and stop() only set
// the running flag.
package anim.frames;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class FrameDrawable extends Drawable implements Animatable {
    public final Bitmap frame;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public boolean running;

    public FrameDrawable(Resources resources, int id) {
        frame = BitmapFactory.decodeResource(resources, id);
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null)
            canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame != null ? frame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return frame != null ? frame.getHeight() : -1;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

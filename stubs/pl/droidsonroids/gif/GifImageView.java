// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable), whose GIF decoding needs
// native code that does not run on the JVM: a plain ImageView, which shows a GIF resource's first
// frame.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

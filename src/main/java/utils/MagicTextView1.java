package utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with an outline and shadows. The outer shadow is drawn as the text's shadow layer;
 * the outline is kept for the screen to read.
 */
public class MagicTextView1 extends TextView {
    public float strokeWidth;
    public int strokeColor;

    public MagicTextView1(Context context) {
        super(context);
    }

    public MagicTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearOuterShadows() {
        setShadowLayer(0, 0, 0, 0);
    }

    public void clearInnerShadows() {
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        setShadowLayer(radius, dx, dy, color);
    }

    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }
}

/*
 * allocate sizes the array and sets count, then prepareTranslations fills it with 500 ms moves by
 * the same delta. count starts at 0, so prepareTranslations does nothing until allocate has run.
 */
package app.game;

import android.view.animation.TranslateAnimation;

public class TranslateAnimationHelper {
    public int stagger = 40;
    public int offset = 400;
    public int count = 0;
    public TranslateAnimation[] animations;

    public void prepareTranslations(float startX, float endX, float startY, float endY) {
        for (int i = 0; i < count; i++) {
            animations[i] = new TranslateAnimation(0.0f, endX - startX, 0.0f, endY - startY);
            animations[i].setFillAfter(false);
            animations[i].setDuration(500);
            animations[i].setStartOffset(offset);
            // offset keeps growing between calls. From 400 with three animations, they start at
            // 400, 440 and 480, and offset is left at 520.
            offset += stagger;
        }
    }

    public void allocate(int size) {
        animations = new TranslateAnimation[size];
        count = size;
    }
}

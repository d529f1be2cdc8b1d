/*
 * Shows or hides the tutorial's previous and next arrows for the selected page, treating 0 as the
 * first page and 4 as the last.
 */
package app.game;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.talsavo.doteenpanch.TalsavoLearnToPlay;

public class LearnPagerListener implements ViewPager.OnPageChangeListener {
    public final TalsavoLearnToPlay play;

    public LearnPagerListener(TalsavoLearnToPlay activity) {
        this.play = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // no-op
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 hides prev and falls through to show next; pages between 0 and 4 show both
        // arrows.
        if (position == 0) {
            this.play.prevArrow.setVisibility(View.INVISIBLE);
        } else if (position == 4) {
            this.play.prevArrow.setVisibility(View.VISIBLE);
            this.play.nextArrow.setVisibility(View.INVISIBLE);
            // Returns early so the shared setVisibility(VISIBLE) on nextArrow below does not undo
            // hiding it on page 4.
            return;
        } else {
            this.play.prevArrow.setVisibility(View.VISIBLE);
        }
        this.play.nextArrow.setVisibility(View.VISIBLE);
    }
}

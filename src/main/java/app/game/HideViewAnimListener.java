/*
 * When its animation ends, sets the dashboard chip image at index to GONE, so the chip leaves the
 * layout once it has animated; start and repeat events do nothing.
 */
package app.game;

import android.view.animation.Animation;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class HideViewAnimListener implements Animation.AnimationListener {
    public final TalsavoDashBoard board;
    public final int index;

    public HideViewAnimListener(TalsavoDashBoard board, int index) {
        this.board = board;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // index must lie within chipImages, or this throws ArrayIndexOutOfBoundsException.
        this.board.chipImages[this.index].setVisibility(8);
        int length = this.board.chipImages.length;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

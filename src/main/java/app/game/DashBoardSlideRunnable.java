/*
 * Makes the dashboard tooltip visible and slides it into place over half a second, then schedules
 * HideAnimatedViewTask to remove it four seconds later.
 */
package app.game;

import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.talsavo.doteenpanch.TalsavoDashBoard;

/** Slides the dashboard's tooltip in, and hides it again a few seconds later. */
public class DashBoardSlideRunnable implements Runnable {
    public final TalsavoDashBoard board;

    public DashBoardSlideRunnable(TalsavoDashBoard board) {
        this.board = board;
    }

    @Override
    public void run() {
        // The tooltip starts 200 pixels below its laid-out position and rises to 0.
        TranslateAnimation slide = new TranslateAnimation(0, 0, 200, 0);
        slide.setDuration(500);
        // fillAfter keeps the end position after the animation stops.
        slide.setFillAfter(true);
        board.proToolTipText.setVisibility(View.VISIBLE);
        board.proToolTipText.startAnimation(slide);
        // new Handler() uses the calling thread's looper, so this must run on a looper thread such
        // as the UI thread.
        new Handler().postDelayed(new HideAnimatedViewTask(this), 4000);
    }
}

/*
 * Touch listener that never consumes events: onTouch returns false, so each touch continues to the
 * view's own handling.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

import com.talsavo.doteenpanch.TalsavoLearnToPlay;

public class LearnTouchBlocker implements View.OnTouchListener {
    public LearnTouchBlocker(TalsavoLearnToPlay activity) {
        // no-op
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}

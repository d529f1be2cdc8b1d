/*
 * Forwards a view click to the mode's handleCardClick2 at most once every two seconds, printing
 * any exception instead of letting it escape the listener.
 */
package app.game;

import android.os.SystemClock;
import android.view.View;

import com.talsavo.doteenpanch.PlayingMode78;

public class CollectClickListener implements View.OnClickListener {
    public final PlayingMode78 mode;

    public CollectClickListener(PlayingMode78 mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        try {
            // The time is stored before handling, so with an accepted click at 10000 ms, a click
            // at 11999 ms is dropped and one at 12000 ms goes through.
            if (SystemClock.elapsedRealtime() - PlayingMode78.getLastClickTime(this.mode) >= 2000) {
                PlayingMode78.setLastClickTime(this.mode, SystemClock.elapsedRealtime());
                PlayingMode78.handleCardClick2(this.mode, view);
            }
        } catch (Exception e) {
            System.out.println("ggggggg      ........... " + e);
        }
    }
}

/*
 * Hides the activity's center frame, reached through the holder's owner, but only when the frame
 * is currently VISIBLE.
 */
package app.game;

import android.view.View;

public class HideViewTask implements Runnable {
    public final CenterFrameTimerTask holder;

    public HideViewTask(CenterFrameTimerTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.owner.activity.centerFrame.getVisibility() == View.VISIBLE) {
            holder.owner.activity.centerFrame.setVisibility(View.INVISIBLE);
        }
    }
}

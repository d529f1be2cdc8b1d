/*
 * WinAnimationListener queues this on the UI thread. It posts DelayedWinRunnable to the shared
 * static uiHandler to run 1000 ms later. With no handler, updateChips is never reached.
 */
package app.slots;

import android.os.Handler;

public class PostDelayRunnable implements Runnable {
    public final WinAnimationListener listener;

    public PostDelayRunnable(WinAnimationListener winAnimationListener) {
        this.listener = winAnimationListener;
    }

    @Override
    public void run() {
        Handler handler = SlotMachineActivity.uiHandler;
        if (handler != null) {
            handler.postDelayed(new DelayedWinRunnable(this), 1000L);
        }
    }
}

/*
 * Second half of the win delay. The UI handler runs it after PostDelayRunnable's 1000 ms wait, and
 * it calls updateChips with the amount, chips and both modes held by the WinAnimationListener.
 */
package app.slots;

public class DelayedWinRunnable implements Runnable {
    public final PostDelayRunnable postTask;

    public DelayedWinRunnable(PostDelayRunnable postDelayRunnable) {
        this.postTask = postDelayRunnable;
    }

    @Override
    public void run() {
        WinAnimationListener winAnimationListener = this.postTask.listener;
        winAnimationListener.activity.updateChips(winAnimationListener.amount, winAnimationListener.chips, winAnimationListener.addMode, winAnimationListener.finishMode);
    }
}

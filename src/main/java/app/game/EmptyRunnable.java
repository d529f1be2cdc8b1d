/*
 * A Runnable that does nothing; its constructor ignores the task passed in.
 */
package app.game;

public class EmptyRunnable implements Runnable {
    public EmptyRunnable(WinCheckTask holder) {
    }

    @Override
    public void run() {
    }
}

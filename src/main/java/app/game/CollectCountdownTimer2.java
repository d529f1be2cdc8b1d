package app.game;

import android.os.CountDownTimer;

import com.talsavo.doteenpanch.PlayingMode78;

/**
 * The Magic Box timer: each tick lowers magicTimeLeft by one, never below 0, and the label is
 * updated on the UI thread; at finish it is set to 0 and the label turns to "Collect".
 */
public class CollectCountdownTimer2 extends CountDownTimer {
    public final PlayingMode78 mode;

    public CollectCountdownTimer2(PlayingMode78 mode, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.mode.magicTimeLeft > 0) {
            this.mode.magicTimeLeft = this.mode.magicTimeLeft - 1;
        }
        this.mode.runOnUiThread(new CountdownTickRunnable(this));
    }

    @Override
    public void onFinish() {
        this.mode.magicTimeLeft = 0;
        this.mode.runOnUiThread(new CountdownTickRunnable(this));
    }
}

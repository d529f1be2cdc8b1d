/*
 * Runs 100 ms after the rotation ends. It credits the stored reward through the callback if one is
 * set, then gives the spin button its spin-again image and starts it pulsing again.
 */
package app.spin;

import app.game.DashboardCoinsCallback;

import com.talsavo.doteenpanch.R;

public class SpinFinishTask implements Runnable {

    public final SpinAnimationListener listener;

    @Override
    public void run() {
        SpinDialog spinner = listener.spinner;

        SpinListener callback = spinner.callback;

        if (callback != null) {
            ((DashboardCoinsCallback) callback).onAddCoins(spinner.reward);
        }
        SpinDialog.spinButton.setBackgroundResource(R.drawable.btn_spin_again);
        listener.spinner.pulse(SpinDialog.spinButton);
    }

    public SpinFinishTask(SpinAnimationListener listener) {
        this.listener = listener;
    }
}

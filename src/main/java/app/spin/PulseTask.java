/*
 * Posted 200 ms after show() builds the dialog. Starts the outer ring's frame animation and sets
 * the spin button pulsing, so the ring's background must be an AnimationDrawable.
 */
package app.spin;

import android.graphics.drawable.AnimationDrawable;

public class PulseTask implements Runnable {

    public final SpinDialog spinner;

    @Override
    public void run() {

        AnimationDrawable outerRingAnimation = (AnimationDrawable) spinner.outerRing.getBackground();
        outerRingAnimation.start();
        spinner.pulse(SpinDialog.spinButton);
    }

    public PulseTask(SpinDialog spinner) {
        this.spinner = spinner;
    }
}

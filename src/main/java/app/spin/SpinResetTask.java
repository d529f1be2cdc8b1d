/*
 * Stops the spin button's pulse, then spins the wheel to the chosen sector. The printed lines only
 * show which case ran.
 */
package app.spin;

public class SpinResetTask implements Runnable {

    public final int target;
    public final SpinMessageHandler callback;

    @Override
    public void run() {
        // The endless pulse from PulseTask or SpinFinishTask is removed here, so the button stays
        // still during the spin.
        if (SpinDialog.spinButton.getAnimation() != null) {
            SpinDialog.spinButton.setAnimation(null);
            SpinDialog.spinButton.clearAnimation();
            System.out.println("spin hello 1");
        } else {
            System.out.println("spin hello");
        }
        callback.spinner.spinTo(target);
    }

    public SpinResetTask(SpinMessageHandler callback, int target) {
        this.callback = callback;
        this.target = target;
    }
}

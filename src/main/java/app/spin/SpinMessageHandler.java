/*
 * Turns message 6005 on the dialog's handler into a spin by posting SpinResetTask 100 ms later.
 * Other messages pass through unchanged.
 */
package app.spin;

import android.os.Handler;
import android.os.Message;

import java.util.Random;

public class SpinMessageHandler implements Handler.Callback {

    public final SpinDialog spinner;

    @Override
    public boolean handleMessage(Message message) {
        // Message 6005 spins the wheel to a random one of the 12 sectors
        if (message.what == 6005) {
            int i = new Random().nextInt(12);
            new Handler().postDelayed(new SpinResetTask(this, i), 100L);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    public SpinMessageHandler(SpinDialog spinner) {
        this.spinner = spinner;
    }
}

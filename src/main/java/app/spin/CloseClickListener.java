/*
 * Closes the spin dialog when its close button is clicked, playing the dashboard click sound
 * first. If there is no dialog or no callback, the click does nothing.
 */
package app.spin;

import android.app.Dialog;
import android.view.View;

import app.game.DashboardCoinsCallback;

public class CloseClickListener implements View.OnClickListener {

    public final SpinDialog spinner;

    @Override
    public void onClick(View view) {
        SpinDialog spinner = this.spinner;
        Dialog dialog = spinner.dialog;
        if (dialog != null) {
            SpinListener callback = spinner.callback;
            if (callback != null) {
                ((DashboardCoinsCallback) callback).board.clickSoundPlayer.playClick();
                dialog.dismiss();
            }
        }
    }

    public CloseClickListener(SpinDialog spinner) {
        this.spinner = spinner;
    }
}

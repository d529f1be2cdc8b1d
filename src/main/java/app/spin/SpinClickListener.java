/*
 * Decides what a tap on the spin button does when a callback is set. It always plays the click
 * sound. It shows the ad and a video only if the network is up and interstitialAd3 reports a
 * recent install. Otherwise it shows an information dialog saying to wait or that there is no
 * network. Nothing here calls spinTo.
 */
package app.spin;

import android.view.View;

import app.game.DashboardCoinsCallback;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class SpinClickListener implements View.OnClickListener {

    public final SpinDialog spinner;

    @Override
    public void onClick(View view) {
        SpinListener callback = spinner.callback;
        if (callback != null) {
            DashboardCoinsCallback dashboardCallback = (DashboardCoinsCallback) callback;
            dashboardCallback.board.clickSoundPlayer.playClick();

            String message;
            String title;

            if (dashboardCallback.board.isNetworkAvailable()) {
                if (TalsavoDashBoard.interstitialAd3.hasRecentInstall()) {
                    try {
                        TalsavoDashBoard.interstitialAd3.show();
                        TalsavoDashBoard.showVideoFor(dashboardCallback.board);
                        // A disabled button gets no clicks, so this branch cannot run again until
                        // SpinAnimationListener re-enables the button after a spin.
                        dashboardCallback.board.isButtonDisabled = true;
                        SpinDialog.spinButton.setEnabled(false);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    message = "Video Loading process is running...";
                    title = "Please wait";
                    TalsavoDashBoard.showConfirmFor(dashboardCallback.board, false, message, title);
                }

            } else {
                message = "No network is available. Please check your network connections..";
                title = "No Internet Available";
                TalsavoDashBoard.showConfirmFor(dashboardCallback.board, false, message, title);

            }
        }
    }

    public SpinClickListener(SpinDialog spinner) {
        this.spinner = spinner;
    }
}

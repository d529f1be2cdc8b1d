/*
 * The ad event callbacks are all empty, and the class also passes a request on to the dashboard.
 * selectDashBoard stores the dashboard name in PreferenceManager.pendingString. Later,
 * notifyDashBoard checks that stored name and sends message 5005 to the dashboard handler.
 * selectDashBoard must have stored the name first, or notifyDashBoard returns without sending.
 */
package app.game;

import android.os.Message;

import app.ads.AdEventCallback;
import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public final class AdCallbacks implements AdEventCallback, AdStateHandler {

    @Override
    public void selectDashBoard(String s) {
        // Only the exact name "TalsavoDashBoard" is stored; any other value leaves pendingString
        // as it was.
        if (s.equals("TalsavoDashBoard")) {
            PreferenceManager.pendingString = "TalsavoDashBoard";
            return;
        }
    }

    public void notifyDashBoard() {
        // Returns unless pendingString is exactly the dashboard name that selectDashBoard stores.
        if (PreferenceManager.pendingString.isEmpty() || PreferenceManager.pendingString.equals("") || !PreferenceManager.pendingString.equals("TalsavoDashBoard"))
            return;
        // Nothing is sent while the static dashboard handler is null.
        if (TalsavoDashBoard.handler != null) {
            Message message = new Message();
            message.what = 5005;
            TalsavoDashBoard.handler.sendMessage(message);
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }
}

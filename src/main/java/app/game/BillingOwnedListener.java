/*
 * Logs every owned purchase identifier under the "iabv3" tag, then refreshes the dashboard's coin
 * display through TalsavoDashBoard.refreshCoins.
 */
package app.game;

import android.util.Log;

import com.talsavo.doteenpanch.TalsavoDashBoard;

import java.util.Iterator;

public class BillingOwnedListener implements c.b.a.a.a.d_2.b_2 {
    public final TalsavoDashBoard board;

    public BillingOwnedListener(TalsavoDashBoard dashboard) {
        this.board = dashboard;
    }

    /**
     * Both collections are walked in full before refreshCoins runs; each element is cast to
     * String, so a non-String entry throws ClassCastException.
     */
    public void a() {
        Iterator purchases = TalsavoDashBoard.interstitialAd2.a_11.a_9().iterator();
        while (purchases.hasNext()) {
            Log.d("iabv3", "Owned Managed Product: " + (String) purchases.next());
        }
        Iterator subscriptions = TalsavoDashBoard.interstitialAd2.b_5.a_9().iterator();
        while (subscriptions.hasNext()) {
            Log.d("iabv3", "Owned Subscription: " + (String) subscriptions.next());
        }
        TalsavoDashBoard.refreshCoins(this.board);
    }
}

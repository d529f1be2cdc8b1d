/*
 * Subclass of c.d.b.a.a.a_2 that forwards its callbacks to the dashboard, casting billingClient to
 * AdStateHandler to mark the ad ready, unavailable, shown or done; billingClient must be an
 * AdStateHandler, or each cast throws ClassCastException.
 */
package app.game;

import com.talsavo.doteenpanch.TalsavoDashBoard;

public class DashboardAdListener extends c.d.b.a.a.a_2 {
    public final TalsavoDashBoard board;

    public DashboardAdListener(TalsavoDashBoard board) {
        this.board = board;
    }

    /**
     * Labels are refreshed and the dashboard notified before the ad is marked ready, then the next
     * interstitial is requested.
     */
    @Override
    public void a() {
        TalsavoDashBoard.refreshLabels(this.board);
        ((AdStateHandler) this.board.billingClient).notifyDashBoard();
        ((AdStateHandler) this.board.billingClient).markAdReady();
        this.board.loadInterstitialAd();
    }

    /**
     * The int argument is ignored; any value marks the ad unavailable.
     */
    @Override
    public void a(int i) {
        ((AdStateHandler) this.board.billingClient).markAdUnavailable();
    }

    @Override
    public void d() {
        ((AdStateHandler) this.board.billingClient).onAdShown();
    }

    @Override
    public void e() {
        ((AdStateHandler) this.board.billingClient).markAdUnavailable();
        ((AdStateHandler) this.board.billingClient).onAdDone();
    }

    @Override
    public void n() {
    }
}

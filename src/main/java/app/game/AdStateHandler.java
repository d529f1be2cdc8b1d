package app.game;

/** The dashboard interstitial's state, as its ad listener reports it. */
public interface AdStateHandler {
    void notifyDashBoard();

    default void markAdReady() {
    }

    default void markAdUnavailable() {
    }

    default void onAdShown() {
    }

    default void onAdDone() {
    }
}

package app.ads;

import android.content.Context;

/** Stand-in for the interstitial ad manager: no ad ever loads, so the code skips its ads. */
public class InterstitialManager {
    public final AdEventCallback callback;

    public InterstitialManager(Context context, AdEventCallback callback) {
        this.callback = callback;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd(String placement) {
    }
}

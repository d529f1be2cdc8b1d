package app.ads;

/** Stand-in for the ad network's callback interface: the events an interstitial reports. */
public interface AdEventCallback {
    void selectDashBoard(String placement);

    void onAdLoaded();

    void onAdFailed();

    void onAdOpened();

    void onAdClicked();
}

package app.ads;

/**
 * Stand-in for the rewarded-video ad: always ready, and a shown video ends at once, so the
 * reward that the caller grants after it follows straight away.
 */
public class RewardedVideoAd {
    public boolean hasRecentInstall() {
        return isVideoReady();
    }

    public boolean isVideoReady() {
        return true;
    }

    public void show() {
    }
}

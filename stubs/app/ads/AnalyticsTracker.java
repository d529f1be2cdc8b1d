package app.ads;

import android.app.Activity;

/** Stand-in for the outside analytics/offer service that the dashboard's popup buttons call: it records nothing. */
public class AnalyticsTracker {
    public void track(Activity activity) {
    }

    public void startTracking(Activity activity) {
    }
}

package display;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import java.text.DecimalFormat;

/**
 * The slot machine's settings: the screen size (landscape, designed for 1280 x 720), the sound
 * flag from the dashboard (whether the slot sounds play), the screen's typeface and the amount
 * format.
 */
public class DisplayConfig {
    private static DisplayConfig instance;

    public int screenWidth;
    public int screenHeight;
    public boolean isBgMusic = true;
    public Typeface typeface;
    public final DecimalFormat amountFormat = new DecimalFormat("###,###,###,###");

    public static DisplayConfig getInstance() {
        if (instance == null)
            instance = new DisplayConfig();
        return instance;
    }

    /** Takes the screen size from the activity's display, the long side as the width. */
    public void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = Math.max(metrics.widthPixels, metrics.heightPixels);
        screenHeight = Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** Groups the digits by thousands: 1500 gives "1,500". */
    public String formatAmount(long amount) {
        return amountFormat.format(amount);
    }
}

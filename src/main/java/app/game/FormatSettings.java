package app.game;

import android.graphics.Typeface;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class FormatSettings {
    public static FormatSettings instance;
    public int displayMode;
    public long lastUpdate;
    public NumberFormat numberFormat;
    public int pendingBets = 0;
    public int pendingLosses = 0;
    public int pendingTurns = 0;
    public int pendingWins = 0;
    public Typeface typeface;
    public long chipCount;
    public int counter;
    public String sessionId = "";

    /**
     * Lazily creates one shared instance without a lock, so first use should come from a single
     * thread.
     */
    public static FormatSettings getInstance() {
        if (instance == null) {
            if (instance == null) {
                instance = new FormatSettings();
            }
        }
        return instance;
    }

    public FormatSettings() {
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###,###,###,###,###,###,###,###,###,###");
        // The US locale fixes the separators to comma grouping and dot decimal, whatever the
        // device language is.
        numberFormat = DecimalFormat.getInstance(Locale.US);
    }

    // --- Members that PlayingMode78's helpers use ---

    /** Rounds in a row that ended with the user's crown; 3 brings the rate dialog. */
    public int winStreak = 0;
    /** Rounds shown on a final scoreboard. */
    public int gamesPlayed = 0;
}

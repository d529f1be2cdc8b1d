package app.game;

import android.content.Context;

import com.talsavo.doteenpanch.PreferenceManager;

/**
 * The slot machine's link to the app's chips, made by the dashboard (new DashboardPrefsBridge(this))
 * and set as app.slots.AppState's listener. The balance is the stored CHIPS, so the dashboard shows
 * what the slot machine leaves; the player's row follows it, as in the dashboard's addChips. The
 * project keeps no slot statistics or quests, so the spin reports (onProgress, onDone, onSpend,
 * onUpdate) and the tap on the chips (onStart) change nothing.
 */
public class DashboardPrefsBridge {
    public final Context dashboard;

    public DashboardPrefsBridge(Context dashboard) {
        this.dashboard = dashboard;
    }

    public long getCoins() {
        return PreferenceManager.getChips();
    }

    public void setCoins(long chips) {
        UserDatabase database = new UserDatabase(dashboard);
        database.adjustChips(PreferenceManager.getUserID(), chips - PreferenceManager.getChips(), true);
        database.close();
        PreferenceManager.setChips(chips);
    }

    public void onStart() {
    }

    public void onProgress(long bet) {
    }

    public void onDone(long win) {
    }

    public void onSpend(long bet) {
    }

    public void onUpdate(long bet, long win) {
    }
}

/*
 * Shows the app name for SPLASH_DELAY milliseconds, then a Timer task moves to the UI thread and
 * opens the dashboard. setUp, which the dashboard also calls when it starts without the splash,
 * fills the shared screen sizes and typeface, records today's day and the install date, and seeds
 * the players' table for a new user. It then registers four repeating reminder alarms; because
 * each uses a fixed request code, running setUp again replaces the alarms rather than adding more.
 */
package com.talsavo.doteenpanch;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.game.BaseActivity;
import app.game.FormatSettings;
import app.game.GameUtils;
import app.game.OpenDashBoardTask;
import app.game.SoundEffects;
import app.game.SplashBackListener;
import app.game.UserDatabase;
import utils.NotifyUser;

/**
 * The launcher. It sets up what the other screens read at start and nothing else sets (screen
 * sizes, fonts, the install date, the players' rows, the reminder alarms), then hands over to the
 * dashboard.
 */
public class TalsavoSplash extends BaseActivity {

    /** How long the splash stays before the dashboard opens. */
    public static final long SPLASH_DELAY = 1500;

    /**
     * Names for the computer players; setUp stores them with ids bot0 to bot3, picture numbers 1
     * to 4 and 10000 chips each.
     */
    static final String[] BOT_NAMES = {"Aarav", "Vivaan", "Diya", "Kabir"};

    public SoundEffects adManager;
    public Dialog backDialog;
    Timer timer;

    public static Dialog getDialog(TalsavoSplash splash) {
        return splash.backDialog;
    }

    /** Opens the dashboard on the UI thread once the splash delay is over. */
    public class LaunchTask extends TimerTask {
        /**
         * Exposes the splash activity to OpenDashBoardTask, which runs outside this class.
         */
        public final TalsavoSplash outer = TalsavoSplash.this;

        @Override
        public void run() {
            // Timer tasks run on the Timer's own thread, so the dashboard has to be opened from
            // the UI thread.
            outer.runOnUiThread(new OpenDashBoardTask(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        setContentView(title);
        setUp(this);
        adManager = SoundEffects.getInstance(getApplicationContext());
        timer = new Timer();
        // A one-shot schedule; onDestroy cancels the timer so the dashboard does not open after
        // the splash has been closed.
        timer.schedule(new LaunchTask(), SPLASH_DELAY);
    }

    /** Sets the shared screen sizes, fonts and first-launch data. */
    public static void setUp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The long side is stored as the width because the game runs in landscape: metrics of 720
        // x 1280 give a width of 1280 and a height of 720.
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        GameUtils.screenWidth = GameUtils.viewportHeight = longSide;
        GameUtils.screenHeight = GameUtils.displayWidth = shortSide;
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "PoetsenOne-Regular.ttf");
        GameUtils.getInstance().typeface = typeface;
        FormatSettings.getInstance().typeface = typeface;

        Calendar today = Calendar.getInstance();
        PreferenceManager.setDate(today.get(Calendar.DAY_OF_MONTH));
        // A zero install day means no launch has stored one yet, so the install day and year are
        // set only once.
        if (PreferenceManager.getInstallDay() == 0) {
            PreferenceManager.setInstallDay(today.get(Calendar.DAY_OF_YEAR));
            PreferenceManager.setInstallYear(today.get(Calendar.YEAR));
        }
        UserDatabase database = new UserDatabase(activity);
        // Seeding runs only when the current user has no row; the bots are inserted in the same
        // pass, so they are added together with the player's first row.
        if (database.getUser(PreferenceManager.getUserID()).isEmpty()) {
            database.insertUser(userRow(PreferenceManager.getUserID(), PreferenceManager.getUserName(), 0, PreferenceManager.getChips()));
            for (int i = 0; i < BOT_NAMES.length; i++) {
                database.insertUser(userRow("bot" + i, BOT_NAMES[i], i + 1, 10000));
            }
        }
        database.close();
        scheduleNotices(activity.getApplicationContext());
    }

    static HashMap<String, String> userRow(String id, String name, int image, long chips) {
        GameUtils keys = GameUtils.getInstance();
        HashMap<String, String> row = new HashMap<String, String>();
        row.put(keys.idSuffix, id);
        row.put(keys.nameKey, name);
        row.put(keys.imageKey, String.valueOf(image));
        row.put(keys.chipsKey, String.valueOf(chips));
        // Every game statistic for the default and 78 variants starts at "0".
        for (String key : new String[]{keys.playedKey, keys.winKey, keys.bigWonKey, keys.played78Key, keys.win78Key, keys.bigWon78Key}) {
            row.put(key, "0");
        }
        return row;
    }

    /** The daily come-back reminder, the two-hour bonus notice and the quest and achievement notices. */
    static void scheduleNotices(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        String[] kinds = {null, "DailyBonus2hour", "Quest", "Achivement"};
        long[] intervals = {AlarmManager.INTERVAL_DAY, 2 * AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HALF_DAY, AlarmManager.INTERVAL_HALF_DAY};
        for (int i = 0; i < kinds.length; i++) {
            Intent intent = new Intent(context, NotifyUser.class);
            if (kinds[i] != null) {
                intent.putExtra("for", kinds[i]);
            }
            // Request codes 100 to 103 keep the four PendingIntents distinct; each first fires one
            // interval from now, and RTC does not wake a sleeping device.
            PendingIntent pending = PendingIntent.getBroadcast(context, 100 + i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarms.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + intervals[i], intervals[i], pending);
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is built on the first back press and reused afterwards; the second button is
        // hidden, leaving only Exit.
        if (backDialog == null) {
            backDialog = new Dialog(this, R.style.Transparent);
            backDialog.setContentView(R.layout.activity_dialog);
            ((TextView) backDialog.findViewById(R.id.dialog_title)).setText("Exit");
            TextView exit = (TextView) backDialog.findViewById(R.id.dialog_btn1);
            exit.setText("Exit");
            SplashBackListener listener = new SplashBackListener();
            listener.splash = this;
            exit.setOnClickListener(listener);
            backDialog.findViewById(R.id.dialog_btn2).setVisibility(View.GONE);
        }
        backDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}

/*
 * Robolectric tests for the settings screen and for the notices that the launcher's alarms post.
 * The tests tap the sound, notification and vibrate toggles, the feedback, terms and privacy
 * links, restore and close, and then check stored preferences, sounds played and started Intents.
 * fireAlarm and notices are static so that QuestTest can use them. fireAlarm makes the app look
 * backgrounded before firing an alarm and restores the foreground afterwards.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Collections;

import app.game.SoundEffects;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SettingsTest {

    TalsavoDashBoard board;

    @Before
    public void setUp() throws Exception {
        // Clears the shared SoundEffects instance before the launch, so the launch does not start
        // with one left by an earlier test.
        SoundEffects.instance = null;
        board = LaunchTest.launch();
        shadowOf(board).clearNextStartedActivities();
    }

    TalsavoSettingScreen openSettings() {
        board.findViewById(R.id.dash_settings).performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        TalsavoSettingScreen screen = Robolectric.buildActivity(TalsavoSettingScreen.class, intent).setup().get();
        // The settings screen is given two seconds before its buttons are tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    /**
     * Fires the alarm that the launcher set with the given request code offset (0 daily .. 3
     * achievement) while the app is away: its task still stands, its process is in the background.
     */
    static void fireAlarm(int index) {
        // Builds a task whose top activity is the dashboard and a process for this pid marked
        // cached, then installs both, so that at firing time the app has a task but is not in the
        // foreground.
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, TalsavoDashBoard.class);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ShadowActivityManager activities = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        activities.setTasks(Collections.singletonList(task));
        activities.setProcesses(Collections.singletonList(process));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // The launcher's alarms carry request codes 100 upward, so index 2 selects code 102.
            // Every alarm with that code fires, and nothing happens if no alarm carries it.
            if (shadowOf(alarm.operation).getRequestCode() == 100 + index) {
                alarms.fireAlarm(alarm);
            }
        }
        // Runs the receivers' posted work while the process still reads as cached.
        shadowOf(Looper.getMainLooper()).idle();
        // Changes the same object that was handed to the shadow, so any later check sees the app
        // in the foreground again.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    static NotificationManager notices() {
        // Tests count posted notices with shadowOf(...).size() and read them by id with
        // getNotification.
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void togglesChangeLabelsIconsAndWhatTheAppDoes() {
        PreferenceManager.setSound(true);
        PreferenceManager.editor.putBoolean("Notification", true).putBoolean("QUEST_NOTI", true).putBoolean("ACHIVEMENT_NOTI", false).commit();
        TalsavoSettingScreen screen = openSettings();
        assertEquals("Sound On", screen.txtSound.getText().toString());

        screen.imgSound.performClick();
        screen.imgNoti.performClick();
        screen.imgVibrate.performClick();
        assertEquals("Sound Off", screen.txtSound.getText().toString());
        assertEquals(R.drawable.ic_sound_off, shadowOf(screen.imgSound.getBackground()).getCreatedFromResId());
        assertEquals("Notification Off", screen.txtNoti.getText().toString());
        assertEquals(R.drawable.ic_notification_off, shadowOf(screen.imgNoti.getBackground()).getCreatedFromResId());
        // Vibrate is never set beforehand, so the expected label follows whatever value the tap
        // stored.
        assertEquals(PreferenceManager.isVibrate() ? "Vibrate On" : "Vibrate Off", screen.txtVibrate.getText().toString());

        // sound off: a tap plays nothing
        shadowOf(SoundEffects.soundPool).clearPlayed();
        screen.btn_connect.performClick();
        assertFalse(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.button_click));

        // notifications off: the quest alarm posts nothing
        fireAlarm(2);
        assertEquals(0, shadowOf(notices()).size());

        screen.imgNoti.performClick();
        fireAlarm(2);
        assertEquals(1, shadowOf(notices()).size());
    }

    @Test
    public void feedbackLinksRestoreAndClose() {
        TalsavoSettingScreen screen = openSettings();
        // with no mail app the tap changes nothing
        PreferenceManager.setOpenCounter(3);
        // With checkActivities(true), starting an Intent that nothing resolves fails. The feedback
        // tap then starts nothing and leaves the open counter at 3.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.imgFeedback.performClick();
        assertEquals(3, PreferenceManager.GetOpenCounter());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // A second passes before the next feedback tap, which then starts a mail Intent and resets
        // the open counter to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.imgFeedback.performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@company.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("235-The Bridge-Offline Feedback(Android V "));
        assertEquals(0, PreferenceManager.GetOpenCounter());

        screen.imgTerms.performClick();
        Intent terms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // The terms and privacy links open view Intents whose addresses differ only in their last
        // path segment, 2 and 3.
        assertEquals("http://www.configserver.example/home/GetConfiguration/2", terms.getDataString());
        screen.imgPrivacy.performClick();
        assertEquals("http://www.configserver.example/home/GetConfiguration/3", shadowOf(screen).getNextStartedActivity().getDataString());

        // restore: billing stand-in answers unpaid
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Restore with no stored purchase shows the not-purchased message, and the remove-ads flag
        // stays false; the dialog's first button closes it.
        screen.imgRestore.performClick();
        TextView message = screen.dialog.findViewById(R.id.dialog_message);
        assertEquals("You have not purchased any Pack", message.getText().toString());
        assertFalse(PreferenceManager.isRemoveAdPurchased());
        screen.dialog.findViewById(R.id.dialog_btn1).performClick();
        assertFalse(screen.dialog.isShowing());
        // a purchase that a test records is restored
        PreferenceManager.editor.putBoolean("removeAdPurchased1", true).commit();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.imgRestore.performClick();
        assertEquals("Remove Ads Successfully", ((TextView) screen.dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertTrue(PreferenceManager.isRemoveAdPurchased());

        screen.imgClose.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void firedAlarmsPostNoticesWhoseTapOpensTheLauncher() throws Exception {
        // Notifications are on, hourly is off, the quest notice is off and the achievement notice
        // is on; DATE and COLLECT_DB_DATE are stored as 0 before the alarms fire.
        PreferenceManager.editor.putBoolean("Notification", true).putBoolean("hourly", false)
                .putBoolean("QUEST_NOTI", false).putBoolean("ACHIVEMENT_NOTI", true)
                .putInt("DATE", 0).putInt("COLLECT_DB_DATE", 0).commit();
        notices().cancelAll();

        fireAlarm(0);
        Notification daily = shadowOf(notices()).getNotification(0);
        assertEquals(board.getString(R.string.daily_noti), shadowOf(daily).getContentText().toString());
        daily.contentIntent.send();
        // The notice's PendingIntent starts from the application, so the application shadow holds
        // the Intent it started: the splash screen, carrying the notice text as "msg".
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TalsavoSplash.class.getName(), tap.getComponent().getClassName());
        assertEquals(board.getString(R.string.daily_noti), tap.getStringExtra("msg"));

        fireAlarm(1);
        // The hourly alarm posts under the same id 0, replacing the daily notice. Its tap carries
        // "hourly" as msg, and the hourly preference turns from false to true.
        Notification hourly = shadowOf(notices()).getNotification(0);
        assertEquals(board.getString(R.string.daily_noti2), shadowOf(hourly).getContentText().toString());
        assertEquals("hourly", shadowOf(hourly.contentIntent).getSavedIntent().getStringExtra("msg"));
        assertTrue(PreferenceManager.isHourly());

        // achievement only: quest notice stays off
        notices().cancelAll();
        fireAlarm(3);
        // With the quest notice off, id 0 stays empty while the achievement notice appears under
        // id 1, and its tap carries "Quest".
        assertNull(shadowOf(notices()).getNotification(0));
        Notification achievement = shadowOf(notices()).getNotification(1);
        assertEquals(board.getString(R.string.achivement_noti), shadowOf(achievement).getContentText().toString());
        assertEquals("Quest", shadowOf(achievement.contentIntent).getSavedIntent().getStringExtra("msg"));
    }
}

package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The 2-3-5 table, opened the way TalsavoPlayOnTable opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class PlayingActivityTest {

    @Before
    public void setUp() {
        // what the launcher sets: screen sizes, typefaces, the player's and the bots' rows
        Robolectric.buildActivity(TalsavoSplash.class).create().destroy();
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, Playing_Activity.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        PreferenceManager.setChips(50000);
    }

    static ActivityController<Playing_Activity> open(int boot) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Playing_Activity.class);
        intent.putExtra("mode", 235);
        intent.putExtra("bootval", boot);
        return Robolectric.buildActivity(Playing_Activity.class, intent).setup();
    }

    /** Waits for the round timer's thread, then runs what it posted to the main looper. */
    static void tick(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    @Test
    public void opensTableWithThreePlayersAndCountdown() throws Exception {
        Playing_Activity table = open(100).get();
        assertEquals(View.VISIBLE, table.findViewById(R.id.activity_playing_).getVisibility());
        assertEquals(PreferenceManager.getShortName(PreferenceManager.getUserName()), table.bottom_user_name_view.getText().toString());
        String left = table.leftNameText.getText().toString(), right = table.rightNameText.getText().toString();
        assertTrue(left, Arrays.asList(TalsavoSplash.BOT_NAMES).contains(left));
        assertTrue(right, Arrays.asList(TalsavoSplash.BOT_NAMES).contains(right) && !right.equals(left));
        tick(1500);
        assertEquals(View.VISIBLE, table.messageText.getVisibility());
        assertTrue(table.messageText.getText().toString(), table.messageText.getText().toString().startsWith("New round will start in"));
        table.roundTimer.cancel();
    }
}

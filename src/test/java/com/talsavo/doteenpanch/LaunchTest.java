/*
 * Starts the app from its launcher activity and checks that it reaches the dashboard with its
 * default chips, player name, screen size and other users. The static launch method is the shared
 * entry point that the other tests call.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.game.GameUtils;
import app.game.UserDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LaunchTest {

    /** Starts the launcher as Android does and runs the looper until the dashboard is shown. */
    public static TalsavoDashBoard launch() throws InterruptedException {
        TalsavoSplash splash = Robolectric.buildActivity(TalsavoSplash.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Intent next = null;
        // Each pass sleeps 50 ms of real time and also advances the main looper by 50 ms, so both
        // real-time waits and posted messages can complete. There are at most 100 passes, or about
        // five seconds in all.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash).getNextStartedActivity();
        }
        // If nothing was started within the loop, next is still null, and this line fails with a
        // NullPointerException rather than an assertion message.
        assertEquals(TalsavoDashBoard.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(TalsavoDashBoard.class, next).setup().get();
    }

    @Test
    public void launcherOpensDashboardShowingChipsAndPlayer() throws Exception {
        TalsavoDashBoard board = launch();
        assertEquals("10,000", ((TextView) board.findViewById(R.id.dash_chips)).getText().toString());
        assertEquals("Me", ((TextView) board.findViewById(R.id.dash_name)).getText().toString());
        assertEquals(1280, GameUtils.screenWidth);
        assertEquals(720, GameUtils.screenHeight);
        // At mdpi one dp is one pixel, so on this 1280x720 screen scaling returns its input: 360
        // stays 360, and 600 stays 600.
        assertEquals(360, GameUtils.scaleWidth(360));
        assertEquals(600, GameUtils.scaleHeight(600));
        assertTrue(new UserDatabase(board).getOtherUsers(0, 0).size() >= 2);
    }
}

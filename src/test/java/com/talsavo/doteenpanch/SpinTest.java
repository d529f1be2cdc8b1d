/*
 * Robolectric tests for the spin wheel dialog opened from the dashboard. The spin helper taps the
 * wheel's button and advances the clock eight seconds so the wheel stops. It then checks that the
 * reward is one of the dialog's rewardValues, that chips rose by exactly that reward, and that the
 * result dialog names it. Without a network the tap shows a no-internet dialog and the balance
 * stays at 10000.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.spin.SpinDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SpinTest {

    static int spin(TalsavoDashBoard board) {
        long before = PreferenceManager.getChips();
        // spinButton is a static field of SpinDialog, so it refers to the button of the dialog
        // built last.
        SpinDialog.spinButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        int reward = board.spinDialog.reward;
        assertTrue(Arrays.stream(board.spinDialog.rewardValues).anyMatch(r -> r == reward));
        assertEquals(before + reward, PreferenceManager.getChips());
        assertEquals("You Got " + reward + " Chips", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
        // Dismisses the result dialog, so the next spin's getLatestDialog returns that spin's
        // result.
        ShadowDialog.getLatestDialog().dismiss();
        return reward;
    }

    @Test
    public void eachSpinCreditsTheSectorWhereTheWheelStops() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        board.findViewById(R.id.dash_spin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(board.spinDialog.dialog.isShowing());
        int first = spin(board);
        // The button is enabled again after a spin stops, which is what allows the second spin.
        assertTrue(SpinDialog.spinButton.isEnabled());
        spin(board);
        // The dashboard label shows the balance with commas, so they are removed before comparing
        // it to the stored chips.
        assertEquals(PreferenceManager.getChips(), Long.parseLong(((TextView) board.findViewById(R.id.dash_chips)).getText().toString().replace(",", "")));
        board.spinDialog.dialog.findViewById(R.id.close_spin).performClick();
        assertFalse(board.spinDialog.dialog.isShowing());
        assertNotEquals(0, first);
    }

    @Test
    public void withoutNetworkTheWheelDoesNotTurn() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        // A null active network makes the app see no connection when the spin button is tapped.
        shadowOf((ConnectivityManager) board.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        board.findViewById(R.id.dash_spin).performClick();
        SpinDialog.spinButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals("No Internet Available", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(10000, PreferenceManager.getChips());
    }
}

/*
 * Robolectric tests for the rating screen opened from the dashboard. A rating is chosen by tapping
 * a star layout and is acted on by the submit button: five stars open the store page and one star
 * opens a mail chooser. The feedback button also opens the mail chooser. Each path that starts an
 * intent adds one to the rating count, and setUp resets the count and the rated flag before every
 * test.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RateUsTest {

    TalsavoDashBoard board;

    @Before
    public void setUp() throws Exception {
        board = LaunchTest.launch();
        // Drops anything the launch started, so openRateUs reads the Intent that its own tap
        // built.
        shadowOf(board).clearNextStartedActivities();
        PreferenceManager.setRateCount(0);
        PreferenceManager.setRateUs(false);
    }

    /**
     * Taps the dashboard's rate button and shows the rating screen with the Intent that tap
     * started.
     */
    TalsavoRateUs openRateUs() {
        board.findViewById(R.id.dash_rate).performClick();
        return Robolectric.buildActivity(TalsavoRateUs.class, shadowOf(board).getNextStartedActivity()).setup().get();
    }

    @Test
    public void fiveStarsOpenTheStoreAndCountTheRating() {
        TalsavoRateUs rate = openRateUs();
        // With no rating chosen, submit neither finishes the screen nor starts anything.
        rate.submitButton.performClick();
        assertFalse(rate.isFinishing());
        assertNull(shadowOf(rate).getNextStartedActivity());

        rate.fiveStarLayout.performClick();
        // Choosing five stars shows the fifth icon and hides the one-star icon; choosing one star
        // afterwards reverses this.
        assertEquals(View.VISIBLE, rate.fiveStarIcon5.getVisibility());
        assertEquals(View.GONE, rate.oneStarIcon.getVisibility());
        rate.submitButton.performClick();
        Intent store = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + rate.getPackageName(), store.getDataString());
        assertEquals(1, PreferenceManager.getRateCount());
        assertTrue(PreferenceManager.isRateUs());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void oneStarAndFeedbackOpenTheEmail() {
        TalsavoRateUs rate = openRateUs();
        rate.fiveStarLayout.performClick();
        rate.oneStarLayout.performClick();
        assertEquals(View.GONE, rate.fiveStarIcon1.getVisibility());
        assertEquals(View.VISIBLE, rate.oneStarIcon.getVisibility());
        rate.submitButton.performClick();
        Intent chooser = shadowOf(rate).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send Intent in EXTRA_INTENT, where the recipient list can be
        // read.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("info@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(1, PreferenceManager.getRateCount());

        // ReminderCount is written straight through the editor so the test can see the feedback
        // path reset it to 0; the default of -1 would reveal a missing key.
        PreferenceManager.editor.putInt("ReminderCount", 3).commit();
        TalsavoRateUs again = openRateUs();
        again.feedbackButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(again).getNextStartedActivity().getAction());
        // The count reaches 2 because the one-star submit on the first screen already added 1, and
        // it persists across screens.
        assertEquals(2, PreferenceManager.getRateCount());
        assertEquals(0, PreferenceManager.prefs.getInt("ReminderCount", -1));
        assertTrue(again.isFinishing());
    }
}

/*
 * Robolectric tests of the daily-bonus screen opened from the dashboard. The collected helper
 * rewrites the stored streak count and the last-collect day, so each test picks which day is
 * "Today" before it opens the screen. Collecting is checked in three places: the screen's
 * count-up, the dashboard's chip counter and the UserDatabase row. The tests also check that the
 * video doubles the reward and that each flying coin ends on the chip counter.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;

import app.game.GameUtils;
import app.game.UserDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class TalsavoDailyBonusTest {

    private TalsavoDashBoard board;

    @Before
    public void setUp() throws InterruptedException {
        board = LaunchTest.launch();
    }

    /** Marks the last collect as made the given number of days ago, with the given streak count. */
    private static void collected(int daysAgo, int count) {
        // Example: daysAgo 1 with count 2 records that two days were collected, the last one
        // yesterday, so day 3 is shown as today.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        PreferenceManager.setDbCount(count);
        // Stores the day of the year and the day of the month, and commit() writes them before the
        // screen is opened.
        PreferenceManager.editor.putInt("DB_COLLECT_DAY", day.get(Calendar.DAY_OF_YEAR)).commit();
        PreferenceManager.setDbDate(day.get(Calendar.DATE));
    }

    /** Opens the daily bonus from the dashboard's button. */
    private TalsavoDailyBonus openBonus() {
        board.findViewById(R.id.dash_daily).performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        assertEquals(TalsavoDailyBonus.class.getName(), intent.getComponent().getClassName());
        TalsavoDailyBonus bonus = Robolectric.buildActivity(TalsavoDailyBonus.class, intent).setup().get();
        // The buttons ignore taps within a second of the last one, counted from boot.
        idleFor(1000);
        return bonus;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Reads the balance from the user's database row, apart from PreferenceManager, so the tests
     * can check that both were updated.
     */
    private String storedChips() {
        return new UserDatabase(board).getUser(PreferenceManager.getUserID()).get(GameUtils.getInstance().chipsKey);
    }

    /** Collects today's chips, waits for the count-up to end on the new balance, and closes. */
    private void collect(TalsavoDailyBonus bonus, String balance) throws InterruptedException {
        bonus.findViewById(R.id.btncollect).performClick();
        // The particle burst draws over the screen's own layout.
        assertEquals(2, ((ViewGroup) bonus.findViewById(android.R.id.content)).getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to 30 times 100 ms of real time for the count-up to reach the balance, idling
        // the main looper after each sleep so that queued text updates run.
        for (int i = 0; i < 30 && !balance.equals(text(bonus, R.id.btnchip)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(balance, text(bonus, R.id.btnchip));
        assertFalse(bonus.findViewById(R.id.btnVideo).isEnabled());
        // Two more seconds of looper time let the screen close itself and update the dashboard's
        // counter.
        idleFor(2000);
        assertTrue(bonus.isFinishing());
        assertEquals(balance, text(board, R.id.dash_chips));
    }

    @Test
    public void showsTheStreak() {
        collected(1, 2);
        TalsavoDailyBonus bonus = openBonus();

        assertEquals("Collected", text(bonus, R.id.tvday1));
        assertEquals("Collected", text(bonus, R.id.tvday2));
        assertEquals("Today", text(bonus, R.id.tvday3));
        assertEquals("Tomorrow", text(bonus, R.id.tvday4));
        // Day 3 pays 500 chips, and txtCoin2 shows twice today's reward (1000), as 200 does for
        // day 1's 100.
        assertEquals("500 Chips", text(bonus, R.id.tvinnerchip3));
        assertEquals("1000", text(bonus, R.id.txtCoin2));
    }

    @Test
    public void collectsDayOneThenDayTwo() throws InterruptedException {
        TalsavoDailyBonus bonus = openBonus();
        assertEquals("Today", text(bonus, R.id.tvday1));
        // The launch balance of 10,000 plus day 1's 100, formatted with a grouping comma.
        collect(bonus, "10,100");
        assertEquals(10100, PreferenceManager.getChips());
        assertEquals("10100", storedChips());

        // Moves the collect back to yesterday and keeps the count, so day 2 becomes today: 10,100
        // plus 250 gives 10,350.
        collected(1, PreferenceManager.getDbCount());
        bonus = openBonus();
        assertEquals("Today", text(bonus, R.id.tvday2));
        collect(bonus, "10,350");
        assertEquals(10350, PreferenceManager.getChips());
        assertEquals("10350", storedChips());
    }

    @Test
    public void theVideoDoublesTheBonus() {
        TalsavoDailyBonus bonus = openBonus();
        assertEquals("200", text(bonus, R.id.txtCoin2));
        bonus.findViewById(R.id.btnVideo).performClick();
        // The video counts as watched at once, so after 600 ms the doubled 200 is credited, giving
        // 10,200, and the streak advances to 1.
        idleFor(600);

        assertTrue(bonus.isFinishing());
        assertEquals("10,200", text(board, R.id.dash_chips));
        assertEquals("10200", storedChips());
        assertEquals(1, PreferenceManager.getDbCount());
    }

    @Test
    public void aMissedDayRestartsTheStreak() {
        // A last collect two days ago breaks the streak, so the count returns to 0 and day 1 is
        // today again.
        collected(2, 3);
        TalsavoDailyBonus bonus = openBonus();

        assertEquals("Today", text(bonus, R.id.tvday1));
        assertEquals(0, PreferenceManager.getDbCount());
    }

    @Test
    public void theCoinsFlyFromTodaysChipToTheChipCounter() {
        TalsavoDailyBonus bonus = openBonus();
        bonus.findViewById(R.id.btncollect).performClick();

        View coin = bonus.pProgress[0];
        assertEquals(View.VISIBLE, coin.getVisibility());
        FrameLayout.LayoutParams start = (FrameLayout.LayoutParams) coin.getLayoutParams();
        Animation flight = coin.getAnimation();
        // Initialising with 1-pixel sizes and a start time of 0 lets the test read the translation
        // at the animation's end, at its offset plus its duration.
        flight.initialize(1, 1, 1, 1);
        flight.setStartTime(0);
        Transformation end = new Transformation();
        flight.getTransformation(flight.getStartOffset() + flight.getDuration(), end);
        float[] move = new float[9];
        end.getMatrix().getValues(move);
        int[] frame = new int[2];
        bonus.frmInner[0].getLocationOnScreen(frame);
        int[] counter = new int[2];
        bonus.btnChip.getLocationOnScreen(counter);

        // The coin's final position is the frame's position on screen plus its margins plus the
        // end translation, and it must land within 1 pixel of the counter.
        assertEquals(counter[0], frame[0] + start.leftMargin + move[Matrix.MTRANS_X], 1f);
        assertEquals(counter[1], frame[1] + start.topMargin + move[Matrix.MTRANS_Y], 1f);
    }
}

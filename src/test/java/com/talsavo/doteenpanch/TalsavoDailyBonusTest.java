package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.game.GameUtils;
import app.game.UserDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class TalsavoDailyBonusTest {

    private final List<Message> sent = new ArrayList<>();
    private UserDatabase db;

    @Before
    public void setUp() {
        PreferenceManager.editor.clear().commit();
        GameUtils.displayWidth = GameUtils.screenHeight = 720;
        GameUtils.viewportHeight = GameUtils.screenWidth = 1280;
        TalsavoDashBoard.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(Message.obtain(msg));
            }
        };
        db = new UserDatabase(RuntimeEnvironment.getApplication());
        GameUtils keys = GameUtils.getInstance();
        HashMap<String, String> user = new HashMap<>();
        user.put(keys.idSuffix, PreferenceManager.getUserId());
        user.put(keys.chipsKey, "10000");
        db.insertUser(user);
    }

    /** Opens the screen as the dashboard does on the given day of the year. */
    private TalsavoDailyBonus open(int dayOfYear) {
        GameUtils.getInstance().playerCount = dayOfYear;
        GameUtils.getInstance().roundIndex = PreferenceManager.getDbCount();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TalsavoDailyBonus.class);
        TalsavoDailyBonus bonus = Robolectric.buildActivity(TalsavoDailyBonus.class, intent).setup().get();
        // The buttons ignore taps within a second of the last one, counted from boot.
        idleFor(1000);
        return bonus;
    }

    private static String text(TalsavoDailyBonus bonus, int id) {
        return ((TextView) bonus.findViewById(id)).getText().toString();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String storedChips() {
        return db.getUser(PreferenceManager.getUserId()).get(GameUtils.getInstance().chipsKey);
    }

    /** Collects today's chips and waits for the chip count-up to end on the new balance. */
    private void collect(TalsavoDailyBonus bonus, String balance) throws InterruptedException {
        bonus.findViewById(R.id.btncollect).performClick();
        // The particle burst draws over the screen's own layout.
        assertEquals(2, ((ViewGroup) bonus.findViewById(android.R.id.content)).getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 30 && !balance.equals(text(bonus, R.id.btnchip)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(balance, text(bonus, R.id.btnchip));
    }

    @Test
    public void showsTheStreak() {
        PreferenceManager.setDbCount(2);
        PreferenceManager.editor.putInt("DB_COLLECT_DAY", 99).commit();
        TalsavoDailyBonus bonus = open(100);

        assertEquals("Collected", text(bonus, R.id.tvday1));
        assertEquals("Collected", text(bonus, R.id.tvday2));
        assertEquals("Today", text(bonus, R.id.tvday3));
        assertEquals("Tomorrow", text(bonus, R.id.tvday4));
        assertEquals("500 Chips", text(bonus, R.id.tvinnerchip3));
        assertEquals("1000", text(bonus, R.id.txtCoin2));
    }

    @Test
    public void collectsDayOneThenDayTwo() throws InterruptedException {
        TalsavoDailyBonus bonus = open(100);
        assertEquals("Today", text(bonus, R.id.tvday1));
        collect(bonus, "10,100");
        assertEquals(10100, PreferenceManager.getChips());
        assertEquals("10100", storedChips());
        assertEquals(7777, sent.get(0).what);
        assertEquals(100, sent.get(0).arg1);
        assertFalse(bonus.findViewById(R.id.btnVideo).isEnabled());
        idleFor(2000);
        assertTrue(bonus.isFinishing());

        bonus = open(101);
        assertEquals("Today", text(bonus, R.id.tvday2));
        collect(bonus, "10,350");
        assertEquals(10350, PreferenceManager.getChips());
        assertEquals("10350", storedChips());
        assertEquals(2, sent.size());
        assertEquals(250, sent.get(1).arg1);
    }

    @Test
    public void videoAsksTheDashboardForDouble() {
        TalsavoDailyBonus bonus = open(100);
        assertEquals("200", text(bonus, R.id.txtCoin2));
        bonus.findViewById(R.id.btnVideo).performClick();
        idleFor(600);

        assertEquals(7500, sent.get(0).what);
        assertEquals(100L, sent.get(0).obj);
        assertEquals(1, PreferenceManager.getDbCount());
        assertEquals(100, PreferenceManager.getDbCollectDay());
        assertTrue(bonus.isFinishing());
    }

    @Test
    public void aMissedDayRestartsTheStreak() {
        PreferenceManager.setDbCount(3);
        PreferenceManager.editor.putInt("DB_COLLECT_DAY", 98).commit();
        TalsavoDailyBonus bonus = open(100);

        assertEquals("Today", text(bonus, R.id.tvday1));
        assertEquals(0, PreferenceManager.getDbCount());
    }

    @Test
    public void theCoinsFlyFromTodaysChipToTheChipCounter() {
        TalsavoDailyBonus bonus = open(100);
        bonus.findViewById(R.id.btncollect).performClick();

        View coin = bonus.pProgress[0];
        assertEquals(View.VISIBLE, coin.getVisibility());
        FrameLayout.LayoutParams start = (FrameLayout.LayoutParams) coin.getLayoutParams();
        Animation flight = coin.getAnimation();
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

        assertEquals(counter[0], frame[0] + start.leftMargin + move[Matrix.MTRANS_X], 1f);
        assertEquals(counter[1], frame[1] + start.topMargin + move[Matrix.MTRANS_Y], 1f);
    }
}

/*
 * Drives the dashboard activity under Robolectric, launching it each time through
 * LaunchTest.launch(). Tests check which screens its buttons start and with what extras. They
 * check how messages sent to its static handler change chips and popups, and how its dialogs and
 * timers behave. Chips are read from PreferenceManager, which holds 10,000 after a launch here,
 * and the label is compared with its grouping commas.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.game.GameUtils;
import app.slots.SlotMachineActivity;

/**
 * The mdpi qualifier sets density 1, so dp and pixel sizes are equal in layouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class DashboardTest {

    static String chips(TalsavoDashBoard board) {
        return ((TextView) board.findViewById(R.id.dash_chips)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue and gives null
     * when the click started nothing.
     */
    static Intent click(TalsavoDashBoard board, int id) {
        board.findViewById(id).performClick();
        return shadowOf(board).getNextStartedActivity();
    }

    /**
     * Besides each target screen, this checks the extras passed along. Profile gets "playing"
     * false, quest gets "quest" true and achievement gets it false. The daily bonus copies the
     * stored count into GameUtils' roundIndex. Slots gets the chips as a long extra and a "data"
     * string.
     */
    @Test
    public void buttonsOpenTheirScreensWithTheirExtras() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        assertEquals(TalsavoPlayOnTable.class.getName(), click(board, R.id.dash_play).getComponent().getClassName());
        Intent daily = click(board, R.id.dash_daily);
        assertEquals(TalsavoDailyBonus.class.getName(), daily.getComponent().getClassName());
        assertEquals(PreferenceManager.getDbCount(), GameUtils.getInstance().roundIndex);
        assertFalse(click(board, R.id.dash_profile).getBooleanExtra("playing", true));
        assertTrue(click(board, R.id.dash_quest).getBooleanExtra("quest", false));
        assertFalse(click(board, R.id.dash_achievement).getBooleanExtra("quest", true));
        assertEquals(TalsavoSettingScreen.class.getName(), click(board, R.id.dash_settings).getComponent().getClassName());
        assertEquals(TalsavoRateUs.class.getName(), click(board, R.id.dash_rate).getComponent().getClassName());
        assertEquals(TalsavoLearnToPlay.class.getName(), click(board, R.id.dash_learn).getComponent().getClassName());
        assertFalse(click(board, R.id.dash_help).getBooleanExtra("DATA", true));
        Intent slots = click(board, R.id.dash_slots);
        assertEquals(SlotMachineActivity.class.getName(), slots.getComponent().getClassName());
        assertEquals(10000L, slots.getLongExtra("chips", 0));
        assertNotNull(slots.getStringExtra("data"));
    }

    /**
     * The clock read resets the thread's animation time, as in the slot machine test's setUp. The
     * stake of 150 is 15 lines at 10, so the dashboard's data starts the bet at 10 per line. After
     * 20 s the spin has ended, and onResume must redraw the label from the stored count.
     */
    @Test
    public void slotMachineFromTheDashboardTakesItsStakeAndTheDashboardFollows() throws Exception {
        AnimationUtils.currentAnimationTimeMillis();
        TalsavoDashBoard board = LaunchTest.launch();
        Intent intent = click(board, R.id.dash_slots);
        SlotMachineActivity slots = Robolectric.buildActivity(SlotMachineActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        slots.spinButton.performClick();
        assertEquals(10000 - 15 * 10, PreferenceManager.getChips());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        board.onResume();
        assertEquals(PreferenceManager.getChips(), Long.parseLong(chips(board).replace(",", "")));
    }

    /**
     * Message 2999 shows the popup frame. The video button closes it and adds VIDEO_REWARD, and
     * the label then reads 10,500. The second half registers one activity that accepts text/plain
     * ACTION_SEND, so the chooser has an item at index 0. The share is started for a result and
     * raises the quest share counter to 1.
     */
    @Test
    public void freeChipsPopupPaysItsVideoAndSharesThroughTheChooser() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        TalsavoDashBoard.handler.sendEmptyMessage(2999);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, board.dialogFrame.getVisibility());
        board.findViewById(R.id.dash_popup_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, board.dialogFrame.getVisibility());
        assertEquals(10000 + TalsavoDashBoard.VIDEO_REWARD, PreferenceManager.getChips());
        assertEquals("10,500", chips(board));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("Reward Bonus", ((TextView) reward.findViewById(R.id.dialog_title)).getText().toString());

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(board.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.chat", "com.example.chat.Share"));
        shadowOf(board.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.chat", "com.example.chat.Share"), new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        TalsavoDashBoard.handler.sendEmptyMessage(2999);
        shadowOf(Looper.getMainLooper()).idle();
        board.findViewById(R.id.dash_popup_share).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(chooser).clickOnItem(0);
        Intent started = shadowOf(board).getNextStartedActivityForResult().intent;
        assertEquals("com.example.chat", started.getPackage());
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals(1, PreferenceManager.getQuestShare());
    }

    @Test
    public void withoutNetworkTheVideoShowsTheNotice() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        ConnectivityManager manager = (ConnectivityManager) board.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network is what the video button reads as offline, so it shows the notice
        // and pays nothing.
        shadowOf(manager).setActiveNetworkInfo(null);
        board.findViewById(R.id.dash_video).performClick();
        assertEquals("No Internet Available", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(10000, PreferenceManager.getChips());
    }

    /**
     * A click before the timer runs out pays nothing. After 30 s the countdown reads between 00:20
     * and 00:39. After 61 s in all the target is animating, and one click pays MAGIC_REWARD, stops
     * the animation and records one pending win.
     */
    @Test
    public void magicBonusCountsDownThenCollectsItsChips() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        assertFalse(board.isAnimating);
        board.coinTarget.performClick();
        assertEquals(10000, PreferenceManager.getChips());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(board.timerText.getText().toString().matches("00:[23][0-9]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(board.isAnimating);
        board.coinTarget.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10000 + TalsavoDashBoard.MAGIC_REWARD, PreferenceManager.getChips());
        assertFalse(board.isAnimating);
        assertEquals(1, board.appConfig.pendingWins);
    }

    /**
     * Message 8888 redraws the label from the stored 12,000. Message 7500 adds the Long it
     * carries, 12,000 + 250. Message 7000 shows the popup frame.
     */
    @Test
    public void messagesFromOtherScreensUpdateTheChips() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        PreferenceManager.setChips(12000);
        TalsavoDashBoard.handler.sendEmptyMessage(8888);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12,000", chips(board));
        TalsavoDashBoard.handler.obtainMessage(7500, Long.valueOf(250)).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12500, PreferenceManager.getChips());
        TalsavoDashBoard.handler.sendEmptyMessage(7000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, board.dialogFrame.getVisibility());
    }

    /**
     * One launch is made and finished. The first-time flag is then written straight through the
     * editor and the open counter set to 4, so the next launch shows the rate prompt. Its btn31
     * closes it and resets the counter to 0. Its btn11 opens an ACTION_VIEW intent and sets the
     * rate flag.
     */
    @Test
    public void ratePromptAppearsOnTheFifthOpeningAndLaterResetsIt() throws Exception {
        LaunchTest.launch().finish();
        PreferenceManager.editor.putInt("FIRST_TIME", 1).commit();
        PreferenceManager.setOpenCounter(4);
        TalsavoDashBoard board = LaunchTest.launch();
        assertTrue(board.dialog3.isShowing());
        board.dialog3.findViewById(R.id.dialog_btn31).performClick();
        assertFalse(board.dialog3.isShowing());
        assertEquals(0, PreferenceManager.GetOpenCounter());
        board.showRatePrompt();
        board.dialog3.findViewById(R.id.dialog_btn11).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(board).getNextStartedActivity().getAction());
        assertTrue(PreferenceManager.isRateUs());
    }

    /**
     * On the first launch, btn1 of the welcome dialog opens learn-to-play and leaves the
     * first-time value at 0, so the dialog returns on the next launch. There btn2 closes it,
     * stores 1 and shows the tooltip. A third launch has no dialog.
     */
    @Test
    public void firstLaunchWelcomesThePlayerOnce() throws Exception {
        TalsavoDashBoard first = LaunchTest.launch();
        TalsavoDashBoard.getDialog(first).findViewById(R.id.dialog_btn1).performClick();
        assertEquals(TalsavoLearnToPlay.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, PreferenceManager.getFirstTime());
        first.finish();
        TalsavoDashBoard board = LaunchTest.launch();
        Dialog welcome = TalsavoDashBoard.getDialog(board);
        assertTrue(welcome.isShowing());
        welcome.findViewById(R.id.dialog_btn2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(welcome.isShowing());
        assertEquals(1, PreferenceManager.getFirstTime());
        assertEquals(View.VISIBLE, board.proToolTipText.getVisibility());
        board.finish();
        assertEquals(null, TalsavoDashBoard.getDialog(LaunchTest.launch()));
    }

    /**
     * Back opens a confirmation instead of finishing, and its btn1 finishes the dashboard.
     */
    @Test
    public void backAsksBeforeLeaving() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        board.onBackPressed();
        assertFalse(board.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn1).performClick();
        assertTrue(board.isFinishing());
    }
}

/*
 * Robolectric tests that drive the dashboard from LaunchTest.launch() to the quest and achievement
 * screens and read each grid row's title, progress, reward and claim button. Progress comes from
 * counters kept through PreferenceManager, so it carries across every screen opened within one
 * test. A screen reads those counters when it is built, which is why each test reopens a screen
 * with open after changing progress instead of reusing an older one. The watchVideo and winning
 * steps, the claim taps and SettingsTest.fireAlarm are the ways the tests move those counters and
 * check what follows from them.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class QuestTest {

    /** Taps a dashboard button and shows the quest screen with the Intent that the tap built. */
    static TalsavoQuestAchivement open(TalsavoDashBoard board, int button) {
        // The tap must start exactly one activity, because getNextStartedActivity consumes the
        // Intent it returns; every call to open therefore needs its own tap.
        board.findViewById(button).performClick();
        Intent intent = shadowOf(board).getNextStartedActivity();
        // setup() runs the create, start and resume steps, so the grid is filled before any row is
        // read.
        TalsavoQuestAchivement screen = Robolectric.buildActivity(TalsavoQuestAchivement.class, intent).setup().get();
        // The screen's taps count only a second after the clock's start (SystemClock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /**
     * getChildAt counts the grid's child views, not adapter positions; the two agree here only
     * because the grid is never scrolled and the large landscape screen lays out the rows that are
     * read.
     */
    static View row(TalsavoQuestAchivement screen, int i) {
        return ((GridView) screen.findViewById(R.id.questdata)).getChildAt(i);
    }

    static View claim(TalsavoQuestAchivement screen, int i) {
        return row(screen, i).findViewById(R.id.quest_claim);
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Watches the rewarded video from the dashboard's free-chips popup. */
    static void watchVideo(TalsavoDashBoard board) {
        // Advances the clock before the dashboard taps, as open does for the quest screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        board.findViewById(R.id.dash_free_chips).performClick();
        board.findViewById(R.id.dash_popup_video).performClick();
        // Runs the callbacks that the video posted, so the watched-video count is stored before
        // the caller opens a screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void questsAndAchievementsListTitleProgressAndReward() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        TalsavoQuestAchivement quests = open(board, R.id.dash_quest);
        assertEquals("Quest", ((TextView) quests.findViewById(R.id.tvTitle)).getText().toString());
        View won = row(quests, 1);
        assertEquals("2-3-5 Winner", text(won, R.id.quest_title));
        assertEquals("Wins 0/1", text(won, R.id.quest_progress));
        assertEquals("500", text(won, R.id.quest_reward));
        assertFalse(won.findViewById(R.id.quest_claim).isEnabled());

        TalsavoQuestAchivement achievements = open(board, R.id.dash_achievement);
        assertEquals("Achievement", ((TextView) achievements.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Sharer", text(row(achievements, 5), R.id.quest_title));
        assertEquals("Shares 0/5", text(row(achievements, 5), R.id.quest_progress));
        assertEquals("2,000", text(row(achievements, 5), R.id.quest_reward));
    }

    @Test
    public void watchingAVideoAndWinningAGameMoveTheirQuests() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        watchVideo(board);
        // A game of 7-8 from the table screen; its last scores are set so that the user wins, and
        // the game settles them as it does at a game's end.
        TalsavoPlayOnTable table = TableTest.open(board);
        table.findViewById(R.id.mode78).performClick();
        TableTest.cell(table, 0).performClick();
        PlayingMode78 game = Robolectric.buildActivity(PlayingMode78.class, shadowOf(table).getNextStartedActivity()).setup().get();
        // Moves the clock just past a second so the game screen has started before the test takes
        // over its state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Stops the round timer so it cannot change the round or the grid while the test sets them
        // by hand.
        game.roundTimer.cancel();
        // The round is set to the last one so that showScoreboard settles the game as finished.
        game.roundNumber = game.maxRounds - 1;
        game.gameState.cardGrid[0][0] = 10;
        game.showScoreboard(true);

        TalsavoQuestAchivement quests = open(board, R.id.dash_quest);
        assertEquals("Videos 1/1", text(row(quests, 4), R.id.quest_progress));
        assertTrue(claim(quests, 4).isEnabled());
        assertEquals("Wins 1/1", text(row(quests, 2), R.id.quest_progress));
        assertTrue(claim(quests, 2).isEnabled());
        // Row 1 still needs a 2-3-5 win.
        assertFalse(claim(quests, 1).isEnabled());

        TalsavoQuestAchivement achievements = open(board, R.id.dash_achievement);
        assertEquals("Wins 1/5", text(row(achievements, 2), R.id.quest_progress));
        assertFalse(claim(achievements, 2).isEnabled());
    }

    @Test
    public void claimingPaysOnceAndTheDashboardShowsTheChips() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        watchVideo(board);
        long before = PreferenceManager.getChips();
        TalsavoQuestAchivement quests = open(board, R.id.dash_quest);

        // checkedPerformClick fails unless the button is enabled and clickable, and returns
        // whether the click was handled.
        assertTrue(shadowOf(claim(quests, 4)).checkedPerformClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 500, PreferenceManager.getChips());
        // The dashboard's chip label updates without being rebuilt, and formatChips gives the same
        // format it uses.
        assertEquals(board.formatChips(before + 500), ((TextView) board.findViewById(R.id.dash_chips)).getText().toString());
        assertEquals("Videos 0/3", text(row(quests, 4), R.id.quest_progress));
        assertEquals("1,000", text(row(quests, 4), R.id.quest_reward));
        assertFalse(claim(quests, 4).isEnabled());
        // A new screen reads the stored state, so this shows that the claim was saved and not only
        // applied to the open view.
        assertFalse(claim(open(board, R.id.dash_quest), 4).isEnabled());
    }

    @Test
    public void theAlarmPostsTheQuestAndAchievementNoticesWhileOneCanBeClaimed() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        watchVideo(board);
        TalsavoQuestAchivement quests = open(board, R.id.dash_quest);
        SettingsTest.fireAlarm(2);
        assertEquals(1, shadowOf(SettingsTest.notices()).size());
        claim(quests, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsTest.notices().cancelAll();
        SettingsTest.fireAlarm(2);
        assertEquals(0, shadowOf(SettingsTest.notices()).size());

        for (int i = 0; i < 5; i++) {
            // Five wins reach the first target of achievement row 1, which counts wins through
            // setQuestWongame.
            PreferenceManager.setQuestWongame(PreferenceManager.getQuestWongame() + 1);
        }
        TalsavoQuestAchivement achievements = open(board, R.id.dash_achievement);
        SettingsTest.fireAlarm(3);
        assertEquals(1, shadowOf(SettingsTest.notices()).size());
        claim(achievements, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsTest.notices().cancelAll();
        SettingsTest.fireAlarm(3);
        assertEquals(0, shadowOf(SettingsTest.notices()).size());
    }

    @Test
    public void claimingAnAchievementMovesItToItsNextTier() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        for (int i = 0; i < 5; i++) {
            // Playing_Activity's call at the end of each won game of 2-3-5
            PreferenceManager.setQuestWongame(PreferenceManager.getQuestWongame() + 1);
        }
        long before = PreferenceManager.getChips();
        TalsavoQuestAchivement achievements = open(board, R.id.dash_achievement);
        assertTrue(shadowOf(claim(achievements, 1)).checkedPerformClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 2000, PreferenceManager.getChips());
        assertEquals("Wins 5/25", text(row(achievements, 1), R.id.quest_progress));
        assertFalse(claim(achievements, 1).isEnabled());
    }

    @Test
    public void courtBidsSetOnTheDashboardPanelMoveDailyQuestZero() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        ((RadioButton) board.findViewById(R.id.rdbtnGin)).setChecked(true);
        EditText input = board.findViewById(R.id.dash_quest_input);
        // more digits than an int holds only ask for digits again
        input.setText("99999999999");
        board.findViewById(R.id.dash_quest_save).performClick();
        // The rejection shows up only as the hint, so the hint is what the test checks.
        assertEquals("Please Enter Digits", input.getHint().toString());
        input.setText("1");
        board.findViewById(R.id.dash_quest_save).performClick();

        View court = row(open(board, R.id.dash_quest), 0);
        assertEquals("Courts 1/1", text(court, R.id.quest_progress));
        assertTrue(court.findViewById(R.id.quest_claim).isEnabled());
    }
}

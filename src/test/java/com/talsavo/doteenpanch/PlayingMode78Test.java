/*
 * Robolectric tests that drive the 7-8 game screen from the launcher and play it by clicking views
 * and advancing the main looper's clock. They read the activity's fields, the stored chips and the
 * user's stats to check the deal, the trump choice, tricks, withdrawals, scoring, the final
 * settlement, the menu, the timed magic box and the out-of-chips path. The helpers build on each
 * other: openTable reaches the game, and dealAndChooseTrump waits for the deal and picks a trump.
 * playRound then repeats throwCard (with legalCard) and withdrawOne until the round's scoreboard
 * dialog shows. Tests that check messages to the dashboard swap TalsavoDashBoard.handler for a
 * capturing handler and set it back to null at the end.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.GameUtils;
import app.game.UserDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class PlayingMode78Test {
    /**
     * The process-wide default handler, captured before each test and restored after it, so a
     * handler set while a test runs does not carry over into later tests.
     */
    private Thread.UncaughtExceptionHandler savedHandler;

    @Before
    public void setUp() {
        savedHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(savedHandler);
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms, running every task and delayed message
        // that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Runs the looper (and lets the countdown's Timer thread tick) until the condition holds. */
    private static void runUntil(BooleanSupplier condition, long maxMs) {
        // Each pass sleeps 2 ms of real time so the countdown's timer thread can run, then
        // advances the looper by 100 ms; t counts simulated time, so maxMs of 15000 allows at most
        // 150 passes.
        for (long t = 0; t < maxMs && !condition.getAsBoolean(); t += 100) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(100);
        }
        // Checked once more after the loop, so a timeout fails here with the limit in the message
        // instead of letting the caller go on with an unmet condition.
        assertTrue("condition not reached in " + maxMs + " ms", condition.getAsBoolean());
    }

    /** From the launcher: the dashboard's Play, the 7-8 game and its first table (boot 500). */
    private PlayingMode78 openTable() throws InterruptedException {
        return openTable(LaunchTest.launch());
    }

    private PlayingMode78 openTable(TalsavoDashBoard board) {
        // Opens the table screen from the dashboard, picks the 7-8 mode and taps the first cell's
        // price, then builds the game from the intent that tap started, so the game receives the
        // same extras as a real launch.
        TalsavoPlayOnTable table = TableTest.open(board);
        table.findViewById(R.id.mode78).performClick();
        TableTest.cell(table, 0).findViewById(R.id.price).performClick();
        return Robolectric.buildActivity(PlayingMode78.class, shadowOf(table).getNextStartedActivity()).setup().get();
    }

    /** The user's turn: the ring is shown and some card may be thrown. */
    private static boolean userTurn(PlayingMode78 g) {
        // Requiring a throwable card as well means throwCard is never reached with the -1 that
        // legalCard returns when no card qualifies.
        return g.bottomProgressRing.getVisibility() == View.VISIBLE && legalCard(g) >= 0;
    }

    /** The card the user throws, or -1: the lowest it may throw, trumps last. */
    private static int legalCard(PlayingMode78 g) {
        // Scans the user's hand in discardPile order, skipping codes that contain "N" and cards
        // whose view is disabled or hidden, and keeps the lowest weight; on ties the earlier index
        // stays because the comparison is strict.
        int best = -1;
        for (int i = 0; i < g.gameState.discardPile.size(); i++) {
            String card = g.gameState.discardPile.get(i);
            if (!card.contains("N") && g.bottomCards[i].isEnabled() && g.bottomCards[i].getVisibility() == View.VISIBLE
                    && (best < 0 || weight(g, card) < weight(g, g.gameState.discardPile.get(best)))) {
                best = i;
            }
        }
        return best;
    }

    private static int weight(PlayingMode78 g, String card) {
        // The first letter of a card code is its suit, so with trump K the card "K-8-0" gets 100
        // added to its value while "L-14-0" keeps its own; trumps sort after non-trumps as long as
        // card values stay under 100.
        return g.gameState.getValue(card) + (card.startsWith(String.valueOf(g.gameState.trumpSuit)) ? 100 : 0);
    }

    /** Tap to select, tap again to throw. */
    private static void throwCard(PlayingMode78 g, int i) {
        // The 1100 ms pause separates the selecting tap from the throwing tap; the tests on this
        // screen space repeated taps on the same view by more than a second.
        g.bottomCards[i].performClick();
        idle(1100);
        g.bottomCards[i].performClick();
    }

    /** Plays the user's lowest legal card on each turn until the round's scoreboard shows. */
    private static void playRound(PlayingMode78 g) {
        // Ends when confirmDialog2, the scoreboard, shows, or after 400 passes of 500 ms, so a
        // stalled round stops the loop and the caller's assertions fail instead of the test
        // hanging.
        for (int guard = 0; guard < 400 && !(g.confirmDialog2 != null && g.confirmDialog2.isShowing()); guard++) {
            // The withdraw dialog is checked before the user's turn, because while it shows the
            // hand is being exchanged rather than played.
            if (g.exitDialog2 != null && g.exitDialog2.isShowing()) {
                withdrawOne(g);
            } else if (userTurn(g)) {
                throwCard(g, legalCard(g));
            }
            idle(500);
        }
    }

    /** In the withdraw dialog: take the computer's first face-down card, give the first other own card. */
    private static void withdrawOne(PlayingMode78 g) {
        // Finds the first of the 15 computer-card slots that is both visible and enabled; when
        // none is, the method returns without acting.
        int back = 0;
        while (back < 15 && !(g.backCardImages[back].getVisibility() == View.VISIBLE && g.backCardImages[back].isEnabled())) back++;
        if (back == 15) return;
        // The code is read before the tap, because the exchange replaces the card at this index.
        String taken = g.gameState.playerHand.get(back);
        // Each tap is preceded by 2.1 s and followed by 1.1 s, which gives the dialog time to
        // accept the tap and update its text and hands.
        idle(2100);
        g.backCardImages[back].performClick();
        idle(1100);
        assertEquals("Select a card from your cards to give a card", g.opponentText7.getText().toString());
        int give = 0;
        while (g.gameState.history.get(give).equals(taken)) give++;
        String given = g.gameState.history.get(give);
        idle(2100);
        g.bottomCardImages[give].performClick();
        idle(1100);
        // A straight swap: the taken card joins the user's hand, the given one leaves it, and the
        // given card sits at the computer's index back.
        assertTrue(g.gameState.discardPile.contains(taken));
        assertTrue(!g.gameState.discardPile.contains(given));
        assertEquals(given, g.gameState.playerHand.get(back));
    }

    /** Waits for the deal; in round 1 the user holds the 8 target and chooses the trump. */
    private static void dealAndChooseTrump(PlayingMode78 g, View suitButton) {
        // adFrame is the trump chooser, which appears once the deal is done; 15 s allows for the
        // countdown plus the dealing.
        runUntil(() -> g.adFrame.getVisibility() == View.VISIBLE, 15000);
        suitButton.performClick();
        runUntil(() -> userTurn(g), 10000);
    }

    @Test
    public void opensFromTheTableChoiceWithTableAndCountdown() throws Exception {
        PlayingMode78 game = openTable();
        idle(1000);

        // After one second the countdown is running. Both card rows hold 15 views, and the bet is
        // the first cell's boot of 500. The timer is cancelled so it stops ticking after the test.
        assertTrue(game.countdownText.getText().toString().startsWith("New round will start in "));
        assertEquals(View.VISIBLE, game.countdownText.getVisibility());
        assertEquals(15, game.cardRow1.getChildCount());
        assertEquals(15, game.bottomUserCardLayout2.getChildCount());
        assertTrue(game.playerNameLabel.getText().length() > 0);
        assertEquals(500, game.betAmount);
        game.roundTimer.cancel();
    }

    @Test
    public void aRoundIsDealtBetTrumpedAndPlayedOut() throws Exception {
        PlayingMode78 g = openTable();
        long chips = PreferenceManager.getChips();
        // Zeroing the countdown lets the deal begin on the next tick instead of after the full
        // count.
        g.countdownSeconds = 0;
        runUntil(() -> g.adFrame.getVisibility() == View.VISIBLE, 15000);
        // the seven cards shown before the trump are the user's own
        for (int i = 0; i < 7; i++) {
            String card = g.gameState.discardPile.get(i);
            // Each of the first seven cards must show the default image found at that code's index
            // in cardCodes, so the user sees its own cards before choosing the trump.
            assertEquals(card, g.gameState.defaultCardImages[Arrays.asList(g.gameState.cardCodes).indexOf(card)], drawableOf(g.bottomCards[i]));
        }
        // frameIcon is the suit button whose choice the assertion below expects to be K.
        dealAndChooseTrump(g, g.frameIcon);

        // the bet is taken once, the trump is K and each side holds 15 cards
        assertEquals(chips - 500, PreferenceManager.getChips());
        assertEquals('K', g.gameState.trumpSuit);
        assertEquals(15, g.gameState.discardPile.size());
        assertEquals(15, g.gameState.playerHand.size());
        // Before any trick the user shows 0 of its target of 8 and the computer 0 of its 7.
        assertEquals("0/8", g.scoreText.getText().toString());
        assertEquals("0/7", g.betText.getText().toString());

        // the first trick: the user leads, the computer answers, one side scores
        throwCard(g, legalCard(g));
        // After the user's card and the computer's answer, exactly one trick is counted between
        // the two sides.
        runUntil(() -> g.filledCounts[0] + g.filledCounts[1] == 1, 10000);
        assertTrue(g.centerCard.getDrawable() == null || g.filledCounts[0] + g.filledCounts[1] == 1);

        playRound(g);
        // Fifteen tricks make a round, since each side holds 15 cards, and every face-down slot is
        // hidden at the end.
        assertEquals(15, g.filledCounts[0] + g.filledCounts[1]);
        for (ImageView back : g.cardSlots2) {
            assertEquals(View.GONE, back.getVisibility());
        }
        assertEquals(g.filledCounts[0] + "/8", g.scoreText.getText().toString());
        assertEquals(g.filledCounts[1] + "/7", g.betText.getText().toString());
        assertEquals("" + g.filledCounts[0], g.cardLabel7.getText().toString());
        assertEquals("8", g.cardLabel1.getText().toString());
        assertEquals("Continue", g.continueText.getText().toString());
        assertEquals(View.VISIBLE, g.continueText.getVisibility());
    }

    @Test
    public void betweenRoundsTheUserWithdrawsThroughTheDialog() throws Exception {
        PlayingMode78 g = openTable();
        g.countdownSeconds = 0;
        dealAndChooseTrump(g, g.frameIcon);
        playRound(g);
        // The first round as if the user had made 6 of its 8 and the computer 9 of its 7.
        g.gameState.cardGrid[0][0] = 6;
        g.gameState.cardGrid[0][1] = 9;

        g.continueText.performClick();
        runUntil(() -> g.exitDialog2 != null && g.exitDialog2.isShowing(), 20000);
        assertEquals("Select a card from " + g.playerNameLabel.getText() + "'s cards to withdraw card",
                g.opponentText7.getText().toString());
        assertEquals(2, g.completeScore);
        for (int n = 0; n < 2; n++) {
            withdrawOne(g);
            idle(2000);
        }
        // Once both withdrawals are done the dialog closes, the hand is still 15 cards and
        // completeScore is back to 0.
        runUntil(() -> !g.exitDialog2.isShowing(), 5000);
        assertEquals(15, g.gameState.discardPile.size());
        assertEquals(0, g.completeScore);
    }

    @Test
    public void aWholeGameEndsWithTheSettlementAndBackToTheDashboard() throws Exception {
        PlayingMode78 g = openTable();
        List<Message> sent = new ArrayList<>();
        // Each message is copied because a Message is recycled after dispatch; the test reads only
        // the last one.
        TalsavoDashBoard.handler = new Handler(Looper.getMainLooper(), msg -> sent.add(Message.obtain(msg)));
        long chips = PreferenceManager.getChips();
        // Baselines for the quest counter, chips and the 7-8 win and played counts, compared as
        // deltas once the game ends.
        int quests = PreferenceManager.prefs.getInt("quest_whistwongame", 0);
        UserDatabase db = new UserDatabase(g);
        String me = PreferenceManager.getUserID();
        int wins = Integer.parseInt(db.getUser(me).get("win_78"));
        int played = Integer.parseInt(db.getUser(me).get("played_78"));
        g.countdownSeconds = 0;
        dealAndChooseTrump(g, g.frameIcon);
        playRound(g);
        g.continueText.performClick();
        runUntil(() -> g.roundNumber == 1 && !g.confirmDialog2.isShowing(), 5000);
        // the second round: the computer holds the 8 target and chooses the trump itself
        runUntil(() -> g.gameState.trumpSuit != 'N', 10000);
        assertEquals(View.INVISIBLE, g.adFrame.getVisibility());
        assertEquals("0/7", g.scoreText.getText().toString());
        assertEquals("0/8", g.betText.getText().toString());
        playRound(g);

        // Each side's tricks are summed over both rounds; two rounds of 15 tricks give 30.
        int bottom = g.gameState.cardGrid[0][0] + g.gameState.cardGrid[1][0];
        int left = g.gameState.cardGrid[0][1] + g.gameState.cardGrid[1][1];
        assertEquals(30, bottom + left);
        assertEquals("Back to Menu", g.nextRoundButton.getText().toString());
        assertEquals("Next Game", g.dealText.getText().toString());
        // The 500 bet is taken once. A win pays 1000, a tie 500 and a loss nothing, so with bottom
        // 16 and left 14 the balance ends 500 above the start.
        assertEquals(chips - 500 + (bottom > left ? 1000 : bottom == left ? 500 : 0), PreferenceManager.getChips());
        // A tie counts as a win for the quest counter and for win_78, while played_78 rises by one
        // in every outcome.
        assertEquals(quests + (bottom >= left ? 1 : 0), PreferenceManager.prefs.getInt("quest_whistwongame", 0));
        assertEquals(wins + (bottom >= left ? 1 : 0), Integer.parseInt(db.getUser(me).get("win_78")));
        assertEquals(played + 1, Integer.parseInt(db.getUser(me).get("played_78")));
        idle(3500);
        assertEquals(bottom >= left ? View.VISIBLE : View.GONE, g.bottomCrown.getVisibility());

        g.nextRoundButton.performClick();
        idle(100);
        assertTrue(g.isFinishing());
        // The last message to the dashboard is what 8888 with arg1 the boot of 500, and arg2 0 for
        // a win or tie and 100 otherwise.
        assertEquals(8888, sent.get(sent.size() - 1).what);
        assertEquals(500, sent.get(sent.size() - 1).arg1);
        assertEquals(bottom >= left ? 0 : 100, sent.get(sent.size() - 1).arg2);
        TalsavoDashBoard.handler = null;
    }

    @Test
    public void aBalanceBeyondTwoBillionStillSeatsTheOpponentAndPaysTheBetFromIt() throws Exception {
        TalsavoDashBoard board = LaunchTest.launch();
        UserDatabase db = new UserDatabase(board);
        String me = PreferenceManager.getUserID();
        // The balance of 3,000,000,000 is beyond the int range, so the game must still seat the
        // opponent and take the bet correctly from it.
        db.adjustChips(me, 3000000000L, true);
        long stored = Long.parseLong(db.getUser(me).get("chips"));
        PlayingMode78 g = openTable(board);
        assertFalse(g.isFinishing());
        assertTrue(g.playerNameLabel.getText().length() > 0);
        long chips = PreferenceManager.getChips();
        g.countdownSeconds = 0;
        runUntil(() -> PreferenceManager.getChips() < chips, 15000);
        // The stored string must equal the large balance minus exactly 500, with no rounding or
        // wrap-around.
        assertEquals(String.valueOf(stored - 500), db.getUser(me).get("chips"));
    }

    private static int drawableOf(ImageView view) {
        // The resource id the Robolectric shadow records for the drawable shown in the view.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theMenuTogglesSoundAndVibrationAndOpensHelpTableInfoProfileAndExit() throws Exception {
        // Both settings start on, so each toggle below must switch its setting off.
        PreferenceManager.setSound(true);
        PreferenceManager.setVibrate(true);
        PlayingMode78 g = openTable();
        idle(1100);
        // The countdown is cancelled so no deal starts while the menu is being checked.
        g.roundTimer.cancel();
        g.cardImage5.performClick();
        assertEquals(View.VISIBLE, g.backMenuFrame.getVisibility());

        g.soundCheckBox.performClick();
        assertFalse(PreferenceManager.isSound());
        assertEquals(R.drawable.icnsoundoff, drawableOf(g.soundIcon));
        // The tap on autoPlayCheckBox turns vibration off, and trickImage then shows the
        // vibration-off icon.
        g.autoPlayCheckBox.performClick();
        assertFalse(PreferenceManager.isVibrate());
        assertEquals(R.drawable.icnvibrationoff, drawableOf(g.trickImage));

        // Every menu tap is preceded by 1.1 s of idle time, keeping taps more than a second apart.
        idle(1100);
        g.handText.performClick();
        Intent help = shadowOf(g).getNextStartedActivity();
        assertEquals(TalsavoHelpInfo.class.getName(), help.getComponent().getClassName());
        // The help screen opens with its DATA extra false when opened from the game.
        assertFalse(help.getBooleanExtra("DATA", true));
        assertEquals(View.GONE, g.backMenuFrame.getVisibility());

        idle(1100);
        g.rankText.performClick();
        // rankText shows the table info: set, a boot of 500 and mode 78. The panel hides itself
        // again within 4.1 s.
        assertEquals(View.VISIBLE, g.mainLayout.getVisibility());
        assertEquals("Set1", g.opponentText2.getText().toString());
        assertEquals("500", g.bootAmountText.getText().toString());
        assertEquals("78", g.chipText.getText().toString());
        idle(4100);
        assertEquals(View.INVISIBLE, g.mainLayout.getVisibility());

        idle(1100);
        g.bottomProfileFrame.performClick();
        Intent profile = shadowOf(g).getNextStartedActivity();
        assertEquals(TalsavoProfilescreen.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("playing", false));

        idle(1100);
        g.exitText.performClick();
        // Exit asks for confirmation first: button2 closes the dialog and leaves the game running,
        // while button1 finishes it.
        assertTrue(g.exitDialog3.isShowing());
        assertEquals("Confirm Exit", ((TextView) g.exitDialog3.findViewById(R.id.tvTitle)).getText().toString());
        g.exitDialog3.findViewById(R.id.button2).performClick();
        assertFalse(g.exitDialog3.isShowing());
        assertFalse(g.isFinishing());
        idle(1100);
        g.exitText.performClick();
        g.exitDialog3.findViewById(R.id.button1).performClick();
        assertTrue(g.isFinishing());
    }

    @Test
    public void theMagicBoxPaysItsTimedChipsThenAsksForARating() throws Exception {
        // The stored timer and the paused minutes and seconds are reset, so the box starts at its
        // first tier of 100 chips.
        PreferenceManager.setMagicTimer(0);
        GameUtils.getInstance().pausedMagicMinutes = 0;
        GameUtils.getInstance().pausedMagicSeconds = 0;
        PlayingMode78 g = openTable();
        idle(1100);
        g.roundTimer.cancel();
        assertEquals("100 Chips", g.coinTexts[0].getText().toString());
        idle(60000);
        // After 60 s of the 5-minute first tier, under 300 s remain, shown as mm:ss; 245 s would
        // read "04:05".
        assertTrue(g.magicTimeLeft < 300);
        assertEquals(String.format("%02d:%02d", g.magicTimeLeft / 60, g.magicTimeLeft % 60), g.magicTimeText.getText().toString());

        for (int n = 0; n < 3; n++) {
            // the tiers last 5, 10 and 20 minutes
            for (int t = 0; t < 1300 && !"Collect".equals(g.magicTimeText.getText().toString()); t++) {
                idle(1000);
            }
            assertEquals("Collect", g.magicTimeText.getText().toString());
            long chips = PreferenceManager.getChips();
            g.bottomCardFrame.performClick();
            assertEquals(chips + g.chipValues[n], PreferenceManager.getChips());
            assertEquals("Collected", g.coinTexts[n].getText().toString());
            assertEquals(g.chipValues[n] + " Chips Added...",
                    ((TextView) g.confirmDialog.findViewById(R.id.tvMessage)).getText().toString());
            idle(1100);
            g.confirmDialog.findViewById(R.id.button1).performClick();
            assertFalse(g.confirmDialog.isShowing());
        }
        // MAGIC_TIMER holds 3 after the three collections; 600 ms later the rating dialog shows.
        assertEquals(3, PreferenceManager.prefs.getInt("MAGIC_TIMER", 0));
        idle(600);
        assertTrue(g.pauseDialog.isShowing());
        assertEquals("Rate US", ((TextView) g.pauseDialog.findViewById(R.id.tvTitle1)).getText().toString());
        g.pauseDialog.findViewById(R.id.button1).performClick();
        Intent store = shadowOf(g).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.talsavo.doteenpanch"));
    }

    private static void trick(PlayingMode78 g, int leader, String userCard, String computerCard) {
        // Sets the leader and both cards directly, with slot 0 for the user and slot 1 for the
        // computer, then scores the trick through finishTurn without dealing or tapping.
        g.gameState.turnIndex = leader;
        g.gameState.dealtCards.set(0, userCard);
        g.gameState.dealtCards.set(1, computerCard);
        g.finishTurn();
    }

    @Test
    public void aTrumpTakesTheTrickElseTheHigherCardOfTheLedSuit() throws Exception {
        PlayingMode78 g = openTable();
        idle(1100);
        g.roundTimer.cancel();
        // Targets and trump are set by hand because trick() bypasses the deal and the trump
        // choice.
        g.lastCounts[0] = 8;
        g.lastCounts[1] = 7;
        g.chosenOption = 'K';
        // These cases follow the test name. A K trump beats the led L-13, and a higher card of the
        // led suit wins. An off-suit non-trump loses to the lead, whichever side leads, and the
        // user's K-9 trump takes the computer's L-14 lead.
        trick(g, 0, "L-13-0", "K-8-0");
        assertEquals(1, g.filledCounts[1]);
        trick(g, 0, "L-13-0", "L-14-0");
        assertEquals(2, g.filledCounts[1]);
        trick(g, 0, "L-13-0", "F-14-0");
        assertEquals(1, g.filledCounts[0]);
        trick(g, 1, "S-9-0", "S-12-0");
        assertEquals(3, g.filledCounts[1]);
        trick(g, 1, "K-9-0", "L-14-0");
        assertEquals(2, g.filledCounts[0]);
        assertEquals("2/8", g.scoreText.getText().toString());
        assertEquals("3/7", g.betText.getText().toString());
    }

    @Test
    public void nextGameCountsDownFromFiveAgainOrWithTooFewChipsGoesBackWith7000() throws Exception {
        PlayingMode78 g = openTable();
        List<Message> sent = new ArrayList<>();
        TalsavoDashBoard.handler = new Handler(Looper.getMainLooper(), msg -> sent.add(Message.obtain(msg)));
        // the first game's countdown runs out and deals; Next Game counts down from 5 again
        g.countdownSeconds = 0;
        dealAndChooseTrump(g, g.frameIcon);
        // Setting the round to the last one makes the scoreboard offer Next Game.
        g.roundNumber = g.maxRounds - 1;
        g.showScoreboard(true);
        g.dealText.performClick();
        runUntil(() -> g.roundTimer != null, 5000);
        // A fresh count starts again from 5, so after at most one tick at least 4 seconds remain.
        assertTrue(g.countdownText.getText().toString(), g.countdownSeconds >= 4);
        g.roundTimer.cancel();
        // the last round's scoreboard after a lost game
        g.roundNumber = g.maxRounds - 1;
        // A lost game, with the user on 11 and the computer on 19, pays nothing, so the balance is
        // unchanged.
        g.gameState.cardGrid[0][0] = 5;
        g.gameState.cardGrid[0][1] = 10;
        g.gameState.cardGrid[1][0] = 6;
        g.gameState.cardGrid[1][1] = 9;
        long chips = PreferenceManager.getChips();
        g.showScoreboard(true);
        assertEquals(chips, PreferenceManager.getChips());
        // With 400 chips, below the boot of 500, Next Game finishes the screen and sends what 7000
        // to the dashboard.
        PreferenceManager.setChips(400);
        g.dealText.performClick();
        idle(10);
        assertTrue(g.isFinishing());
        assertEquals(7000, sent.get(sent.size() - 1).what);
        TalsavoDashBoard.handler = null;
    }

    @Test
    public void outOfChipsOffersFreeChipsBackOnTheDashboard() throws Exception {
        LaunchTest.launch();
        List<Message> sent = new ArrayList<>();
        TalsavoDashBoard.handler = new Handler(Looper.getMainLooper(), msg -> sent.add(Message.obtain(msg)));
        // With 50 chips, a set index of 0 and a direct launch in mode 78, the game opens the
        // out-of-chips dialog; its button finishes the screen and sends what 2999.
        PreferenceManager.setChips(50);
        GameUtils.getInstance().setIndex = 0;
        PlayingMode78 g = Robolectric.buildActivity(PlayingMode78.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayingMode78.class).putExtra("mode", 78)).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Out of Chips", ((TextView) dialog.findViewById(R.id.dialog_title1)).getText().toString());
        dialog.findViewById(R.id.dialog_btn11).performClick();
        idle(10);
        assertTrue(g.isFinishing());
        assertEquals(2999, sent.get(sent.size() - 1).what);
        TalsavoDashBoard.handler = null;
    }
}

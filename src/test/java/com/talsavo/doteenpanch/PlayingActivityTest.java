/*
 * Drives the 2-3-5 card table end to end on a 1280x720 landscape screen. Each test launches the
 * app, chooses the first table and builds Playing_Activity from the started intent. It then
 * advances real time and looper time through the countdown, trump choice, tricks, the card
 * exchanges between rounds, three-round scoring and the end of the game. Messages meant for the
 * dashboard are captured by a replacement handler, so tests read the what, arg1 and arg2 of the
 * last one.
 */
package com.talsavo.doteenpanch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.game.GameUtils;

/** The 2-3-5 table, opened from the launcher through the dashboard and the table choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class PlayingActivityTest {
    /**
     * The boot of the Set1 table that open enters. The expected payouts below are multiples of it.
     */
    static final int BOOT = 500;
    /**
     * Holds a copy of each message the dashboard handler receives, in order. Copies are kept
     * because Android recycles a Message once it has been handled.
     */
    final List<Message> dashboard = new ArrayList<>();
    Playing_Activity opened;

    @Before
    public void setUp() {
        // Every test starts with 50,000 chips, enough for one boot and for a second game.
        PreferenceManager.setChips(50000);
    }

    /** From the launcher: the dashboard's Play, then the 2-3-5 table "Set1" (boot 500). */
    Playing_Activity open() throws InterruptedException {
        TalsavoPlayOnTable tables = TableTest.open(LaunchTest.launch());
        TableTest.cell(tables, 0).findViewById(R.id.price).performClick();
        Intent game = shadowOf(tables).getNextStartedActivity();
        // The handler is swapped after the table choice and before the game is built, so the list
        // fills with what the game sends.
        TalsavoDashBoard.handler = new Handler(Looper.getMainLooper(), m -> dashboard.add(Message.obtain(m)));
        return opened = Robolectric.buildActivity(Playing_Activity.class, game).setup().get();
    }

    /** The round timer's thread outlives the test: stop it. */
    @After
    public void tearDown() {
        if (opened != null && opened.roundTimer != null) {
            opened.roundTimer.cancel();
        }
    }

    /** Real time for the round timer's thread, with the main looper kept in step. */
    static void tick(long millis) throws InterruptedException {
        // Works in 100 ms steps: tick(1500) sleeps 15 times and runs 1.5 s of looper time in all.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(100);
            run(100);
        }
    }

    static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The "New round will start in" countdown, up to the boot chips flying to the pot. */
    static void countdown(Playing_Activity table) throws InterruptedException {
        tick(1500);
        // remainingDraws falls as the countdown runs. The loop ends once it is negative, or after
        // at most ten more seconds.
        for (int i = 0; i < 100 && table.remainingDraws >= 0; i++) {
            tick(100);
        }
        run(3000);
    }

    static boolean scoreboardShown(Playing_Activity table) {
        return table.bootDialog != null && table.bootDialog.isShowing();
    }

    /** Plays the user's first playable card whenever the user's ring shows, until the round's scoreboard opens. */
    static void playRound(Playing_Activity table) {
        // Runs at most 300 steps of 600 ms each. Each step answers whichever prompt is up: the
        // trump overlay, the withdraw dialog, or the user's turn.
        for (int s = 0; s < 300 && !scoreboardShown(table); s++) {
            run(600);
            if (table.overlayLayout.getVisibility() == View.VISIBLE) {
                // charButton is the trump button that the first-round test shows setting spades.
                table.charButton.performClick();
            } else if (table.exitDialog != null && table.exitDialog.isShowing()) {
                withdraw(table);
            } else if (table.bottomProgressRing.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < 10; i++) {
                    // A slot is played only if it is enabled and visible and its card has no "N".
                    // The first such slot is tapped twice, 1.1 s apart, to select it and then play
                    // it.
                    if (table.cardSlots[i].isEnabled() && table.cardSlots[i].getVisibility() == View.VISIBLE
                            && !table.gameState.discardPile.get(i).contains("N")) {
                        table.cardSlots[i].performClick();
                        run(1100);
                        table.cardSlots[i].performClick();
                        break;
                    }
                }
            }
        }
        // Fails if 300 steps pass without the scoreboard opening.
        assertTrue(scoreboardShown(table));
    }

    static View firstShown(View[] views) {
        for (View v : views) {
            // Skips null entries and returns null when no view qualifies, so a caller that clicks
            // the result throws.
            if (v != null && v.getVisibility() == View.VISIBLE && v.isEnabled()) {
                return v;
            }
        }
        return null;
    }

    /** In the withdraw dialog: one of the opponent's backs, then one of the user's cards. */
    static void withdraw(Playing_Activity table) {
        firstShown(table.cardback_img).performClick();
        // Lets 2.1 s of looper time pass after each pick before the next one.
        run(2100);
        firstShown(table.Closecard_img).performClick();
        run(2100);
    }

    /** Continue on a round's scoreboard, then until the next round's trump is set. */
    static void nextRound(Playing_Activity table) {
        table.continueButton.performClick();
        // trumpSuit is 'N' until the new round's trump is chosen; the wait is at most 15 s.
        for (int s = 0; s < 30 && table.trumpSuit == 'N'; s++) {
            run(500);
        }
    }

    static void playGame(Playing_Activity table) {
        // A game is three rounds, matching the three rows of cardGrid that the payout test adds
        // up.
        for (int round = 0; round < 3; round++) {
            if (round > 0) {
                nextRound(table);
            }
            playRound(table);
        }
    }

    static int[] made(Playing_Activity table, int round) {
        // Each row gives the tricks made per seat: index 0 is the user with target 5, 1 the left
        // seat with 3, and 2 the right seat with 2.
        return table.gameState.cardGrid[round];
    }

    @Test
    public void opensTableWithThreePlayersAndCountdown() throws Exception {
        Playing_Activity table = open();
        assertEquals(View.VISIBLE, table.findViewById(R.id.activity_playing_).getVisibility());
        assertEquals(PreferenceManager.getShortName(PreferenceManager.getUserName()), table.bottom_user_name_view.getText().toString());
        String left = table.leftNameText.getText().toString(), right = table.rightNameText.getText().toString();
        // Both opponents must be names from the splash list, and they must differ.
        assertTrue(left, Arrays.asList(TalsavoSplash.BOT_NAMES).contains(left));
        assertTrue(right, Arrays.asList(TalsavoSplash.BOT_NAMES).contains(right) && !right.equals(left));
        tick(1500);
        assertEquals(View.VISIBLE, table.messageText.getVisibility());
        assertTrue(table.messageText.getText().toString(), table.messageText.getText().toString().startsWith("New round will start in"));
    }

    @Test
    public void firstRoundIsDealtTrumpChosenAndPlayedToItsScoreboard() throws Exception {
        Playing_Activity table = open();
        long chips = PreferenceManager.getChips();
        countdown(table);
        // the boot is taken from the user and the pot holds all three boots
        assertEquals(chips - BOOT, PreferenceManager.getChips());
        // Three boots of 500 make 1,500.
        assertEquals("1,500", table.pot_img_text.getText().toString());
        run(5000);
        // ten cards each; the user opens round 1 and picks the trump
        assertEquals(10, table.gameState.discardPile.size());
        assertEquals(10, table.gameState.tableCards.size());
        assertEquals(10, table.gameState.rejectedCards.size());
        assertEquals("0/5", table.bottomScoreText.getText().toString());
        assertEquals("0/3", table.leftScoreText.getText().toString());
        assertEquals("0/2", table.rightScoreText.getText().toString());
        assertEquals(View.VISIBLE, table.overlayLayout.getVisibility());
        // the four trump buttons show four different pictures; the opponents' face-down rows sit
        // at their seats, below the top bar
        java.util.Set<Integer> suits = new java.util.HashSet<>();
        // Collects the drawable resource id of each trump button; four distinct ids mean four
        // distinct pictures.
        for (android.widget.ImageView b : new android.widget.ImageView[]{table.arrowIcon, table.charButton, table.backgroundImage, table.deckImageX}) {
            suits.add(shadowOf(b.getDrawable()).getCreatedFromResId());
        }
        assertEquals(4, suits.size());
        int[] left = new int[2], right = new int[2];
        table.leftUserCardLayout.getLocationInWindow(left);
        table.rightUserCardLayout.getLocationInWindow(right);
        // The screen's centre is x = 640. The left row must end before it, and the right row must
        // start after it.
        assertTrue(left[0] + table.leftUserCardLayout.getWidth() < 640 && right[0] > 640);
        assertTrue(left[1] > table.top_Frame.getBottom() && right[1] > table.top_Frame.getBottom());
        table.charButton.performClick();
        assertEquals('S', table.trumpSuit);
        assertEquals(View.INVISIBLE, table.overlayLayout.getVisibility());
        assertEquals(View.VISIBLE, table.hukumIcon.getVisibility());
        run(4000);
        assertEquals(View.VISIBLE, table.bottomProgressRing.getVisibility());
        // first tap selects, second tap plays; both bots answer and the trick goes to one seat
        String card = table.gameState.discardPile.get(0);
        table.cardSlots[0].performClick();
        run(1100);
        // After one tap the card is still at index 0 of the hand, because the first tap only
        // selects it.
        assertEquals(card, table.gameState.discardPile.get(0));
        table.cardSlots[0].performClick();
        run(300);
        // After the second tap the card has moved into dealtCards.
        assertEquals(card, table.gameState.dealtCards.get(0));
        run(3000);
        // Exactly one trick has been counted across the three seats.
        assertEquals(1, table.counterCurrent[0] + table.counterCurrent[1] + table.counterCurrent[2]);
        // the scoreboard button shows the board during play; its close image goes back to the table
        run(1100);
        table.closeButton.performClick();
        assertTrue(scoreboardShown(table));
        assertEquals(View.VISIBLE, table.closeScoreImage.getVisibility());
        table.closeScoreImage.performClick();
        assertFalse(scoreboardShown(table));
        playRound(table);
        int[] tricks = made(table, 0);
        // Each round has ten tricks, one for each card of the ten-card hands.
        assertEquals(10, tricks[0] + tricks[1] + tricks[2]);
        assertEquals(String.valueOf(tricks[0]), table.cardOne.getText().toString());
        assertEquals("Continue", table.continueButton.getText().toString());
        assertEquals(View.VISIBLE, table.continueButton.getVisibility());
    }

    @Test
    public void rightSeatFollowsTheSuitTheUserLedWhenTheLeftSeatCannot() throws Exception {
        Playing_Activity table = open();
        countdown(table);
        run(5000);
        table.charButton.performClick();
        run(4000);
        // the user leads K-12; the left seat holds no K, the right seat K-11 and K-10
        set(table.gameState.discardPile, "K-12-0 K-14-0 K-16-0 K-8-0 K-9-0 K-13-0 L-14-0 L-15-0 F-14-0 S-14-0");
        set(table.gameState.tableCards, "L-10-0 L-11-0 L-12-0 L-13-0 F-11-0 F-12-0 F-13-0 S-11-0 S-12-0 S-13-0");
        set(table.gameState.rejectedCards, "K-11-0 K-10-0 S-8-0 S-9-0 S-10-0 L-8-0 L-9-0 F-8-0 F-9-0 F-10-0");
        table.cardSlots[0].performClick();
        run(1100);
        table.cardSlots[0].performClick();
        run(4000);
        // The check is that K-10-0 has left the right seat's hand.
        assertFalse(table.gameState.rejectedCards.contains("K-10-0"));
    }

    static void set(List<String> hand, String cards) {
        hand.clear();
        // Splits on single spaces, and each token becomes one card.
        hand.addAll(Arrays.asList(cards.split(" ")));
    }

    @Test
    public void userWithExtraHandsWithdrawsACardFromTheSeatThatFellShort() throws Exception {
        Playing_Activity table = open();
        countdown(table);
        playRound(table);
        // round 1 ends with the user two hands over the 5 and the left seat two under its 3: two
        // exchanges before the dialog closes
        table.gameState.cardGrid[0] = new int[]{7, 1, 2};
        nextRound(table);
        // Polls up to ten seconds of looper time for the withdraw dialog.
        for (int s = 0; s < 20 && !table.exitDialog.isShowing(); s++) {
            run(500);
        }
        assertTrue(table.exitDialog.isShowing());
        assertEquals("Select a card from " + table.leftNameText.getText() + "'s cards to withdraw card", table.selection_txt.getText().toString());
        ArrayList<String> hand = new ArrayList<>(table.gameState.discardPile), left = new ArrayList<>(table.gameState.tableCards);
        firstShown(table.cardback_img).performClick();
        run(2100);
        assertEquals("Select a card from your cards to give a card", table.selection_txt.getText().toString());
        firstShown(table.Closecard_img).performClick();
        run(300);
        ArrayList<String> taken = new ArrayList<>(table.gameState.discardPile), given = new ArrayList<>(hand);
        // Set differences find the one card gained and the one card lost: taken is in the hand now
        // but was not before, and given is the reverse.
        taken.removeAll(hand);
        given.removeAll(table.gameState.discardPile);
        assertEquals(1, taken.size());
        assertEquals(1, given.size());
        assertTrue(left.contains(taken.get(0)));
        assertTrue(table.gameState.tableCards.contains(given.get(0)));
        run(1500);
        // After the first exchange the dialog stays open for the second, which withdraw completes.
        assertTrue(table.exitDialog.isShowing());
        run(2000);
        withdraw(table);
        assertFalse(table.exitDialog.isShowing());
    }

    @Test
    public void seatWithExtraHandsSwapsACardWithTheUserWithoutLosingOrCopyingCards() throws Exception {
        Playing_Activity table = open();
        countdown(table);
        playRound(table);
        // round 1 ends with the user one hand under the 5 and the right seat one over its 2
        table.gameState.cardGrid[0] = new int[]{4, 3, 3};
        nextRound(table);
        // Allows eight seconds of looper time for the exchange with no user input, after which
        // pendingDraws[1] must be 0.
        run(8000);
        assertEquals(0, table.pendingDraws[1]);
        // the right seat took one of the user's cards and gave back its lowest: no card is in two hands
        ArrayList<String> cards = new ArrayList<>();
        for (List<String> hand : Arrays.asList(table.gameState.discardPile, table.gameState.tableCards, table.gameState.rejectedCards)) {
            for (String card : hand) {
                // Cards that start with "N" are left out of the duplicate check.
                if (!card.startsWith("N")) {
                    assertFalse(card, cards.contains(card));
                    cards.add(card);
                }
            }
        }
    }

    @Test
    public void gameEndsWithThePayoutTheRulesGiveAndBackToMenu() throws Exception {
        Playing_Activity table = open();
        countdown(table);
        long start = PreferenceManager.getChips();
        int wonBefore = PreferenceManager.getQuestWongame();
        playGame(table);
        int[] sum = new int[3];
        for (int r = 0; r < 3; r++) {
            for (int seat = 0; seat < 3; seat++) {
                sum[seat] += made(table, r)[seat];
            }
        }
        // The payout follows the sums. A sole best user gets 3 boots (1,500), two tied for best
        // get 1.5 boots (750), three tied get one boot back (500), and a user below the best gets
        // 0.
        int best = Math.max(sum[0], Math.max(sum[1], sum[2]));
        int sharing = (sum[0] == best ? 1 : 0) + (sum[1] == best ? 1 : 0) + (sum[2] == best ? 1 : 0);
        long payout = sum[0] != best ? 0 : sharing == 1 ? 3 * BOOT : sharing == 2 ? 3 * BOOT / 2 : BOOT;
        assertEquals(start + payout, PreferenceManager.getChips());
        // The won-games count rises by one on any nonzero payout, ties included.
        assertEquals(wonBefore + (payout > 0 ? 1 : 0), PreferenceManager.getQuestWongame());
        java.util.HashMap<String, String> me = new app.game.UserDatabase(table).getUser(PreferenceManager.getUserID());
        assertEquals(payout > 0 ? "1" : "0", me.get(GameUtils.getInstance().winKey));
        assertEquals("1", me.get(GameUtils.getInstance().playedKey));
        // the round arrows page through the rounds' tricks
        assertEquals("Round 3", table.roundNumberText.getText().toString());
        // deckImageT pages back one round and nextButton pages forward. After Round 3 comes the
        // Final Score page, with the summed tricks.
        table.deckImageT.performClick();
        assertEquals("Round 2", table.roundNumberText.getText().toString());
        assertEquals(String.valueOf(made(table, 1)[0]), table.cardOne.getText().toString());
        table.nextButton.performClick();
        assertEquals("Round 3", table.roundNumberText.getText().toString());
        assertEquals(String.valueOf(made(table, 2)[2]), table.cardFive.getText().toString());
        table.nextButton.performClick();
        assertEquals("Final Score", table.roundNumberText.getText().toString());
        assertEquals(String.valueOf(sum[0]), table.cardOne.getText().toString());
        assertEquals("Back to Menu", table.bottomLeft.getText().toString());
        assertEquals(View.VISIBLE, table.bottomLeft.getVisibility());
        run(3500);
        // deckImageZ is shown only when the user is among the best.
        assertEquals(sum[0] == best ? View.VISIBLE : View.GONE, table.deckImageZ.getVisibility());
        table.bottomLeft.performClick();
        run(100);
        assertTrue(table.isFinishing());
        assertEquals(8888, dashboard.get(dashboard.size() - 1).what);
        // arg1: what the game moved (twice the boot for a sole win), arg2: 0 when the user won
        assertEquals(payout == 3 * BOOT ? 2 * BOOT : payout == 3 * BOOT / 2 ? 3 * BOOT / 2 : BOOT, dashboard.get(dashboard.size() - 1).arg1);
        // arg2 is 0 on any payout and 100 otherwise.
        assertEquals(payout > 0 ? 0 : 100, dashboard.get(dashboard.size() - 1).arg2);
    }

    @Test
    public void menuTogglesSoundAndVibrationOpensHelpTableInfoProfileAndExits() throws Exception {
        // Sound starts on and vibration off, so each checkbox click flips a known state.
        PreferenceManager.setSound(true);
        PreferenceManager.setVibrate(false);
        Playing_Activity table = open();
        assertEquals(View.GONE, table.backMenuFrame.getVisibility());
        table.actionButton.performClick();
        assertEquals(View.VISIBLE, table.backMenuFrame.getVisibility());
        assertEquals("Table Info", table.rowLabelF.getText().toString());
        table.soundCheckBox.performClick();
        assertFalse(PreferenceManager.isSound());
        assertEquals(R.drawable.icnsoundoff, shadowOf(table.soundIcon.getDrawable()).getCreatedFromResId());
        table.hintCheckBox.performClick();
        assertTrue(PreferenceManager.isVibrate());
        assertEquals(R.drawable.icnvibrationon, shadowOf(table.deckImageP.getDrawable()).getCreatedFromResId());

        run(1100);
        table.helpText.performClick();
        Intent help = shadowOf(table).getNextStartedActivity();
        assertEquals(TalsavoHelpInfo.class.getName(), help.getComponent().getClassName());
        // With true as the default, reading false proves the extra is present and set to false.
        assertFalse(help.getBooleanExtra("DATA", true));

        run(1100);
        table.actionButton.performClick();
        run(1100);
        table.rowLabelF.performClick();
        assertEquals(View.VISIBLE, table.panelLayout.getVisibility());
        assertEquals("Set1", table.balanceText.getText().toString());
        assertEquals(String.valueOf(BOOT), table.bootAmountView.getText().toString());
        assertEquals("235", table.lastScoreText.getText().toString());
        // The table info panel hides itself: it is visible at first and invisible after 4.1 s.
        run(4100);
        assertEquals(View.INVISIBLE, table.panelLayout.getVisibility());

        run(1100);
        table.bottom_player_lay.performClick();
        Intent profile = shadowOf(table).getNextStartedActivity();
        assertEquals(TalsavoProfilescreen.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("playing", false));

        run(1100);
        table.actionButton.performClick();
        run(1100);
        table.exitText.performClick();
        assertTrue(table.exitDialog2.isShowing());
        assertEquals("Confirm Exit", ((android.widget.TextView) table.exitDialog2.findViewById(R.id.tvTitle)).getText().toString());
        table.exitDialog2.findViewById(R.id.button1).performClick();
        run(100);
        assertTrue(table.isFinishing());
        assertEquals(7000, dashboard.get(dashboard.size() - 1).what);
        // the table's boot goes with it: a 2-3-5 game that How to Play starts checks the chips again
        PreferenceManager.setChips(50);
        Playing_Activity next = Robolectric.buildActivity(Playing_Activity.class, new Intent(table, Playing_Activity.class).putExtra("mode", 235)).setup().get();
        assertTrue(next.isFinishing());
        assertEquals(50, PreferenceManager.getChips());
    }

    @Test
    public void magicBoxPaysItsTimedChipsThenAsksForARating() throws Exception {
        // the third reward, with the countdown resumed three seconds before its end
        PreferenceManager.setMagicTimer(2);
        GameUtils.getInstance().pausedMagicMinutes = 0;
        GameUtils.getInstance().pausedMagicSeconds = 3;
        Playing_Activity table = open();
        run(4000);
        assertEquals("Collect", table.magicTimeText.getText().toString());
        long chips = PreferenceManager.getChips();
        table.cardContainerS.performClick();
        // Collecting this reward adds 500 chips.
        assertEquals(chips + 500, PreferenceManager.getChips());
        assertTrue(table.chipsDialog.isShowing());
        assertEquals("500 Chips Added...", ((android.widget.TextView) table.chipsDialog.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals("Collected", table.chipTexts[2].getText().toString());
        // Collecting moves MAGIC_TIMER from 2 to 3.
        assertEquals(3, PreferenceManager.prefs.getInt("MAGIC_TIMER", 0));
        table.chipsDialog.findViewById(R.id.button1).performClick();
        run(600);
        assertTrue(table.infoDialog.isShowing());
        assertEquals("Rate US", ((android.widget.TextView) table.infoDialog.findViewById(R.id.tvTitle1)).getText().toString());
        table.infoDialog.findViewById(R.id.button1).performClick();
        Intent store = shadowOf(table).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must end with "id=" followed by this app's package name.
        assertTrue(store.getDataString(), store.getDataString().endsWith("id=" + table.getPackageName()));
    }

    @Test
    public void nextGameTakesTheBootAgainOrLeavesWhenTheChipsRanLow() throws Exception {
        Playing_Activity table = open();
        countdown(table);
        playGame(table);
        long chips = PreferenceManager.getChips();
        table.bottomRight.performClick();
        // bottomRight starts the next game: the scoreboard closes, and the countdown takes another
        // boot.
        assertFalse(table.bootDialog.isShowing());
        countdown(table);
        assertEquals(chips - BOOT, PreferenceManager.getChips());
        // The turn is back with the user, seat 0, for the new game.
        assertEquals(0, table.activePlayer);
        playGame(table);
        // One chip short of the boot makes bottomRight leave the table instead, which sends a what
        // of 7000, as the menu's exit does.
        PreferenceManager.setChips(BOOT - 1);
        table.bottomRight.performClick();
        run(100);
        assertTrue(table.isFinishing());
        assertEquals(7000, dashboard.get(dashboard.size() - 1).what);
    }
}

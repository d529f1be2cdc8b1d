package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.CardHideUpdater;
import app.game.CardImageUpdater;
import app.game.CardRevealTask2;
import app.game.DealSecondCardDelayTask;
import app.game.DealSecondCardTask;
import app.game.GameUtils;
import app.game.RoundStartRunnable;
import app.game.SoundEffects;
import app.util.DebugLog;
import java.io.PrintStream;
import java.util.ArrayList;

public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public LinearLayout bannerLayout;
    public ImageView firstCardView;
    public ImageView midCard;
    public ObjectAnimator timerAnimator;
    public Dialog dialog;
    public CountDownTimer countDownTimer;
    public Animation blinkAnimation;
    public CheckBox soundCheckBox;
    public FrameLayout cardDeliverFrame;
    public ImageView trumpSuitImage;
    public LinearLayout.LayoutParams cardLayoutParams;
    public LinearLayout displayLayout;
    public SoundEffects boardView;
    public CardGameState gameState;
    public int roundNumber;
    public Animation anim;
    public FrameLayout cardViewLayer;
    public int dealerPosition;
    public Animation currentAnimation;
    public int scoreA;
    public Dialog exitDialog;
    public int scoreB;
    public Dialog resultDialog;
    public int betValue;
    public Dialog bootDialog;
    public FrameLayout playerFrame;
    public ImageView winningCardImage;
    public FrameLayout leftFrame;
    public int imageWidth;
    public int imageHeight;
    public int screenWidthNew;
    public int screenHeightNew;
    public FrameLayout rightFrame;
    public FrameLayout topFrame;
    public FrameLayout bottomFrame;
    public FrameLayout centerFrame;
    public FrameLayout chipFrame;
    public FrameLayout resultFrame;
    public boolean dialogAlreadyShown = false;
    public String lastCardKey = "";
    public int bootValue = 0;
    /**
     * Hand slots: at most 15 cards per seat.
     */
    public ImageView[] cardSlots = new ImageView[15];
    public int selectionCount = 0;
    /**
     * Fully transparent color. Used as a color filter, it leaves the card image untinted.
     */
    public int clearColor = Color.argb(0, 0, 0, 0);
    /**
     * One counter per seat: index 0 bottom, 1 left, 2 right, as logged in applyHathStep.
     */
    public int[] counterCurrent = new int[3];
    public char trumpSuit = 'N';
    public boolean busy = false;
    /**
     * Time of the last accepted card play, in elapsedRealtime milliseconds.
     */
    public long mLastClickTime = 0L;
    public ImageView[] leftRowCells = new ImageView[15];
    public GameUtils screenScaler = GameUtils.getInstance();
    public int lastCardCodeIndex = 0;
    public int lastCardIndex = 0;
    public ImageView[] bottomCardViews = new ImageView[15];
    public String[] cardParts = new String[5];
    public final int screenHeight = GameUtils.displayWidth;
    public final int screenWidth = GameUtils.viewportHeight;
    public int roundAmount = 0;
    public boolean playWon = false;

    /**
     * Settles the finished round, then decides whether the player can stay at the table. The z
     * flag is not read.
     */
    public static void onBootDialogClosed(Playing_Activity activity, boolean z) {
        activity.boardView.stopSound();
        activity.busy = false;
        // The stored balance goes up by roundAmount when playWon is set and down by it otherwise,
        // before the next boot is checked.
        PreferenceManager.setChips(activity.playWon ? PreferenceManager.getChips() + activity.roundAmount : PreferenceManager.getChips() - activity.roundAmount);
        activity.dialogAlreadyShown = false;
        activity.bootDialog.dismiss();
        String bootLog = "boot chips ...... " + activity.screenScaler.bootChips + "..... " + activity.bootValue;
        int bootChips = activity.screenScaler.bootChips;
        // A bootChips value of 0 means the default boot of 100 chips is required. With enough
        // total chips the table resets for another round.
        if (bootChips != 0) {
            if (bootChips <= PreferenceManager.getTotalChips()) {
                activity.playWon = false;
                activity.resetGame();
                return;
            }
        } else if (100L <= PreferenceManager.getTotalChips()) {
            activity.playWon = false;
            activity.resetGame();
            return;
        }
        // Not enough chips for the next boot: leave the table and notify the dashboard.
        activity.screenScaler.bootChips = 0;
        activity.finish();
        // Message 7000 is only sent when the dashboard has registered its handler. The activity is
        // already finishing either way.
        Message message = new Message();
        message.what = 7000;
        Handler handler = TalsavoDashBoard.dashBoardHandler;
        if (handler == null) {
            return;
        }
        handler.sendMessage(message);
    }

    /**
     * Turn 0 only shows indicator 1. Turns 1 and 2 score the trick before computer seat 0 or 1
     * plays. Other turn values do nothing.
     */
    public static void advanceTurn(Playing_Activity activity) {
        int turn = activity.gameState.turnIndex;
        if (turn == 0) {
            activity.showIndicator(1);
        } else if (turn == 1) {
            activity.showIndicator(2);
            activity.evaluateTrick();
            activity.playComputerCard(0);
        } else if (turn == 2) {
            activity.showIndicator(3);
            activity.evaluateTrick();
            activity.playComputerCard(1);
        }
    }

    public final void animateBottomCard(int count, int slot, String value) {
        // The card grows to 1.7 times its size about its own centre while it flies to the middle
        // card.
        ScaleAnimation animation = new ScaleAnimation(1.0F, 1.7F, 1.0F, 1.7F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(250L);
        animation.setFillAfter(false);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        int targetX = getScreenX(midCard);
        int cardX = getScreenX(bottomCardViews[count]);
        // The move is the distance between the on-screen positions of the played card and midCard.
        float moveX = DebugLog.translationDelta(screenWidth, 20, 1280, cardX, targetX);
        int targetY = getScreenY(midCard);
        int cardY = getScreenY(bottomCardViews[count]);
        float moveY = DebugLog.translationDelta(screenHeight, 27, 720, cardY, targetY);
        TranslateAnimation translation = new TranslateAnimation(0.0F, moveX, 0.0F, moveY);
        translation.setDuration(300L);
        set.addAnimation(translation);
        // With fillAfter off, the view snaps back to its slot when the animation ends. The posted
        // updater then hides it and sets the final image.
        set.setFillAfter(false);
        boardView.playThrowCard();
        bottomCardViews[count].startAnimation(set);
        // The 300 ms delay matches the translation duration, so the swap happens as the flight
        // ends.
        new Handler().postDelayed(new CardHideUpdater(this, value, slot, count), 300L);
    }

    /**
     * Finds which of the 15 hand slots was tapped, then runs the select / play / reselect logic
     * for it.
     */
    public static void onCardSlotClicked(Playing_Activity activity, View view) {
        for (int slot = 0; slot < activity.cardSlots.length; slot++) {
            if (view != activity.cardSlots[slot]) {
                continue;
            }
            activity.layoutIcons();
            // Card size is scaled from a 1280-wide layout. At a width of 1920 the card is 198 px
            // wide and 198 * 182 / 132 = 273 px high.
            int cardWidth = activity.screenWidth * 132 / 1280;
            int cardHeight = cardWidth * 182 / 132;
            // Every card after the first is pulled left by half its width, so the hand overlaps by
            // half a card.
            if (slot == 0) {
                activity.cardLayoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            } else {
                activity.cardLayoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                activity.cardLayoutParams.leftMargin = -(cardWidth / 2);
            }
            activity.cardSlots[slot].setLayoutParams(activity.cardLayoutParams);
            int playableCount = 0;
            // Played cards are replaced by a placeholder containing "N", so only entries without
            // "N" still count as in hand.
            for (int i = 0; i < activity.gameState.discardPile.size(); i++) {
                if (!activity.gameState.discardPile.get(i).contains("N")) {
                    playableCount++;
                }
            }
            // The last card in hand is not played by touch.
            if (playableCount == 1) {
                return;
            }
            // The code index whose code appears in the card string picks the image from
            // hukumCardImages or defaultCardImages.
            for (int codeIndex = 0; codeIndex < activity.gameState.cardCodes.length; codeIndex++) {
                if (!activity.gameState.discardPile.get(slot).contains(activity.gameState.cardCodes[codeIndex])) {
                    continue;
                }
                if (activity.selectionCount == 0) {
                    activity.selectionCount++;
                    activity.lastCardKey = activity.gameState.discardPile.get(slot);
                    activity.selectCard(activity.lastCardKey, slot, codeIndex);
                } else if (activity.lastCardKey.equals(activity.gameState.discardPile.get(slot))) {
                    // Second tap on the same card plays it, at most once a second.
                    if (SystemClock.elapsedRealtime() - activity.mLastClickTime < 1000L) {
                        return;
                    }
                    // elapsedRealtime is monotonic, so changes to the wall clock cannot shorten or
                    // stretch the one-second wait.
                    activity.mLastClickTime = SystemClock.elapsedRealtime();
                    activity.evaluateTrick();
                    activity.boardView.playThrowCard();
                    // A fully transparent filter removes the selection tint before the card is
                    // thrown.
                    activity.cardSlots[slot].setColorFilter(activity.clearColor);
                    activity.cardParts = activity.gameState.discardPile.get(slot).split("-");
                    ImageView cardView;
                    int imageRes;
                    // The first dash-separated part is the suit letter. It is compared with
                    // trumpSuit ignoring case.
                    if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.trumpSuit))) {
                        cardView = activity.cardSlots[slot];
                        imageRes = activity.gameState.hukumCardImages[codeIndex];
                    } else {
                        cardView = activity.cardSlots[slot];
                        imageRes = activity.gameState.defaultCardImages[codeIndex];
                    }
                    cardView.setImageResource(imageRes);
                    activity.animateCardOut(slot);
                    // The reveal is posted after 300 ms, the length of the throw animation.
                    new Handler().postDelayed(new CardRevealTask2(activity, slot, codeIndex), 300L);
                } else {
                    // Another card was tapped: restore the previously selected one and select this one.
                    String previousCard = activity.lastCardKey;
                    // The previous slot and code index come from lastCardIndex and
                    // lastCardCodeIndex, not from the tapped view.
                    int previousSlot = activity.lastCardIndex;
                    int previousCode = activity.lastCardCodeIndex;
                    activity.cardParts = activity.gameState.discardPile.get(previousSlot).split("-");
                    ImageView cardView;
                    int imageRes;
                    if (activity.cardParts[0].equalsIgnoreCase(String.valueOf(activity.trumpSuit))) {
                        cardView = activity.cardSlots[previousSlot];
                        imageRes = activity.gameState.hukumCardImages[previousCode];
                    } else {
                        cardView = activity.cardSlots[previousSlot];
                        imageRes = activity.gameState.defaultCardImages[previousCode];
                    }
                    cardView.setImageResource(imageRes);
                    // Selection stays at one card. Only the newly tapped card is now the candidate
                    // for a second tap.
                    activity.selectionCount = 1;
                    activity.lastCardKey = activity.gameState.discardPile.get(slot);
                    activity.selectCard(activity.lastCardKey, slot, codeIndex);
                }
            }
        }
    }

    /**
     * Step 0 plays a card from tableCards onto firstCardView, and step 1 plays one from
     * rejectedCards onto midCard.
     */
    public static void processTurnStep(Playing_Activity activity, int step) {
        int codeIndex = 0;
        if (step == 0) {
            String card = activity.gameState.cardPicker.pickCard(0);
            String valueLog = "........value ...." + card;
            int cardIndex;
            // Linear search for the first entry containing the picked card. Matching is by
            // substring, not equality.
            for (cardIndex = 0; cardIndex < activity.gameState.tableCards.size() && !activity.gameState.tableCards.get(cardIndex).contains(card); cardIndex++) {
            }
            while (true) {
                String[] cardCodes = activity.gameState.cardCodes;
                if (codeIndex >= cardCodes.length) {
                    break;
                }
                if (card.contains(cardCodes[codeIndex])) {
                    // In the foreground the card is animated and the updater finishes the move. In
                    // the background the same bookkeeping is done at once, with no animation.
                    if (activity.isAppInForeground()) {
                        activity.animateTopCard(cardIndex, codeIndex, card);
                        break;
                    }
                    ImageView cardView;
                    int imageRes;
                    if (card.contains(String.valueOf(activity.trumpSuit))) {
                        cardView = activity.firstCardView;
                        imageRes = activity.gameState.hukumCardImages[codeIndex];
                    } else {
                        cardView = activity.firstCardView;
                        imageRes = activity.gameState.defaultCardImages[codeIndex];
                    }
                    cardView.setImageResource(imageRes);
                    // The card is recorded in winningCards and stored in seat slot 1 of dealtCards
                    // before its table entry is overwritten.
                    activity.gameState.winningCards.add(activity.gameState.tableCards.get(cardIndex));
                    activity.gameState.dealtCards.set(1, activity.gameState.tableCards.get(cardIndex));
                    String errorLog = "////// errorororor .." + activity.gameState.tableCards.get(cardIndex) + "....." + cardIndex + "...";
                    String visibilityLog = "......btm.. VISIBILITI 3 " + activity.gameState.tableCards.get(cardIndex);
                    // "N-50-0" marks the slot as empty. Later searches and counts skip entries
                    // containing "N".
                    activity.gameState.tableCards.set(cardIndex, "N-50-0");
                    // Slot 0 keeps its layout space when hidden, while later slots collapse out of
                    // the row.
                    if (cardIndex == 0) {
                        activity.leftRowCells[cardIndex].setVisibility(View.INVISIBLE);
                    } else {
                        activity.leftRowCells[cardIndex].setVisibility(View.GONE);
                    }
                    break;
                } else {
                    codeIndex++;
                }
            }
        } else if (step == 1) {
            String card = activity.gameState.cardPicker.pickCard(1);
            String containLog = "////// errorororor contain cardrdsrsdrdsrdsrds .." + card;
            int cardIndex;
            for (cardIndex = 0; cardIndex < activity.gameState.rejectedCards.size() && !activity.gameState.rejectedCards.get(cardIndex).contains(card); cardIndex++) {
            }
            while (true) {
                String[] cardCodes = activity.gameState.cardCodes;
                if (codeIndex < cardCodes.length) {
                    if (!card.contains(cardCodes[codeIndex])) {
                        codeIndex++;
                        continue;
                    }
                    if (!activity.isAppInForeground()) {
                        ImageView cardView;
                        int imageRes;
                        if (card.contains(String.valueOf(activity.trumpSuit))) {
                            cardView = activity.midCard;
                            imageRes = activity.gameState.hukumCardImages[codeIndex];
                        } else {
                            cardView = activity.midCard;
                            imageRes = activity.gameState.defaultCardImages[codeIndex];
                        }
                        cardView.setImageResource(imageRes);
                        activity.gameState.winningCards.add(activity.gameState.rejectedCards.get(cardIndex));
                        activity.gameState.dealtCards.set(2, activity.gameState.rejectedCards.get(cardIndex));
                        String errorLog = "////// errorororor .." + activity.gameState.rejectedCards.get(cardIndex) + "....." + cardIndex + "...";
                        activity.gameState.rejectedCards.set(cardIndex, "N-50-0");
                        if (cardIndex == 0) {
                            activity.bottomCardViews[cardIndex].setVisibility(View.INVISIBLE);
                        } else {
                            activity.bottomCardViews[cardIndex].setVisibility(View.GONE);
                        }
                        // The background path schedules DealSecondCardTask and skips the delayed
                        // task posted below.
                        new Handler().postDelayed(new DealSecondCardTask(activity), 600L);
                        break;
                    }
                    activity.animateBottomCard(cardIndex, codeIndex, card);
                }
                // Reached after the foreground animation, and also when no card code matches. Both
                // cases post DealSecondCardDelayTask after 600 ms.
                new Handler().postDelayed(new DealSecondCardDelayTask(activity), 600L);
                break;
            }
        }
        if (activity.gameState.dealtCards.get(2) == "N") {
            activity.showIndicator(3);
            new Handler().postDelayed(new RoundStartRunnable(activity), 1000L);
        }
    }

    /**
     * Scales a value from the 1280-wide reference layout. At a viewportHeight of 1920, 132 becomes
     * 198.
     */
    public static int scaleToWidth(Playing_Activity activity, int value) {
        return GameUtils.viewportHeight * value / 1280;
    }

    /**
     * Same flight as animateBottomCard, but from a left-row cell to firstCardView, finished by
     * CardImageUpdater.
     */
    public final void animateTopCard(int count, int slot, String value) {
        ScaleAnimation animation = new ScaleAnimation(1.0F, 1.7F, 1.0F, 1.7F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(250L);
        animation.setFillAfter(false);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(animation);
        int targetX = getScreenX(firstCardView);
        int cardX = getScreenX(leftRowCells[count]);
        float moveX = DebugLog.translationDelta(screenWidth, 20, 1280, cardX, targetX);
        int targetY = getScreenY(firstCardView);
        int cardY = getScreenY(leftRowCells[count]);
        float moveY = DebugLog.translationDelta(screenHeight, 27, 720, cardY, targetY);
        TranslateAnimation translation = new TranslateAnimation(0.0F, moveX, 0.0F, moveY);
        translation.setDuration(300L);
        set.addAnimation(translation);
        set.setFillAfter(false);
        boardView.playThrowCard();
        leftRowCells[count].startAnimation(set);
        new Handler().postDelayed(new CardImageUpdater(this, value, slot, count), 300L);
    }

    public static int accessScreenX(Playing_Activity activity, ImageView view) {
        return activity.getScreenX(view);
    }

    public static long accessLastClickTime(Playing_Activity activity) {
        return activity.mLastClickTime;
    }

    /**
     * Returns the value it stores, so it can be used inside an expression.
     */
    public static long accessSetLastClickTime(Playing_Activity activity, long lastClickTime) {
        activity.mLastClickTime = lastClickTime;
        return lastClickTime;
    }

    public static Dialog accessDialog(Playing_Activity activity) {
        return activity.dialog;
    }

    public static LinearLayout accessBannerLayout(Playing_Activity activity) {
        return activity.bannerLayout;
    }

    public static ArrayList accessNormalizeCards(Playing_Activity activity, ArrayList list) {
        return activity.normalizeCards(list);
    }

    public static void accessRefreshHands(Playing_Activity activity) {
        activity.refreshHands();
    }

    public static void accessAnimateNumber(Playing_Activity activity, int first, int second) {
        activity.animateNumber(first, second);
    }

    public static void accessShowCardValue(Playing_Activity activity, int index, String value) {
        activity.showCardValue(index, value);
    }

    public static void accessShowScoreboard(Playing_Activity activity, boolean z) {
        activity.showScoreboard(z);
    }

    public static boolean accessProcessPendingScore(Playing_Activity activity) {
        return activity.processPendingScore();
    }

    public static int accessScreenY(Playing_Activity activity, ImageView view) {
        return activity.getScreenY(view);
    }

    public static void accessRevealResult(Playing_Activity activity, int index) {
        activity.revealResult(index);
    }

    public static void accessHideScoreboard(Playing_Activity activity, boolean z) {
        activity.hideScoreboard(z);
    }

    public static boolean accessHasRemainingCards(Playing_Activity activity) {
        return activity.hasRemainingCards();
    }

    public static void accessDealCards(Playing_Activity activity) {
        activity.dealCards();
    }

    public static void accessMoveCardsBetweenSlots(Playing_Activity activity, int slot) {
        activity.moveCardsBetweenSlots(slot);
    }

    public static void accessAnimateCoin(Playing_Activity activity, int index) {
        activity.animateCoin(index);
    }

    public static void accessAnimateCardOut(Playing_Activity activity, int index) {
        activity.animateCardOut(index);
    }

    public static void accessPlayComputerCard(Playing_Activity activity, int index) {
        activity.playComputerCard(index);
    }

    public static void accessEvaluateTrick(Playing_Activity activity) {
        activity.evaluateTrick();
    }

    public static void accessShowPlayedCard(Playing_Activity activity, int slot) {
        activity.showPlayedCard(slot);
    }

    public static void accessSaveState(Playing_Activity activity) {
        activity.saveState();
    }

    public static void accessUpdateScoreboard(Playing_Activity activity, int index) {
        activity.updateScoreboard(index);
    }

    public static void accessShowIndicator(Playing_Activity activity, int step) {
        activity.showIndicator(step);
    }

    public static void accessStartCountdown(Playing_Activity activity) {
        activity.startCountdown();
    }

    public static void accessRestartRound(Playing_Activity activity) {
        activity.restartRound();
    }

    /**
     * Returns the suit letter held by the most cards. Only a strict maximum for K, L or F wins. An
     * empty list or any tie for the top count returns 'S'.
     */
    public final char dominantSuit(ArrayList<String> arrayList) {
        int countK = 0;
        int countL = 0;
        int countF = 0;
        int countS = 0;
        // Each card is counted once, under the first of K, L, F, S found anywhere in its string.
        // Strings with none of these letters are not counted.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).contains("K")) {
                countK++;
            } else if (arrayList.get(i).contains("L")) {
                countL++;
            } else if (arrayList.get(i).contains("F")) {
                countF++;
            } else if (arrayList.get(i).contains("S")) {
                countS++;
            }
        }
        ArrayList<Integer> counts = new ArrayList<>();
        counts.add(countK);
        counts.add(countL);
        counts.add(countF);
        counts.add(countS);
        if (countK > countL && countK > countF && countK > countS) {
            return 'K';
        }
        if (countL > countK && countL > countF && countL > countS) {
            return 'L';
        }
        if (countS <= countK || countS <= countL || countS <= countF) {
            if (countF > countK && countF > countL && countF > countS) {
                return 'F';
            }
            if ((countK < countL || countK < countF || countK < countS) && (countL < countK || countL < countF || countL < countS) && (countS < countK || countS < countL || countS < countF)) {
                return 'F';
            }
        }
        return 'S';
    }

    /**
     * Sets turnIndex to the step and shows indicator step + 1. Returns 10 for step 0 and any
     * unknown step, 0 for step 1 and 1 for step 2.
     */
    public final int applyHathStep(int step) {
        if (step == 0) {
            markProgress(step);
            PrintStream out = System.out;
            DebugLog.appendAndPrint(DebugLog.builder("Hath increment .....btm "), counterCurrent[0], out);
            gameState.turnIndex = 0;
            // When no cards remain, step 0 still sets the turn but shows no indicator.
            if (!hasRemainingCards()) {
                return 10;
            }
            showIndicator(1);
            return 10;
        }
        if (step == 1) {
            markProgress(step);
            gameState.turnIndex = 1;
            System.out.println(DebugLog.builder("Hath increment .....lft ").append(counterCurrent[1]).toString());
            showIndicator(2);
            return 0;
        }
        // Steps other than 0, 1 and 2 leave all state unchanged.
        if (step != 2) {
            return 10;
        }
        markProgress(step);
        gameState.turnIndex = 2;
        System.out.println(DebugLog.builder("Hath increment .....rgt ").append(counterCurrent[2]).toString());
        showIndicator(3);
        return 1;
    }

    /**
     * Values 10 and 20 map to 0. Otherwise code 101 subtracts 10 and code 110 subtracts 20, so
     * value 15 with code 101 gives 5. Any other code gives 1.
     */
    public final int offsetForCode(int value, int code) {
        return value != 10 && value != 20 ? code == 101 ? value - 10 : code == 110 ? value - 20 : 1 : 0;
    }

    /**
     * Integer math truncates at each step. A zero reference or divisor throws ArithmeticException.
     */
    public int scaleCardWidth(int value, int reference, int divisor) {
        return GameUtils.viewportHeight * reference / 1280 * divisor / reference * value / divisor;
    }

    // Left offset of the view, summed over its parents up to the root view.
    public final int getLeftInWindow(View view) {
        // Recursion stops at a direct child of the root view, so the view must sit below the root.
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        }
        int left = view.getLeft();
        return getLeftInWindow((View) view.getParent()) + left;
    }

    /**
     * Absolute screen X, which includes window and status-bar offsets, unlike getLeftInWindow.
     */
    public final int getScreenX(ImageView view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }
}

package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DebugLog;
import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.CardRevealTask;
import app.game.core.CardSlotAnimationListener;
import app.game.CompleteScorePoster;
import app.game.GameUtils;
import app.game.ModeAnimationTextListener;
import app.game.ModeCardRevealTask;
import app.game.ModeScoreRefreshTask;
import app.game.PlayingModeCardAnimation;
import app.game.SoundEffects;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The static methods forward to instance members so helper tasks and listeners holding a
 * PlayingMode78 can reach them.
 */
public class PlayingMode78 extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public ImageView headerImage;
    public ImageView centerCard;
    public ImageView footerImage;
    public TextView scoreText;
    public ObjectAnimator anim1;
    public Dialog exitDialog;
    public CountDownTimer cdt1;
    public Animation anim;
    public CheckBox soundCheckBox;
    public FrameLayout bannerFrame;
    public ImageView bannerImage;
    public LinearLayout.LayoutParams bcparams;
    public LinearLayout buttonRow;
    public SoundEffects adManager;
    public CardGameState gameState;
    public int bidAmount;
    public Dialog exitDialog2;
    public Animation fadeInOut;
    public Dialog confirmDialog;
    public Animation shake;
    public int roundNumber;
    public Dialog confirmDialog2;
    public int turnCount;
    public Dialog pauseDialog;
    public Dialog chipsDialog;
    public FrameLayout centerFrame;
    public int leftCount;
    public int pendingCount;
    public int demoStep;
    public FrameLayout bottomFrame;
    public FrameLayout bottomFrame3;
    public FrameLayout handFrameB;
    public FrameLayout pileFrame;
    public ImageView backImage;
    public FrameLayout bottomCardFrame;
    public ImageView cardImage7;
    public ImageView cardImage9;
    public ImageView charButton;
    public ImageView hukumIcon;
    public LinearLayout mainLayout;
    public String selectedCard = "";
    public int dimColor = Color.argb(150, 77, 77, 77);
    public ImageView[] bottomCards = new ImageView[15];
    public int[] pendingThrows = {0, 0};
    public int completeScore = 0;
    public int selectCount = 0;
    public int clear1 = Color.argb(0, 0, 0, 0);
    public int[] upData = new int[3];
    /**
     * 'N' until a trump suit is set. It is compared case-insensitively with the suit letter of a
     * card code.
     */
    public char hukumChar = 'N';
    public boolean allowAnim = true;
    public long mLastClickTime = 0L;
    public int lastCardSlot = 0;
    public int lastCardIndex = 0;
    /**
     * Advanced by flyCardToCenter and kept within 0..14 to index the 15-element card arrays.
     */
    public int cursor = 0;
    public String[] cardParts = new String[5];
    public final int screenWidth = GameUtils.displayWidth;
    public final int screenHeight = GameUtils.viewportHeight;
    public ImageView[] cardSlots = new ImageView[15];

    // First tap selects a card, a second tap on the same card within the click guard plays it.
    public static void onCardClicked(PlayingMode78 mode, View view) {
        for (int cardIndex = 0; cardIndex < mode.bottomCards.length; cardIndex++) {
            if (view != mode.bottomCards[cardIndex]) {
                continue;
            }
            mode.resetCardLayouts();
            // Card size follows a 1280 px design of 132x182. At a screen height of 1920 that gives
            // 198x273.
            int cardWidth = mode.screenHeight * 132 / 1280;
            int cardHeight = cardWidth * 182 / 132;
            mode.bcparams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            if (cardIndex != 0) {
                // Each card after the first overlaps its left neighbour by half a width. The first
                // card has no margin, so the row does not shift left.
                mode.bcparams.leftMargin = -(cardWidth / 2);
            }
            mode.bottomCards[cardIndex].setLayoutParams(mode.bcparams);
            // With one card left, a tap only resizes it and never selects or plays.
            if (mode.isOnlyOneLeft()) {
                return;
            }
            // slot is the position in cardCodes whose code occurs in the tapped card's code. It
            // picks the image from cardImages or trumpCardImages.
            for (int slot = 0; slot < mode.gameState.cardCodes.length; slot++) {
                if (!mode.gameState.playerCards.get(cardIndex).contains(mode.gameState.cardCodes[slot])) {
                    continue;
                }
                if (mode.selectCount == 0) {
                    mode.selectCount++;
                    mode.selectedCard = mode.gameState.playerCards.get(cardIndex);
                    mode.showCardImage(mode.selectedCard, cardIndex, slot);
                } else if (mode.selectedCard.equals(mode.gameState.playerCards.get(cardIndex))) {
                    // Taps on the selected card within 1000 ms of the last accepted play are
                    // ignored. The time is stored only when a play is accepted, so a fast double
                    // tap cannot throw twice.
                    if (SystemClock.elapsedRealtime() - mode.mLastClickTime < 1000L) {
                        return;
                    }
                    mode.mLastClickTime = SystemClock.elapsedRealtime();
                    mode.prepareCardPlay();
                    mode.adManager.playThrowCard();
                    mode.bottomCards[cardIndex].setColorFilter(mode.clear1);
                    mode.cardParts = mode.gameState.playerCards.get(cardIndex).split("-");
                    int image;
                    // The suit is the part before the first "-". Trump-suit cards use the trump
                    // image array.
                    if (mode.cardParts[0].equalsIgnoreCase(String.valueOf(mode.hukumChar))) {
                        image = mode.gameState.trumpCardImages[slot];
                    } else {
                        image = mode.gameState.cardImages[slot];
                    }
                    mode.bottomCards[cardIndex].setImageResource(image);
                    System.out.println("counter of screennnnsnsns ... 1");
                    mode.animateCardBack(cardIndex);
                    System.out.println("counter of screennnnsnsns ... 2");
                    // The 300 ms delay matches the 300 ms animateCardBack animation, so the reveal
                    // starts as the card arrives.
                    new Handler().postDelayed(new CardRevealTask(mode, cardIndex, slot), 300L);
                } else {
                    // Tapping a different card restores the face image of the previously shown
                    // card. selectCount stays 1, so the next tap on the new card plays it.
                    int lastIndex = mode.lastCardIndex;
                    int lastSlot = mode.lastCardSlot;
                    mode.cardParts = mode.gameState.playerCards.get(lastIndex).split("-");
                    int image;
                    if (mode.cardParts[0].equalsIgnoreCase(String.valueOf(mode.hukumChar))) {
                        image = mode.gameState.trumpCardImages[lastSlot];
                    } else {
                        image = mode.gameState.cardImages[lastSlot];
                    }
                    mode.bottomCards[lastIndex].setImageResource(image);
                    mode.selectCount = 1;
                    mode.selectedCard = mode.gameState.playerCards.get(cardIndex);
                    mode.showCardImage(mode.selectedCard, cardIndex, slot);
                }
            }
        }
    }

    // Throws a random card from the hand while throws are pending; otherwise settles the score.
    public static boolean throwPendingCard(PlayingMode78 mode) {
        int[] pendingThrows = mode.pendingThrows;
        boolean thrown = true;
        if (pendingThrows[0] != 0 && pendingThrows[0] > 0) {
            double random = Math.random();
            double size = mode.gameState.playerCards.size();
            // Picks a uniformly random index in [0, size). The hand must not be empty here, or
            // get(0) throws.
            String card = mode.gameState.playerCards.get((int) (random * size));
            String chosen = mode.gameState.selectCard(mode.gameState.discardPile, String.valueOf(mode.hukumChar));
            // Every position whose code equals the picked card is animated, so duplicate codes
            // each fly.
            for (int i = 0; i < mode.gameState.playerCards.size(); i++) {
                if (mode.gameState.playerCards.get(i).equals(card)) {
                    ScaleAnimation scaleAnim = new ScaleAnimation(
                            1.0f, 0.5f,
                            1.0f, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnim.setDuration(1000L);
                    scaleAnim.setFillAfter(false);
                    AnimationSet cardAnimSet = new AnimationSet(true);
                    cardAnimSet.addAnimation(scaleAnim);
                    int slotX = mode.getScreenX(mode.cardSlots[5]);
                    int cardX = mode.getScreenX(mode.bottomCards[i]);
                    // Target is cardSlots[5], shifted by 35/1280 of the screen height and 40/720
                    // of the screen width. At 1280x720 that is 35 px and 40 px.
                    float translateX = slotX - (mode.screenHeight * 35 / 1280 + cardX);
                    int slotY = mode.getScreenY(mode.cardSlots[5]);
                    int cardY = mode.getScreenY(mode.bottomCards[i]);
                    float translateY = slotY - (mode.screenWidth * 40 / 720 + cardY);
                    TranslateAnimation translateAnim = new TranslateAnimation(0.0f, translateX, 0.0f, translateY);
                    translateAnim.setDuration(1000L);
                    cardAnimSet.addAnimation(translateAnim);
                    cardAnimSet.setFillAfter(false);
                    mode.bottomCards[i].startAnimation(cardAnimSet);
                    cardAnimSet.setAnimationListener(new PlayingModeCardAnimation(mode, i, chosen, card));
                }
            }
            // One pending throw is used per call, whether or not any card matched.
            mode.pendingThrows[0]--;
        } else if (mode.gameState.completeScores[0] != 0) {
            DebugLog.printWith(DebugLog.builder("need to complete score---------- ..44. "), mode.gameState.completeScores[0], System.out);
            int[] completeScores = mode.gameState.completeScores;
            mode.completeScore = completeScores[0];
            mode.showWithdrawDialog(1, completeScores[0]);
            mode.gameState.completeScores[0] = 0;
        } else {
            // This is the only path that returns false, telling the caller that no card was
            // thrown.
            new Handler().postDelayed(new CompleteScorePoster(mode), 800L);
            thrown = false;
        }
        return thrown;
    }

    public final void flyCardToCenter(int slotA, int slotB, String card) {
        ScaleAnimation scaleAnim = new ScaleAnimation(
                1.0f, 1.7f,
                1.0f, 1.7f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(300);
        scaleAnim.setFillAfter(false);
        AnimationSet cardAnimSet = new AnimationSet(true);
        cardAnimSet.addAnimation(scaleAnim);
        int storeX = getScreenX(this.centerCard);
        int slotX = getScreenX(this.cardSlots[slotA]);
        float translateX = DebugLog.interpolate(screenHeight, 20, 1280, slotX, storeX);
        int storeY = getScreenY(this.centerCard);
        int slotY = getScreenY(this.cardSlots[slotA]);
        float translateY = DebugLog.interpolate(screenWidth, 27, 720, slotY, storeY);
        TranslateAnimation translateAnim = new TranslateAnimation(0.0f, translateX, 0.0f, translateY);
        translateAnim.setDuration(300);
        cardAnimSet.addAnimation(translateAnim);
        cardAnimSet.setFillAfter(false);
        System.out.println("////// card is gone or not  .. 000 animation .... " + slotA + "...");
        this.adManager.playThrowCard();
        this.cardSlots[slotA].startAnimation(cardAnimSet);
        // The cursor stops at 14, the last index of the 15-slot arrays. The listener gets the
        // value from before the increment.
        int previousCursor = this.cursor;
        if (previousCursor < 14) {
            this.cursor = previousCursor + 1;
        }
        cardAnimSet.setAnimationListener(new CardSlotAnimationListener(this, previousCursor));
        // Posted at 300 ms, the same as the fly animation, so the reveal follows the arrival.
        new Handler().postDelayed(new ModeCardRevealTask(this, card, slotB, slotA), 300);
    }

    public static int scaleWidthFor(PlayingMode78 mode, int value) {
        return mode.scaleWidth(value);
    }

    public static int screenXOf(PlayingMode78 mode, ImageView view) {
        return mode.getScreenX(view);
    }

    public static long lastClickTimeOf(PlayingMode78 mode) {
        return mode.mLastClickTime;
    }

    public static long setLastClickTime(PlayingMode78 mode, long lastClickTime) {
        mode.mLastClickTime = lastClickTime;
        return lastClickTime;
    }

    public static Dialog confirmDialogOf(PlayingMode78 mode) {
        return mode.confirmDialog;
    }

    public static LinearLayout mainLayoutOf(PlayingMode78 mode) {
        return mode.mainLayout;
    }

    public static ArrayList sortKeysOf(PlayingMode78 mode, ArrayList list) {
        return mode.formatSortedKeys(list);
    }

    public static void dealRandomCardsFor(PlayingMode78 mode) {
        mode.dealRandomCards();
    }

    public static void moveCardToSlotFor(PlayingMode78 mode, int slot) {
        mode.moveCardToSlot(slot);
    }

    public static void animateScoreChangeFor(PlayingMode78 mode, int from, int to) {
        mode.animateScoreChange(from, to);
    }

    public static void updateCardStatesFor(PlayingMode78 mode, int playerID, String cardLit) {
        mode.updateCardStates(playerID, cardLit);
    }

    public static void showScoreboardFor(PlayingMode78 mode, boolean visible) {
        mode.showScoreboard(visible);
    }

    public static int screenYOf(PlayingMode78 mode, ImageView view) {
        return mode.getScreenY(view);
    }

    public static Dialog exitDialog2Of(PlayingMode78 mode) {
        return mode.exitDialog2;
    }

    public static void animateCardBackFor(PlayingMode78 mode, int cardIndex) {
        mode.animateCardBack(cardIndex);
    }

    public static void onRoundFinishedFor(PlayingMode78 mode, boolean won) {
        mode.onRoundFinished(won);
    }

    public static boolean hasPendingCardsOf(PlayingMode78 mode) {
        return mode.hasPendingCards();
    }

    public static void highlightIndexFor(PlayingMode78 mode, int index) {
        mode.highlightIndex(index);
    }

    public static void prepareCardPlayFor(PlayingMode78 mode) {
        mode.prepareCardPlay();
    }

    public static void updateScoreDisplayFor(PlayingMode78 mode, int score) {
        mode.updateScoreDisplay(score);
    }

    public static void animateScoreFor(PlayingMode78 mode, int value) {
        mode.animateScore(value);
    }

    public static void revealCardFor(PlayingMode78 mode) {
        mode.revealCard();
    }

    public static void setupViews2For(PlayingMode78 mode) {
        mode.setupViews2();
    }

    public static void layoutCardsFor(PlayingMode78 mode) {
        mode.layoutCards();
    }

    public static void recordRoundFor(PlayingMode78 mode) {
        mode.recordRound();
    }

    public static void finishTurnFor(PlayingMode78 mode) {
        mode.finishTurn();
    }

    public static void showOutOfChipsDialogFor(PlayingMode78 mode) {
        mode.showOutOfChipsDialog();
    }

    /**
     * Returns 10 for player 0 and for any unknown value, and 0 for player 1. An unknown value
     * changes no state.
     */
    public final int switchPlayer(int p1) {
        if (p1 == 0) {
            updateChipCounts(p1);
            DebugLog.printWith(DebugLog.builder("Hath increment .....btm "), this.upData[0], System.out);
            this.gameState.turnIndex = 0;
            // Player 0 highlights index 1 only while cards are pending. Player 1 always highlights
            // index 2.
            if (hasPendingCards()) {
                highlightIndex(1);
            }
            return 10;
        } else if (p1 == 1) {
            updateChipCounts(p1);
            this.gameState.turnIndex = 1;
            System.out.println(DebugLog.builder("Hath increment .....top ").append(this.upData[1]).toString());
            highlightIndex(2);
            return 0;
        } else {
            return 10;
        }
    }

    public int scaleToWidth(int designWidthPx, int width) {
        // Scales a size given for a 1280 px design, e.g. designWidthPx 100 at width 1920 gives
        // 150.
        return (width * designWidthPx) / 1280;
    }

    public int scaleProportional(int designSizePx, int width, int height) {
        // Width and height cancel out algebraically, but each step truncates. With viewportHeight
        // 1920, width 720, height 1280 and designSizePx 50: 1080, then 1920, then 75. A zero width
        // or height throws ArithmeticException.
        return GameUtils.viewportHeight * width / 1280 * height / width * designSizePx / height;
    }

    public final int getAbsoluteLeft(View view) {
        // The left edges are summed up to the child of the root view. The view must be attached,
        // since each parent is cast to View.
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        }
        return view.getLeft() + getAbsoluteLeft((View) view.getParent());
    }

    public final int getScreenX(ImageView view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    // Normalises the special 15/16 cards to the trump suit, then groups the hand by suit
    // (S, F, L, K) with each group sorted in descending order.
    public final ArrayList<String> formatSortedKeys(ArrayList<String> input) {
        String str;
        for (int i = 0; i < input.size(); i++) {
            // Every code containing "15" or "16" is rewritten in place to the trump suit.
            // cardCodes[9] and cardCodes[1] are overwritten as a side effect, so later slot
            // lookups see the trump version.
            if (input.get(i).contains("15")) {
                this.gameState.cardCodes[9] = this.gameState.trumpSuit + "-15-0";
                str = this.gameState.cardCodes[9];
            } else if (input.get(i).contains("16")) {
                this.gameState.cardCodes[1] = this.gameState.trumpSuit + "-16-0";
                str = this.gameState.cardCodes[1];
            } else {
                continue;
            }
            input.set(i, str);
        }
        // The discard pile gets the same rewrite, so it is changed in place even though it is not
        // the argument.
        for (int i2 = 0; i2 < this.gameState.discardPile.size(); i2++) {
            if (this.gameState.discardPile.get(i2).contains("15")) {
                this.gameState.cardCodes[9] = this.gameState.trumpSuit + "-15-0";
                ArrayList<String> arrayList = this.gameState.discardPile;
                str = this.gameState.cardCodes[9];
                arrayList.set(i2, str);
            } else if (this.gameState.discardPile.get(i2).contains("16")) {
                this.gameState.cardCodes[1] = this.gameState.trumpSuit + "-16-0";
                ArrayList<String> arrayList2 = this.gameState.discardPile;
                str = this.gameState.cardCodes[1];
                arrayList2.set(i2, str);
            }
        }
        ArrayList<String> sortedCodes = new ArrayList<>();
        try {
            // This sorts the caller's list in place. The returned order comes only from the
            // per-suit passes below, always S, then F, then L, then K.
            Collections.sort(input);
            String key_t;
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (int i3 = 0; i3 < input.size(); i3++) {
                if (input.get(i3).startsWith("S")) {
                    // A code such as "S-12-3" becomes the integer 123 and "S-9-2" becomes 92, so
                    // sorting these integers in reverse orders each suit from high to low. This
                    // relies on the last part of every code being a single digit.
                    arrayList.add(Integer.valueOf(input.get(i3).replace("-", "").replace("S", "")));
                }
            }
            Collections.sort(arrayList);
            Collections.reverse(arrayList);
            for (int kk = 0; kk < arrayList.size(); kk++) {
                // Three digits are split back as two plus one (123 gives "S-12-3") and two digits
                // as one plus one (92 gives "S-9-2"). A longer or shorter number would be rebuilt
                // wrongly or throw.
                key_t = String.valueOf(arrayList.get(kk));
                if (key_t.length() == 3) {
                    sortedCodes.add("S" + "-" + (key_t.substring(0, 2) + "-" + key_t.charAt(2)));
                } else {
                    sortedCodes.add("S" + "-" + (key_t.charAt(0) + "-" + key_t.charAt(1)));
                }
            }
            ArrayList<Integer> arrayList2 = new ArrayList<>();
            for (int i6 = 0; i6 < input.size(); i6++) {
                if (input.get(i6).startsWith("F")) {
                    arrayList2.add(Integer.valueOf(input.get(i6).replace("-", "").replace("F", "")));
                }
            }
            Collections.sort(arrayList2);
            Collections.reverse(arrayList2);
            for (int kk2 = 0; kk2 < arrayList2.size(); kk2++) {
                key_t = String.valueOf(arrayList2.get(kk2));
                if (key_t.length() == 3) {
                    sortedCodes.add("F" + "-" + (key_t.substring(0, 2) + "-" + key_t.charAt(2)));
                } else {
                    sortedCodes.add("F" + "-" + (key_t.charAt(0) + "-" + key_t.charAt(1)));
                }
            }
            // Codes whose first letter is not S, F, L or K are left out of the result.
            ArrayList<Integer> arrayList3 = new ArrayList<>();
            for (int i9 = 0; i9 < input.size(); i9++) {
                if (input.get(i9).startsWith("L")) {
                    arrayList3.add(Integer.valueOf(input.get(i9).replace("-", "").replace("L", "")));
                }
            }
            Collections.sort(arrayList3);
            Collections.reverse(arrayList3);
            for (int kk3 = 0; kk3 < arrayList3.size(); kk3++) {
                key_t = String.valueOf(arrayList3.get(kk3));
                if (key_t.length() == 3) {
                    sortedCodes.add("L" + "-" + (key_t.substring(0, 2) + "-" + key_t.charAt(2)));
                } else {
                    sortedCodes.add("L" + "-" + (key_t.charAt(0) + "-" + key_t.charAt(1)));
                }
            }
            ArrayList<Integer> arrayList4 = new ArrayList<>();
            for (int i12 = 0; i12 < input.size(); i12++) {
                if (input.get(i12).startsWith("K")) {
                    arrayList4.add(Integer.valueOf(input.get(i12).replace("-", "").replace("K", "")));
                }
            }
            Collections.sort(arrayList4);
            Collections.reverse(arrayList4);
            for (int kk4 = 0; kk4 < arrayList4.size(); kk4++) {
                key_t = String.valueOf(arrayList4.get(kk4));
                if (key_t.length() == 3) {
                    sortedCodes.add("K" + "-" + (key_t.substring(0, 2) + "-" + key_t.charAt(2)));
                } else {
                    sortedCodes.add("K" + "-" + (key_t.charAt(0) + "-" + key_t.charAt(1)));
                }
            }
        } catch (Exception e) {
            System.out.println("right11     " + e);
        }
        return sortedCodes;
    }

    public final void animateCardBack(int cardIndex) {
        ScaleAnimation scaleAnim = new ScaleAnimation(
                1.0f, 0.8f,
                1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(300);
        scaleAnim.setFillAfter(false);
        RotateAnimation rotateAnim = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setStartOffset(50);
        rotateAnim.setDuration(300);
        AnimationSet cardAnimSet = new AnimationSet(true);
        cardAnimSet.addAnimation(scaleAnim);
        int storeX = getScreenX(backImage);
        int slotX = getScreenX(bottomCards[cardIndex]);
        // Offsets are 10/1280 of the screen height and 25/720 of the screen width, in absolute
        // pixels. Because fillAfter is false, the card snaps back to its place after 300 ms.
        float translateX = (float) (storeX - (((screenHeight * 10) / 1280) + slotX));
        int storeY = getScreenY(backImage);
        int slotY = getScreenY(bottomCards[cardIndex]);
        float translateY = (float) (storeY - (((screenWidth * 25) / 720) + slotY));
        TranslateAnimation translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, translateX,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, translateY);
        translateAnim.setDuration(300);
        cardAnimSet.addAnimation(translateAnim);
        cardAnimSet.setFillAfter(false);
        bottomCards[cardIndex].startAnimation(cardAnimSet);
    }

    public final void animateScoreChange(int pr, int addedPoints) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(new Object[]{Integer.valueOf(pr), Integer.valueOf(addedPoints)});
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ModeAnimationTextListener(this));
        if (this.allowAnim) {
            valueAnimator.start();
        }
        // The refresh is posted even when allowAnim is false. At 600 ms it runs after the 500 ms
        // count animation ends.
        new Handler().postDelayed(new ModeScoreRefreshTask(this), 600);
    }

    // For the bottom player, only cards matching the led suit stay enabled.
    public final void updateCardStates(int playerID, String cardLit) {
        // All bottom cards are re-enabled first, so cards disabled on an earlier turn become
        // playable again. Dimmed colour filters are not cleared here.
        for (int j = 0; j < this.gameState.playerCards.size(); j++) {
            if (playerID == 0) {
                this.bottomCards[j].setEnabled(true);
            }
        }
        int matches = 0;
        for (int i = 0; i < this.gameState.playerCards.size(); i++) {
            if (playerID == 0) {
                // A card counts as following suit if its code contains cardLit anywhere. Only the
                // bottom player's cards are disabled and dimmed.
                if (this.gameState.playerCards.get(i).contains(String.valueOf(cardLit))) {
                    matches++;
                } else {
                    this.bottomCards[i].setEnabled(false);
                    this.bottomCards[i].setColorFilter(this.dimColor);
                }
            }
        }
        // With no matching card, or for any playerID other than 0, matches stays 0 and enableSeats
        // runs.
        if (matches == 0) {
            enableSeats(playerID);
        }
    }
}

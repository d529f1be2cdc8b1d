package com.talsavo.doteenpanch;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.DebugLog;
import app.game.CardMoveAnimationListener;
import app.game.PlayingActivityCardAnimation;
import app.game.SoundEffects;
import app.game.CollectCountdownTimer;
import app.game.SingleOpenSlotRunnable;
import app.game.ActivityLayoutTask;
import app.game.PlayingAnimationListener;
import app.game.PlayingAnimEndTwo;
import app.game.PlayingAnimEndOne;
import app.game.GameUtils;
import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.AnimatorTextUpdater;
import app.game.RoundCheckRunnable;
import app.game.UiPostRunnable2;

public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Valid indices are 0 to 14. leftRowCells[9], leftRowCells[5], bottomCardViews[0] and
     * bottomCardViews[5] serve as fixed anchors below.
     */
    public ImageView[] cardSlots = new ImageView[15];
    public ImageView[] leftRowCells = new ImageView[15];
    public ImageView[] bottomCardViews = new ImageView[15];
    public ImageView dealerView;
    public ImageView firstCardView;
    public ImageView midCard;

    public FrameLayout cardContainerH;
    public FrameLayout cardContainerS;
    public FrameLayout bottomExtraFrame;
    public FrameLayout overlayLayout;

    public int maxPlayers = 6;
    public int minimumBid = 1;
    public int cardsInHand = 0;
    public int matchCount = 0;
    public int scoreStepCount = 0;
    public int[] scoreCounts = {0, 0};

    private static final int CLICK_THROTTLE_MS = 1000;
    public SoundEffects boardView;
    /**
     * The empty markers "N" and "N-50-0" contain this same letter, so contains-checks against
     * trumpSuit match them while it is still 'N'.
     */
    public char trumpSuit = 'N';
    public String[] cardParts = new String[5];
    public String[] previousCardParts = new String[5];
    public int pendingCount;
    public Animation currentAnimation;
    public int centerX;
    public int bonusCount;
    public CountDownTimer countDownTimer;


    public Dialog resultDialog;
    public CardGameState gameState;
    public int clearColor = Color.argb(0, 0, 0, 0);

    /**
     * Starting at 0 lets the first postThrottledUpdate pass once the device has been up for more
     * than a second.
     */
    public long lastClickTime = 0L;

    public int cardCount;
    public int bottomBootLeftMargin;
    public int cardOffsetI;
    public int cardOffsetJ;
    public int cardOffsetK;
    public int cardOffsetZ;

    /**
     * screenHeight is taken from GameUtils.displayWidth and screenWidth from
     * GameUtils.viewportHeight. Both are read once, when the activity is constructed.
     */
    public final int screenHeight = GameUtils.displayWidth;
    public final int screenWidth = GameUtils.viewportHeight;


    public final void animateToTurn(int turnIndex) {
        // The three table slots are marked empty with "N" before the sweep starts.
        gameState.dealtCards.set(0, "N");
        gameState.dealtCards.set(1, "N");
        gameState.dealtCards.set(2, "N");

        disablePlayerCards();
        boardView.playHathComing();

        firstCardView.getLeft();
        firstCardView.getTop();
        int targetX = centerX - firstCardView.getLeft();
        int targetY = centerX - firstCardView.getLeft();

        String msg0 = "next turn ...." + turnIndex;

        // Turns 1, 10 and 0 have fixed targets; any other index keeps the default computed above.
        if (turnIndex == 1) {
            targetX = cardOffsetJ;
            targetY = cardOffsetK;
        } else if (turnIndex == 10) {
            targetX = bottomBootLeftMargin;
            targetY = pendingCount;
        } else if (turnIndex == 0) {
            targetX = centerX;
            targetY = bonusCount;
        }

        String msg1 = "next turn .rfgjfnjgnfjgfngn..." + targetX + "   " + targetY;

        Animation lastAnimation;

        // Each delta is the target minus the view's own absolute position, so all three cards
        // converge on one point. With fillAfter false they return to their places when the 400 ms
        // run ends.
        TranslateAnimation anim1 = new TranslateAnimation(0.0F, targetX - getAbsoluteLeft(firstCardView), 0.0F, targetY - getAbsoluteTop(firstCardView));
        anim1.setDuration(400L);
        anim1.setFillAfter(false);
        lastAnimation = anim1;

        Animation lastAnimation1;
        TranslateAnimation anim2 = new TranslateAnimation(0.0F, targetX - getAbsoluteLeft(midCard), 0.0F, targetY - getAbsoluteTop(midCard));
        anim2.setDuration(400L);
        anim2.setFillAfter(false);
        lastAnimation1 = anim2;


        Animation lastAnimation2;
        TranslateAnimation anim3 = new TranslateAnimation(0.0F, targetX - getAbsoluteLeft(dealerView), 0.0F, targetY - getAbsoluteTop(dealerView));
        anim3.setDuration(400L);
        anim3.setFillAfter(false);
        lastAnimation2 = anim3;

        if (isAppInForeground()) {
            firstCardView.startAnimation(lastAnimation);
            midCard.startAnimation(lastAnimation1);
            dealerView.startAnimation(lastAnimation2);
            // Only anim1 carries the listener, so the follow-up for this turn runs once rather
            // than once per card. Attaching it just after startAnimation is in time because the
            // animation begins on the next drawn frame.
            anim1.setAnimationListener(new PlayingAnimationListener(this, turnIndex));
        } else {
            firstCardView.setImageResource(0);
            midCard.setImageResource(0);
            dealerView.setImageResource(0);
            if (turnIndex == 10) {
                postThrottledUpdate();
                showIndicator(1);
            } else if (turnIndex == 0) {
                showIndicator(2);
            } else if (turnIndex == 1) {
                showIndicator(3);
            }
        }
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // This returns false when there is no active network or it is not connected. The call
        // needs the ACCESS_NETWORK_STATE permission.
        return networkInfo != null && networkInfo.isConnected();
    }


    public void postThrottledUpdate() {
        // Calls within CLICK_THROTTLE_MS of the last accepted one are dropped. Example: after a
        // call accepted at 5000 ms, one at 5600 is ignored and one at 6000 passes, since 1000 is
        // not below 1000. elapsedRealtime is monotonic, so wall-clock changes don't affect this.
        if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_THROTTLE_MS) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread.
        new Handler().postDelayed(new SingleOpenSlotRunnable(this), 900L);
    }



    public final void resetCardStates(int mode) {
        // Only mode 0 has an effect. The loop runs over discardPile but indexes cardSlots, which
        // has 15 entries, so the pile must not exceed 15 cards.
        for (int i = 0; i < gameState.discardPile.size(); i++) {
            if (mode == 0) {
                cardSlots[i].setEnabled(true);
                // clearColor is fully transparent, so this filter leaves the image as drawn and
                // replaces any earlier tint.
                cardSlots[i].setColorFilter(clearColor);
            }
        }
    }


    public final void animateScoreValue(int score) {
        ValueAnimator valueAnimator = new ValueAnimator();
        // Integer start and end values make ValueAnimator use its integer evaluator, so updates
        // carry whole numbers from 0 to score.
        valueAnimator.setObjectValues(0, score);
        valueAnimator.setDuration(500);

        valueAnimator.addUpdateListener(new AnimatorTextUpdater(this));
        valueAnimator.start();
        // UiPostRunnable2 fires at 600 ms, 100 ms after the 500 ms count-up ends.
        new Handler().postDelayed(new UiPostRunnable2(this), 600L);
    }

    public final void startCountdown() {
        try {
            // Any running timer is cancelled first, so only one countdown ticks at a time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // The countdown lasts maxPlayers seconds with one-second ticks; the default of 6 gives
            // 6000 ms.
            int remainingTime = maxPlayers * 1000;
            countDownTimer = new CollectCountdownTimer(this, (long) remainingTime, 1000L).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    // Decides which seat takes the three cards on the table: trump cards first, else the led suit.
    public final void evaluateTrick() {
        DebugLog.flush();
        try {
            String str = "utterererere ... " + gameState.dealtCards;
            DebugLog.flush();
            // matchCount is a field, not a local, and every outcome below resets it to 0.
            // Otherwise the next trick would start counting from the old value.
            for (int i = 0; i < gameState.dealtCards.size(); i++) {
                if (gameState.dealtCards.get(i).contains(String.valueOf(this.trumpSuit))) {
                    str = "////////...........  " + gameState.dealtCards.get(i) + "....." + String.valueOf(this.trumpSuit);
                    DebugLog.flush();
                    matchCount = matchCount + 1;
                }
            }
            // The trump-count branches read indices 0 to 2 of dealtCards and suitCounts directly,
            // so dealtCards must hold exactly three entries in "suit-rank-..." form, and part [1]
            // is parsed as the rank. With three trumps the strictly highest rank wins. On a tie no
            // branch matches, and cardsInHand keeps its value from the previous trick.
            if (matchCount == 3) {
                for (int i = 0; i < gameState.dealtCards.size(); i++) {
                    cardParts = gameState.dealtCards.get(i).split("-");
                    gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);
                    str = "////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i);
                    DebugLog.flush();
                }
                if (gameState.suitCounts[0] > gameState.suitCounts[1] && gameState.suitCounts[2] < gameState.suitCounts[0]) {
                    cardsInHand = applyHathStep(0);
                } else if (gameState.suitCounts[1] > gameState.suitCounts[2] && gameState.suitCounts[0] < gameState.suitCounts[1]) {
                    cardsInHand = applyHathStep(1);
                } else if (gameState.suitCounts[2] > gameState.suitCounts[0] && gameState.suitCounts[1] < gameState.suitCounts[2]) {
                    cardsInHand = applyHathStep(2);
                }
                matchCount = 0;
            } else if (matchCount == 2) {
                for (int i = 0; i < gameState.dealtCards.size(); i++) {
                    cardParts = gameState.dealtCards.get(i).split("-");
                    gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);
                    str = "////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i);
                    DebugLog.flush();
                }
                if (gameState.suitCounts[0] > gameState.suitCounts[1] && gameState.dealtCards.get(0).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(1).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(0);
                } else if (gameState.suitCounts[1] > gameState.suitCounts[2] && gameState.dealtCards.get(2).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(1).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(1);
                } else if (gameState.suitCounts[2] > gameState.suitCounts[0] && gameState.dealtCards.get(0).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(2).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(2);
                } else if (gameState.suitCounts[0] < gameState.suitCounts[1] && gameState.dealtCards.get(0).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(1).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(1);
                } else if (gameState.suitCounts[1] < gameState.suitCounts[2] && gameState.dealtCards.get(2).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(1).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(2);
                } else if (gameState.suitCounts[2] < gameState.suitCounts[0] && gameState.dealtCards.get(0).contains(String.valueOf(this.trumpSuit)) && gameState.dealtCards.get(2).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(0);
                }
                matchCount = 0;
            } else if (matchCount == 1) {
                if (gameState.dealtCards.get(0).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(0);
                } else if (gameState.dealtCards.get(1).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(1);
                } else if (gameState.dealtCards.get(2).contains(String.valueOf(this.trumpSuit))) {
                    cardsInHand = applyHathStep(2);
                }
                matchCount = 0;
            } else if (matchCount == 0) {
                previousCardParts = gameState.dealtCards.get(gameState.turnIndex).split("-");
                str = "/////////     seat indexxxx   " + previousCardParts[0] + "...." + previousCardParts[1];
                DebugLog.flush();
                for (int i = 0; i < gameState.dealtCards.size(); i++) {
                    if (gameState.dealtCards.get(i).contains(previousCardParts[0])) {
                        matchCount = matchCount + 1;
                    }
                }
                if (matchCount == 3) {
                    for (int i = 0; i < gameState.dealtCards.size(); i++) {
                        cardParts = gameState.dealtCards.get(i).split("-");
                        gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);
                        str = "////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i);
                        DebugLog.flush();
                    }
                    if (gameState.suitCounts[0] > gameState.suitCounts[1] && gameState.suitCounts[2] < gameState.suitCounts[0]) {
                        cardsInHand = applyHathStep(0);
                    } else if (gameState.suitCounts[1] > gameState.suitCounts[2] && gameState.suitCounts[0] < gameState.suitCounts[1]) {
                        cardsInHand = applyHathStep(1);
                    } else if (gameState.suitCounts[2] > gameState.suitCounts[0] && gameState.suitCounts[1] < gameState.suitCounts[2]) {
                        cardsInHand = applyHathStep(2);
                    }
                    matchCount = 0;
                } else if (matchCount == 2) {
                    // Only cards of the led suit get their rank refreshed here. The other slot
                    // keeps an older suitCounts value, which the pairwise tests never read because
                    // both compared cards must contain the suit.
                    for (int i = 0; i < gameState.dealtCards.size(); i++) {
                        if (gameState.dealtCards.get(i).contains(previousCardParts[0])) {
                            cardParts = gameState.dealtCards.get(i).split("-");
                            gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);
                            str = "////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i);
                            DebugLog.flush();
                        }
                    }
                    if (gameState.suitCounts[0] > gameState.suitCounts[1] && gameState.dealtCards.get(0).contains(previousCardParts[0]) && gameState.dealtCards.get(1).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(0);
                        matchCount = 0;
                    } else if (gameState.suitCounts[1] > gameState.suitCounts[2] && gameState.dealtCards.get(2).contains(previousCardParts[0]) && gameState.dealtCards.get(1).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(1);
                        matchCount = 0;
                    } else if (gameState.suitCounts[2] > gameState.suitCounts[0] && gameState.dealtCards.get(0).contains(previousCardParts[0]) && gameState.dealtCards.get(2).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(2);
                        matchCount = 0;
                    } else if (gameState.suitCounts[0] < gameState.suitCounts[1] && gameState.dealtCards.get(0).contains(previousCardParts[0]) && gameState.dealtCards.get(1).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(1);
                        matchCount = 0;
                    } else if (gameState.suitCounts[1] < gameState.suitCounts[2] && gameState.dealtCards.get(2).contains(previousCardParts[0]) && gameState.dealtCards.get(1).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(2);
                        matchCount = 0;
                    } else if (gameState.suitCounts[2] < gameState.suitCounts[0] && gameState.dealtCards.get(0).contains(previousCardParts[0]) && gameState.dealtCards.get(2).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(0);
                        matchCount = 0;
                    } else {
                        matchCount = 0;
                    }

                } else if (matchCount == 1) {
                    if (gameState.dealtCards.get(0).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(0);
                    } else if (gameState.dealtCards.get(1).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(1);
                    } else if (gameState.dealtCards.get(2).contains(previousCardParts[0])) {
                        cardsInHand = applyHathStep(2);
                    }
                    matchCount = 0;
                }
            }

            // The winner is settled before animateToTurn overwrites all three dealtCards entries
            // with "N". Swapping these steps would evaluate empty markers.
            int winner = cardsInHand;
            animateToTurn(winner);
            DebugLog.flush();
            // ActivityLayoutTask runs at 500 ms, just after the 400 ms sweep of the three cards.
            new Handler().postDelayed(new ActivityLayoutTask(this, winner), 500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void moveCardsBetweenSlots(int direction) {
        TranslateAnimation animation;

        DebugLog.builder("need to complete score---------333").append(scoreCounts[0]).toString();
        int screenX1;
        int screenY1;
        int screenX2;
        int screenY2;

        if (direction == 1) {
            DebugLog.builder("need to complete score---------444444").append(scoreCounts[0]).toString();
            // screenX1 and screenX2 hold the X and Y of the destination bottomCardViews[0].
            // screenY1 and screenY2 hold those of the moving leftRowCells[9]. The translation is
            // destination minus source.
            screenX1 = getScreenX(bottomCardViews[0]);
            screenY1 = getScreenX(leftRowCells[9]);
            screenX2 = getScreenY(bottomCardViews[0]);
            screenY2 = getScreenY(leftRowCells[9]);

            animation = new TranslateAnimation(0.0F, screenX1 - screenY1, 0.0F, screenX2 - screenY2);
            animation.setDuration(1000L);

            // minimumBid acts as a step counter against scoreStepCount. Each call animates one
            // step and advances it; once it passes scoreStepCount, both reset to 0 and
            // processPendingScore runs. Example: with minimumBid 1 and scoreStepCount 2, two calls
            // animate and the third resets. After a reset it restarts from 0, so the next run
            // takes scoreStepCount + 1 steps.
            if (minimumBid <= scoreStepCount) {
                minimumBid = minimumBid + 1;
                leftRowCells[9].startAnimation(animation);
                new StringBuilder().append("need to complete score---------66666666").append(scoreCounts[0]).toString();
            } else {
                minimumBid = 0;
                scoreStepCount = 0;
                processPendingScore();
                new StringBuilder().append("need to complete score---------77777").append(scoreCounts[0]).toString();
            }

            // The listener is attached on the reset path too, but there no animation was started,
            // so it only fires after an animated step.
            animation.setAnimationListener(new PlayingAnimEndTwo(this));
            return;
        } else if (direction != 2) {
            return;
        } else {
            DebugLog.builder("need to complete score---------5555555").append(scoreCounts[0]).toString();

            screenX1 = getScreenX(leftRowCells[9]);
            screenY1 = getScreenX(bottomCardViews[0]);
            screenX2 = getScreenY(leftRowCells[9]);
            screenY2 = getScreenY(bottomCardViews[0]);

            animation = new TranslateAnimation(0.0F, screenX1 - screenY1, 0.0F, screenX2 - screenY2);
            animation.setDuration(1000L);

            if (minimumBid <= scoreStepCount) {
                minimumBid = minimumBid + 1;
                bottomCardViews[0].startAnimation(animation);
                new StringBuilder().append("need to complete score---------888888").append(scoreCounts[0]).toString();
            } else {
                minimumBid = 0;
                scoreStepCount = 0;
                processPendingScore();
                new StringBuilder().append("need to complete score---------99999").append(scoreCounts[0]).toString();
            }

            animation.setAnimationListener(new PlayingAnimEndOne(this));
        }
    }

    public final void showPlayedCard(int position) {
        int i = 0;
        try {
            if (position == 0) {
                String cardCode = this.gameState.cardPicker.pickCard(0);
                int i2 = 0;
                // i2 ends at the hand slot whose string contains the picked code. If none does, i2
                // equals the list size, and the get below throws into the catch, which skips the
                // round check.
                while (i2 < this.gameState.tableCards.size() && !this.gameState.tableCards.get(i2).contains(cardCode)) {
                    i2++;
                }
                // i is the position of the code in cardCodes and selects the image:
                // hukumCardImages for a trump card, defaultCardImages otherwise.
                while (i < this.gameState.cardCodes.length) {
                    if (cardCode.contains(this.gameState.cardCodes[i])) {
                        if (isAppInForeground()) {
                            animateTopCard(i2, i, cardCode);
                            break;
                        } else {
                            if (cardCode.contains(String.valueOf(this.trumpSuit))) {
                                this.firstCardView.setImageResource(this.gameState.hukumCardImages[i]);
                            } else {
                                this.firstCardView.setImageResource(this.gameState.defaultCardImages[i]);
                            }
                            // The card goes to winningCards and to dealtCards slot 1 before its
                            // hand slot is overwritten with the "N-50-0" marker.
                            this.gameState.winningCards.add(this.gameState.tableCards.get(i2));
                            this.gameState.dealtCards.set(1, this.gameState.tableCards.get(i2));
                            String str = "////// errorororor .." + this.gameState.tableCards.get(i2) + "....." + i2 + "...";
                            String str2 = "......btm.. VISIBILITI 3 " + this.gameState.tableCards.get(i2);
                            this.gameState.tableCards.set(i2, "N-50-0");
                            // 4 is INVISIBLE and 8 is GONE, so slot 0 keeps its layout space while
                            // later slots collapse.
                            if (i2 == 0) {
                                this.leftRowCells[i2].setVisibility(4);
                            } else {
                                this.leftRowCells[i2].setVisibility(8);
                            }
                            // The played card is shown; stop scanning the card codes.
                            break;
                        }
                    } else {
                        i++;
                    }
                }
            } else if (position == 1) {
                // These are the same steps for the second seat, taking cards from rejectedCards
                // into dealtCards slot 2 and showing them on midCard.
                String cardCode2 = this.gameState.cardPicker.pickCard(1);
                String str3 = "////// errorororor " + this.gameState.rejectedCards;
                int i3 = 0;
                while (i3 < this.gameState.rejectedCards.size()) {
                    String str4 = "////// errorororor " + this.gameState.rejectedCards.get(i3) + "...." + cardCode2;
                    if (this.gameState.rejectedCards.get(i3).contains(cardCode2)) {
                        break;
                    }
                    i3++;
                }
                while (i < this.gameState.cardCodes.length) {
                    if (cardCode2.contains(this.gameState.cardCodes[i])) {
                        if (isAppInForeground()) {
                            animateBottomCard(i3, i, cardCode2);
                            break;
                        } else {
                            if (cardCode2.contains(String.valueOf(this.trumpSuit))) {
                                this.midCard.setImageResource(this.gameState.hukumCardImages[i]);
                            } else {
                                this.midCard.setImageResource(this.gameState.defaultCardImages[i]);
                            }
                            this.gameState.winningCards.add(this.gameState.rejectedCards.get(i3));
                            this.gameState.dealtCards.set(2, this.gameState.rejectedCards.get(i3));
                            String str5 = "////// errorororor .." + this.gameState.rejectedCards.get(i3) + "....." + i3 + "...";
                            this.gameState.rejectedCards.set(i3, "N-50-0");
                            if (i3 == 0) {
                                this.bottomCardViews[i3].setVisibility(4);
                            } else {
                                this.bottomCardViews[i3].setVisibility(8);
                            }
                            // The played card is shown; stop scanning the card codes.
                            break;
                        }
                    } else {
                        i++;
                    }
                }
            }
            // The round check is scheduled whether or not a code matched, but not after an
            // exception.
            new Handler().postDelayed(new RoundCheckRunnable(this), 1000L);
        } catch (Exception e) {
            String str6 = "////// errorororor " + e;
        }
    }

    public final void animateRandomCard(int i) {
        // randomIndex is in [0, size). With an empty discardPile the get in either branch throws,
        // and nothing here catches it.
        int randomIndex = (int) (Math.random() * this.gameState.discardPile.size());
        if (i == 1) {
            String str = this.gameState.discardPile.get(randomIndex);
            CardGameState cardGameState = this.gameState;
            // This is computed once, before any animation, and handed to the end listener together
            // with the chosen card.
            String pickLowestExcluding = cardGameState.pickLowestExcluding(cardGameState.tableCards, String.valueOf(this.trumpSuit));
            // Every slot equal to the chosen card is animated, so duplicates in discardPile each
            // move.
            for (int i2 = 0; i2 < this.gameState.discardPile.size(); i2++) {
                if (this.gameState.discardPile.get(i2).equals(str)) {
                    // The card shrinks to half size about its own centre; pivot type 1 is
                    // RELATIVE_TO_SELF.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation.setDuration(1000L);
                    scaleAnimation.setFillAfter(false);
                    AnimationSet animationSet = new AnimationSet(true);
                    animationSet.addAnimation(scaleAnimation);
                    // The fixed offsets scale with the screen and integer division truncates. With
                    // screenWidth 1920 and screenHeight 1080, this gives 1920*35/1280 = 52 px and
                    // 1080*40/720 = 60 px.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, (float) (getScreenX(this.leftRowCells[5]) - (getScreenX(this.cardSlots[i2]) + ((this.screenWidth * 35) / 1280))), 0.0f, (float) (getScreenY(this.leftRowCells[5]) - (getScreenY(this.cardSlots[i2]) + ((this.screenHeight * 40) / 720))));
                    translateAnimation.setDuration(1000L);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillAfter(false);
                    this.cardSlots[i2].startAnimation(animationSet);
                    animationSet.setAnimationListener(new CardMoveAnimationListener(this, i2, pickLowestExcluding, str));
                }
            }
        } else if (i == 2) {
            String str2 = this.gameState.discardPile.get(randomIndex);
            CardGameState cardGameState2 = this.gameState;
            String pickLowestExcluding2 = cardGameState2.pickLowestExcluding(cardGameState2.rejectedCards, String.valueOf(this.trumpSuit));
            for (int i3 = 0; i3 < this.gameState.discardPile.size(); i3++) {
                if (this.gameState.discardPile.get(i3).equals(str2)) {
                    ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, 1, 0.5f, 1, 0.5f);
                    scaleAnimation2.setDuration(1000L);
                    scaleAnimation2.setFillAfter(false);
                    AnimationSet animationSet2 = new AnimationSet(true);
                    animationSet2.addAnimation(scaleAnimation2);
                    // This is the same move for the second seat, aimed at bottomCardViews[5] and
                    // finished by PlayingActivityCardAnimation.
                    TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0f, (float) (getScreenX(this.bottomCardViews[5]) - (getScreenX(this.cardSlots[i3]) + ((this.screenWidth * 35) / 1280))), 0.0f, (float) (getScreenY(this.bottomCardViews[5]) - (getScreenY(this.cardSlots[i3]) + ((this.screenHeight * 40) / 720))));
                    translateAnimation2.setDuration(1000L);
                    animationSet2.addAnimation(translateAnimation2);
                    animationSet2.setFillAfter(false);
                    this.cardSlots[i3].startAnimation(animationSet2);
                    animationSet2.setAnimationListener(new PlayingActivityCardAnimation(this, i3, pickLowestExcluding2, str2));
                }
            }
        }
    }
}

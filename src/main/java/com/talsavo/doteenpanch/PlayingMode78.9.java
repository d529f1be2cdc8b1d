package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.BaseActivity;
import app.game.BoardSyncTask;
import app.game.CardGameState;
import app.game.CollectCountdownTimer2;
import app.game.ExitConfirmListener;
import app.game.ExitDialogClickListener;
import app.game.FontHolder;
import app.game.GameDialogDismissListener;
import app.game.GameUtils;
import app.game.ModeAnimationListener;
import app.game.ModeAnimationUpdater;
import app.game.ModeEmptyPoster;
import app.game.SoundEffects;

public class PlayingMode78 extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public FontHolder fontHolder;
    public ImageView continueButton;
    public Dialog confirmDialog2, exitDialog;
    /**
     * Indexed by player; only 0 and 1 are used here.
     */
    public int[] filledCounts = new int[3];
    public int[] lastCounts = new int[3];
    public TextView betText, scoreText;
    public int bidCount, pairCount;
    public CheckBox soundCheckBox;
    public Animation shakeAnimation, fadeAnimation;
    public ImageView bottomIcon, bottomProgressRing, cardImage7;
    public ImageView[] bottomCards = new ImageView[15];
    public FrameLayout bottomFrame;
    public ImageView[] bottomRoundDots = new ImageView[15];
    public ObjectAnimator cardAnimator;
    public int dealCount;
    public SoundEffects adManager;
    public int anchorTop;
    public ImageView centerCard;
    public CheckBox autoPlayCheckBox;
    public TextView defLeftText, defBottomText, cardLabel1, cardLabel2, cardLabel6, cardLabel7, cardLabel9;

    public CountDownTimer countDownTimer;
    public Dialog confirmDialog;
    public int bidAmount;


    public FrameLayout topFrame;

    public CardGameState gameState;


    public String[] cardParts = new String[5];

    public int roundIndex;



    public int cardStartX;

    /**
     * A semi-transparent grey tint used as a color filter on disabled cards; clearColor, which is
     * fully transparent, removes it.
     */
    public int dimColor = Color.argb(150, 77, 77, 77);
    public ImageView[] bottomSelectedImages = new ImageView[15];
    public int clearColor = Color.argb(0, 0, 0, 0);
    public char chosenOption = 'N';
    public ImageView backImage;
    /**
     * Seconds per turn for startTurnTimer.
     */
    public int maxRounds2 = 6;
    public GameUtils settings = GameUtils.getInstance();

    public int currentRound2 = 0, lastPlayedIndex = 0, roundNumber = 0;

    public int maxRounds = 3;
    public String[] cardSuitNames = new String[5];

    /**
     * Scales by viewportHeight against a 1280 baseline. For example, 720 * 100 / 1280 = 56, with
     * the fraction dropped by integer division.
     */
    public final int scaleWidth(int size) {
        return GameUtils.viewportHeight * size / 1280;
    }

    /**
     * Dims and disables one bottom card per discardPile entry, so the pile must not be longer than
     * bottomCards (15).
     */
    public final void disableSeats() {

        for (int i = 0; i < gameState.discardPile.size(); i++) {
            bottomCards[i].setEnabled(false);
            bottomCards[i].setColorFilter(dimColor);
        }
    }

    /**
     * Counts the entries that do not contain "N" and returns true only for exactly one, so an
     * empty pile gives false.
     */
    public final boolean isOnlyOneLeft() {
        int count = 0;
        for (int i = 0; i < gameState.discardPile.size(); i++) {

            if (!gameState.discardPile.get(i).contains("N"))
                count++;

        }

        if (count == 1)
            return true;
        else
            return false;
    }



    /**
     * Clears both dealt slots to "N" and locks the seats before the cards fly off. Index 10
     * targets bottomProgressRing and then highlights 1; index 0 targets cardImage7 and then
     * highlights 2.
     */
    public final void animateNextTurn(final int index) {
        gameState.dealtCards.set(0, "N");
        gameState.dealtCards.set(1, "N");
        disableSeats();
        adManager.playHathComing();
        int leftPos = centerCard.getLeft();
        int topPos = centerCard.getTop();
        // Fallback offsets, used when the index is neither 10 nor 0
        int leftOffset = anchorTop - centerCard.getLeft();
        int topOffset = anchorTop - centerCard.getLeft();

        System.out.println("next turn ...." + index);

        if (index == 10) {
            leftOffset = getScreenX(bottomProgressRing);
            topOffset = getScreenY(bottomProgressRing);
        } else if (index == 0) {
            leftOffset = getScreenX(cardImage7);
            topOffset = getScreenY(cardImage7);
        }

        // TranslateAnimation deltas are relative to the view's own position, so each delta is the
        // target's screen position minus the view's. Without fill-after, the views return to their
        // laid-out place when the animation ends.
        final TranslateAnimation moveCurrentCard = new TranslateAnimation(
                0.0f, leftOffset - getScreenX(centerCard),
                0.0f, topOffset - getScreenY(centerCard));
        moveCurrentCard.setDuration(400);
        moveCurrentCard.setFillAfter(false);

        TranslateAnimation moveBackCard = new TranslateAnimation(
                0.0f, leftOffset - getScreenX(backImage), 0.0f, topOffset - getScreenY(backImage));
        moveBackCard.setDuration(400);
        moveBackCard.setFillAfter(false);

        if (isAppInForeground()) {
            centerCard.startAnimation(moveCurrentCard);
            backImage.startAnimation(moveBackCard);

            // Only the center card's animation gets the listener, so one callback fires per turn.
            // Setting it after startAnimation still works because the animation first runs on the
            // next draw.
            moveCurrentCard.setAnimationListener(new ModeAnimationListener(this, index));


        } else {
            // In the background no animation runs. The images are cleared and the highlight is
            // applied at once; other indexes only clear the images.
            centerCard.setImageResource(0);
            backImage.setImageResource(0);
            if (index == 10) {
                highlightIndex(1);
            } else if (index == 0) {
                highlightIndex(2);

            }
        }

    }

    /**
     * getActiveNetworkInfo returns null when no network is active, and that counts as unavailable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Only pos 0 has any effect; any other value leaves the seats as they are.
     */
    public final void enableSeats(int pos) {
        for (int i = 0; i < gameState.discardPile.size(); i++) {

            if (pos == 0) {
                bottomCards[i].setEnabled(true);
                bottomCards[i].setColorFilter(clearColor);
            }

        }
    }

    /**
     * Cancels any running timer first so that only one ticks at a time. With maxRounds2 = 6 it
     * runs for 6000 ms, ticking each second. If creating or starting the timer throws, the error
     * is only printed and countDownTimer stays null.
     */
    public final void startTurnTimer() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            int timerDuration = maxRounds2 * 1000;
            CollectCountdownTimer2 timerTask = new CollectCountdownTimer2(this, timerDuration, 1000);
            countDownTimer = timerTask.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts from 0 to points over 500 ms. ModeEmptyPoster runs 600 ms after this call, 100 ms
     * after the count ends. The no-argument Handler uses the calling thread's Looper, so this must
     * run on a thread that has one.
     */
    public final void animateScore(int points) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(0, points);
        valueAnimator.setDuration(500);
        ModeAnimationUpdater listener = new ModeAnimationUpdater(this);
        valueAnimator.addUpdateListener(listener);
        valueAnimator.start();
        ModeEmptyPoster poster = new ModeEmptyPoster(this);
        new android.os.Handler().postDelayed(poster, 500 + 100);
    }

    /**
     * Shows a non-cancelable "Out of Chips" dialog in which only the first button and the close
     * image are visible.
     */
    public final void showOutOfChipsDialog() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // This local shadows the field exitDialog, which is left unchanged.
        Dialog exitDialog = new Dialog(this, R.style.Transparent);
        exitDialog.setContentView(R.layout.activity_dialog_threebutton);
        exitDialog.setCancelable(false);

        TextView title = exitDialog.findViewById(R.id.dialog_title1);
        title.setTypeface(fontHolder.typeface);
        TextView dialogMessage = exitDialog.findViewById(R.id.dialog_message1);
        dialogMessage.setTypeface(fontHolder.typeface);
        TextView confirmButton = exitDialog.findViewById(R.id.dialog_btn11);
        TextView playOnlineButton = exitDialog.findViewById(R.id.dialog_btn21);
        TextView dialogCancel = exitDialog.findViewById(R.id.dialog_btn31);
        ImageView cancel = exitDialog.findViewById(R.id.closeimg);
        cancel.setVisibility(View.VISIBLE);

        confirmButton.setTypeface(fontHolder.typeface);
        playOnlineButton.setTypeface(fontHolder.typeface);

        playOnlineButton.setVisibility(View.GONE);
        dialogCancel.setVisibility(View.GONE);


        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(36));
        dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(30));
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));
        playOnlineButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(24));

        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_frame11).getLayoutParams();
        params1.height = GameUtils.scaleWidth(360);
        params1.width = GameUtils.scaleHeight(600);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_line1).getLayoutParams();
        params2.height = GameUtils.scaleWidth(2);
        params2.width = GameUtils.scaleHeight(400);

        FrameLayout.LayoutParams buttonParams = (FrameLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_linear1).getLayoutParams();
        buttonParams.bottomMargin = GameUtils.scaleWidth(30);
        params2.bottomMargin = GameUtils.scaleWidth(10);

        LinearLayout.LayoutParams confirmParams = (LinearLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_btn11).getLayoutParams();
        confirmParams.width = GameUtils.scaleHeight(152);
        confirmParams.height = GameUtils.scaleWidth(60);
        LinearLayout.LayoutParams onlineParam = (LinearLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_btn21).getLayoutParams();
        onlineParam.width = GameUtils.scaleHeight(200);
        onlineParam.height = GameUtils.scaleWidth(65);
        FrameLayout.LayoutParams dialogCancelParam = (FrameLayout.LayoutParams) exitDialog.findViewById(R.id.closeimg).getLayoutParams();
        dialogCancelParam.width = GameUtils.scaleHeight(70);
        dialogCancelParam.height = GameUtils.scaleWidth(70);
        dialogCancelParam.gravity = Gravity.TOP | Gravity.RIGHT;

        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) exitDialog.findViewById(R.id.dialog_title1).getLayoutParams();
        titleParams.topMargin = GameUtils.scaleWidth(30);
        confirmButton.setText("Free Chips");
        confirmButton.setVisibility(View.VISIBLE);
        title.setText("Out of Chips");
        dialogMessage.setText("You Don't have enough chips to play game.");
        // This padding is in raw pixels, unlike the scaled sizes above.
        dialogMessage.setPadding(50, 0, 50, 0);


        confirmButton.setOnClickListener(new ExitDialogClickListener(this, exitDialog));

        playOnlineButton.setOnClickListener(new ExitConfirmListener(this, exitDialog));

        cancel.setOnClickListener(new GameDialogDismissListener(this, exitDialog));
        // Skipped while the activity is finishing, when showing a window on it can fail.
        if (!isFinishing())
            exitDialog.show();
    }

    /**
     * Decides which seat takes the two dealt cards. Each entry is split on "-" and part 1 is
     * parsed as an int, so a missing "-" or a non-numeric part throws; the exception is caught
     * below, and then nothing is animated or posted. Cards holding chosenOption beat all others.
     * Among two such cards the higher number wins, and equal numbers give 0. If no card holds
     * chosenOption, the suit of the card at turnIndex is used in the same way. For example, with
     * chosenOption 'S', ["S-9", "H-14"] goes to seat 0 and ["S-9", "S-12"] goes to seat 1.
     */
    public final void finishTurn() {
        System.out.println("utterere        counter2222222");
        try {
            System.out.println("utterererere ... " + gameState.dealtCards);
            // Count the played cards of the chosen suit; the loop counter is reused as the result
            int pos;
            for (pos = 0; pos < gameState.dealtCards.size(); pos++) {
                if (gameState.dealtCards.get(pos).contains(String.valueOf(chosenOption))) {
                    System.out.println("////////...........  " + gameState.dealtCards.get(pos) + "....." + String.valueOf(chosenOption));
                    lastPlayedIndex++;
                }
            }

            if (lastPlayedIndex == 2) {

                for (int i = 0; i < gameState.dealtCards.size(); i++) {
                    cardParts = gameState.dealtCards.get(i).split("-");

                    gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);

                    System.out.println("////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i));
                }
                if (gameState.suitCounts[0] > gameState.suitCounts[1]) {
                    pos = switchPlayer(0);
                } else if (gameState.suitCounts[0] < gameState.suitCounts[1]) {
                    pos = switchPlayer(1);
                } else {
                    pos = 0;
                }
            } else if (lastPlayedIndex == 1) {
                if (gameState.dealtCards.get(0).contains(String.valueOf(chosenOption))) {
                    pos = switchPlayer(0);
                } else if ((gameState.dealtCards.get(1).contains(String.valueOf(chosenOption)))) {
                    pos = switchPlayer(1);
                } else {
                    pos = 0;
                }
            } else if (lastPlayedIndex == 0) {
                cardSuitNames = gameState.dealtCards.get(gameState.turnIndex).split("-");
                System.out.println("/////////     seat indexxxx   " + cardSuitNames[0] + "...." + cardSuitNames[1]);

                for (pos = 0; pos < gameState.dealtCards.size(); pos++) {
                    if (gameState.dealtCards.get(pos).contains(cardSuitNames[0])) {
                        lastPlayedIndex++;

                    }
                }

                if (lastPlayedIndex == 2) {

                    for (int i = 0; i < gameState.dealtCards.size(); i++) {
                        cardParts = gameState.dealtCards.get(i).split("-");

                        gameState.suitCounts[i] = Integer.parseInt(cardParts[1]);

                        System.out.println("////////    " + gameState.suitCounts[i] + "...." + gameState.dealtCards.get(i));
                    }
                    if (gameState.suitCounts[0] > gameState.suitCounts[1]) {
                        pos = switchPlayer(0);
                    } else if (gameState.suitCounts[0] < gameState.suitCounts[1]) {
                        pos = switchPlayer(1);
                    } else {
                        pos = 0;
                    }
                    lastPlayedIndex = 0;
                } else if (lastPlayedIndex == 1) {
                    if (gameState.dealtCards.get(0).contains(cardSuitNames[0])) {
                        pos = switchPlayer(0);
                    } else if ((gameState.dealtCards.get(1).contains(cardSuitNames[0]))) {
                        pos = switchPlayer(1);
                    } else {
                        pos = 0;
                    }
                    lastPlayedIndex = 0;

                }

            }


            // lastPlayedIndex is a field used as a scratch counter, so it must be back at 0 before
            // the next trick counts again.
            lastPlayedIndex = 0;
            animateNextTurn(pos);

            // Posted 500 ms on, which is after the 400 ms card flight has ended.
            android.os.Handler handler = new android.os.Handler();
            BoardSyncTask boardSyncTask = new BoardSyncTask(this, pos);
            handler.postDelayed(boardSyncTask, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the next marker for player 0 (bottomRoundDots) or player 1 (bottomSelectedImages). The
     * marker is red while below lastCounts, and green and made visible once the target is reached
     * or passed. Each call advances by one, so filledCounts must stay below 15, the array length.
     * For any other player only the labels are refreshed, for example "3/5".
     */
    public final void updateChipCounts(int player) {
        if (player == 0) {
            if (filledCounts[player] < lastCounts[player]) {
                bottomRoundDots[filledCounts[player]].setImageResource(R.drawable.round_red);
                filledCounts[player]++;
                System.out.println("Hath increment  if  " + filledCounts[player]);

            } else if (filledCounts[player] >= lastCounts[player]) {
                bottomRoundDots[filledCounts[player]].setImageResource(R.drawable.round_green);
                bottomRoundDots[filledCounts[player]].setVisibility(View.VISIBLE);
                filledCounts[player]++;
                System.out.println("Hath increment else if  " + filledCounts[player]);
            }
        } else if (player == 1) {
            if (filledCounts[player] < lastCounts[player]) {
                bottomSelectedImages[filledCounts[player]].setImageResource(R.drawable.round_red);
                filledCounts[player]++;
            } else if (filledCounts[player] >= lastCounts[player]) {
                bottomSelectedImages[filledCounts[player]].setImageResource(R.drawable.round_green);
                bottomSelectedImages[filledCounts[player]].setVisibility(View.VISIBLE);
                filledCounts[player]++;
            }
        }

        scoreText.setText(filledCounts[0] + "/" + lastCounts[0]);
        betText.setText(filledCounts[1] + "/" + lastCounts[1]);

    }


    /**
     * The continue button is only ever enabled here, and only when roundNumber differs from
     * currentRound2.
     */
    public final void updateScoreDisplay(int round) {
        if (roundNumber != currentRound2)
            continueButton.setEnabled(true);

        System.out.println("xoxoxoxox ...sss " + gameState.cardGrid[0][0] + "..." + gameState.cardGrid[0][1] + "..." + gameState.cardGrid[0][2] + "... ");
        System.out.println("xoxoxoxox ...sss " + gameState.countGrid[0][0] + "..." + gameState.countGrid[0][1] + "..." + gameState.countGrid[0][2] + "... ");
        if (currentRound2 != maxRounds) {
            cardLabel6.setText("Round " + (currentRound2 + 1));
            cardLabel1.setText("" + gameState.countGrid[round][0]);
            cardLabel2.setText("" + gameState.countGrid[round][1]);
            cardLabel7.setText("" + gameState.cardGrid[round][0]);
            cardLabel9.setText("" + gameState.cardGrid[round][1]);

            // This equals round, so the comparisons below read the same row as the labels.
            int previousRound = round + 1 - 1;

            // Each difference is cardGrid minus countGrid. "+" is added only when the difference
            // is positive, since a negative value carries its own minus. Card 5 with count 3 shows
            // "+2"; card 3 with count 5 shows "-2".
            if (gameState.countGrid[previousRound][0] == gameState.cardGrid[previousRound][0]) {
                defBottomText.setText("" + (gameState.cardGrid[round][0] - gameState.countGrid[round][0]));
            } else if (gameState.countGrid[previousRound][0] > gameState.cardGrid[previousRound][0]) {
                defBottomText.setText("" + (gameState.cardGrid[round][0] - gameState.countGrid[round][0]));
            } else if (gameState.countGrid[previousRound][0] < gameState.cardGrid[previousRound][0]) {
                defBottomText.setText("+" + (gameState.cardGrid[round][0] - gameState.countGrid[round][0]));
            }

            if (gameState.countGrid[previousRound][1] == gameState.cardGrid[previousRound][1]) {
                defLeftText.setText("" + (gameState.cardGrid[round][1] - gameState.countGrid[round][1]));
            } else if (gameState.countGrid[previousRound][1] > gameState.cardGrid[previousRound][1]) {
                defLeftText.setText("" + (gameState.cardGrid[round][1] - gameState.countGrid[round][1]));
            } else if (gameState.countGrid[previousRound][1] < gameState.cardGrid[previousRound][1]) {
                defLeftText.setText("+" + (gameState.cardGrid[round][1] - gameState.countGrid[round][1]));
            }


        } else {

            cardLabel6.setText("Final Score");

            // Totals over all rounds
            int totalScore1 = 0, totalScore2 = 0, cardTotal = 0, countTotal = 0;
            // Both grids need at least maxRounds rows.
            for (int i = 0; i < maxRounds; i++) {
                totalScore1 = totalScore1 + gameState.cardGrid[i][0];
                cardTotal = cardTotal + gameState.cardGrid[i][1];
                totalScore2 = totalScore2 + gameState.countGrid[i][0];
                countTotal = countTotal + gameState.countGrid[i][1];
            }






            cardLabel1.setText("" + totalScore2);
            cardLabel2.setText("" + countTotal);
            cardLabel7.setText("" + totalScore1);
            cardLabel9.setText("" + cardTotal);



            // The total is compared with 15. Above 15, a total of 16 against a count of 14 shows
            // "+2". At exactly 15 the order flips, so a count of 12 shows "-3". Below 15 the plain
            // difference is shown.
            if (totalScore1 == 15) {
                defBottomText.setText("" + (totalScore2 - totalScore1));

            } else if (15 > totalScore1) {
                defBottomText.setText("" + (totalScore1 - totalScore2));

            } else if (15 < totalScore1) {
                defBottomText.setText("+" + (totalScore1 - totalScore2));

            }



            // The same rule applies to the second column.
            if (15 == cardTotal) {
                defLeftText.setText("" + (countTotal - cardTotal));

            } else if (15 > cardTotal) {
                defLeftText.setText("" + (cardTotal - countTotal));

            } else if (15 < cardTotal) {
                defLeftText.setText("+" + (cardTotal - countTotal));

            }

        }

    }



}

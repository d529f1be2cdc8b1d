package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.ActivityUiRunnable2;
import app.game.BaseActivity;
import app.game.core.BottomCardFollowUpTask;
import app.game.CardGameState;
import app.game.GameUtils;
import app.game.PlayingActivityStarter;
import app.game.PlayingRoundStartTask;
import app.game.core.TopCardFollowUpTask;

public class Playing_Activity extends BaseActivity  implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    public TextView answerOne;
    public ImageView closeButton;
    public TextView answerTwo;
    public TextView answerThree;
    public ImageView actionButton;
    public TextView roundNumberTv;
    public TextView cardOne;
    public ImageView firstCardView;
    public TextView cardThree;
    public TextView cardFive;
    public ImageView midCard;
    public TextView coinText;
    public TextView bottomScoreText;
    public TextView leftScoreText;
    public TextView rightScoreText;
    public ObjectAnimator timerAnimator;
    public CountDownTimer countDownTimer;
    public Animation blinkAnimation;
    public CheckBox soundCheckBox;
    public LinearLayout.LayoutParams cardLayoutParams;
    public CardGameState gameState;
    public int cardCount;
    public CheckBox hintCheckBox;
    public FrameLayout overlayLayout;
    public Dialog confirmDialog;
    public Animation currentAnimation;
    public ImageView bootIcon;
    public Dialog resultDialog;
    public int pendingCount;
    public FrameLayout backgroundFrame;
    public int cardOffsetOne;
    public int cardOffsetTwo;
    public ImageView soundIcon;
    public int cardOffsetThree;
    public TextView backLabel;
    public FrameLayout topFrame;
    public FrameLayout bottomExtraFrame;
    public FrameLayout centerFrame;
    public ImageView vibrationIcon;
    public FrameLayout firstCardFrame;
    public FrameLayout secondCardFrame;
    public FrameLayout thirdCardFrame;
    public ImageView nextButton;
    public TextView defenderBottomText;
    public ImageView hukumIcon;
    public TextView defenderLeftText;
    public TextView defenderRightText;
    public int remainingDraws=5;
    public boolean roundFinished=false;
    public boolean busy=false;
    public int dimColor = Color.argb(150, 77,77,77);
    public ImageView[] cardSlots = new ImageView[15];
    public ImageView[] bottomRoundImages = new ImageView[10];
    public int[] counterCurrent = new int[3];
    public int[] counterLimits = new int[3];
    public char trumpSuit = 'N';
    public boolean animationsEnabled = true;
    public boolean animationsEnabled2 = true;
    public boolean cardsRevealed = false;
    public ImageView[] leftRowCells = new ImageView[15];
    public ImageView[] counterDotsTwo = new ImageView[10];
    public int currentBetIndex =0;
    public GameUtils screenScaler = GameUtils.getInstance();
    public int currentRound = 0;
    public ImageView[] bottomCardViews = new ImageView[15];
    public ImageView[] counterDotsThree = new ImageView[10];
    public int activePlayer =0;
    public int maxRounds =3;
    public final int screenWidth = GameUtils.viewportHeight;
    public int savedIndex =0;


    /**
     * Handles the pick for one pile: 0 takes from tableCards into dealtCards slot 1 and
     * firstCardView, 1 takes from rejectedCards into dealtCards slot 2 and midCard. Any other
     * value does nothing. In the foreground the animate method is used; otherwise the image and
     * game state are updated here at once.
     */
    public final void revealResult(int showsResult) {
        switch (showsResult) {
            case 0:  // TABLE CARDS
                String topCard = gameState.cardPicker.pick(gameState.tableCards, 0);
                String mm =       "........value ...."+topCard;

                // index of the first table card holding the picked card, or the list size if none does
                int topCardIndex;
                // The picked card is expected to be in tableCards, because topCardIndex is used
                // below without a range check.
                for (topCardIndex = 0; topCardIndex < gameState.tableCards.size() && !gameState.tableCards.get(topCardIndex).contains(topCard); topCardIndex++) {
                }
                for (int i = 0; i < gameState.cardCodes.length; i++) {
                    if (topCard.contains(gameState.cardCodes[i])) {
                        if (isAppInForeground()) {
                            // Breaks on the first matching code, so in the foreground only the
                            // animation path runs and the direct updates below are skipped.
                            animateTopCard(topCardIndex, i, topCard);
                            break;
                        }
                        // A card whose text contains the current trump character gets the hukum
                        // image; every other card gets the default image.
                        if (topCard.contains(String.valueOf(trumpSuit))) {
                            firstCardView.setImageResource(gameState.hukumCardImages[i]);
                        } else {
                            firstCardView.setImageResource(gameState.defaultCardImages[i]);
                        }
                        gameState.winningCards.add(gameState.tableCards.get(topCardIndex));
                        gameState. dealtCards.set(1, gameState.tableCards.get(topCardIndex));
                        String mmm =       "////// errorororor .."+gameState.tableCards.get(topCardIndex) +"....."+topCardIndex+"...";
                        String mmmm =       "......btm.. VISIBILITI 3 "+gameState.tableCards.get(topCardIndex);
                        // The slot is overwritten instead of removed, so the list keeps its size
                        // and later indices still line up with leftRowCells.
                        gameState.tableCards.set(topCardIndex, "N-50-0");
                        // The first cell stays INVISIBLE so it keeps its layout space. Later cells
                        // are GONE and collapse out of the overlapped row.
                        if(topCardIndex== 0){
                            leftRowCells[topCardIndex].setVisibility(View.INVISIBLE);
                        }else {
                            leftRowCells[topCardIndex].setVisibility(View.GONE);
                        }
                        new Handler().postDelayed(new PlayingActivityStarter(this), 1000);
                    }
                }
                // Posted in both the foreground and background paths, one second after the pick.
                new Handler().postDelayed(new TopCardFollowUpTask(this), 1000);

                break;

            case 1:  // REJECTED CARDS
                String bottomCard = gameState.cardPicker.pick(gameState.rejectedCards, 1);

                // index of the first rejected card holding the picked card, or the list size if none does
                int bottomCardIndex;
                // As above, the picked card is expected to be in rejectedCards.
                for (bottomCardIndex = 0; bottomCardIndex < gameState.rejectedCards.size() && !gameState.rejectedCards.get(bottomCardIndex).contains(bottomCard); bottomCardIndex++) {
                }

                for (int i = 0; i < gameState.cardCodes.length; i++) {
                    if (bottomCard.contains(gameState.cardCodes[i])) {
                        if (isAppInForeground()) {
                            animateBottomCard(bottomCardIndex, i, bottomCard);
                            break;
                        }
                        if (bottomCard.contains(String.valueOf(trumpSuit))) {
                            midCard.setImageResource(gameState.hukumCardImages[i]);
                        } else {
                            midCard.setImageResource(gameState.defaultCardImages[i]);
                        }
                         gameState.winningCards.add(gameState.rejectedCards.get(bottomCardIndex));
                        gameState.dealtCards.set(2, gameState.rejectedCards.get(bottomCardIndex));
                        String mmm =       "////// errorororor .."+gameState.rejectedCards.get(bottomCardIndex) +"....."+bottomCardIndex+"...";
                        // Overwritten, not removed, so indices stay aligned with bottomCardViews.
                        gameState.rejectedCards.set(bottomCardIndex, "N-50-0");
                        if(bottomCardIndex== 0){
                            bottomCardViews[bottomCardIndex].setVisibility(View.INVISIBLE);
                        }else {
                            bottomCardViews[bottomCardIndex].setVisibility(View.GONE);
                        }

                        new Handler().postDelayed(new PlayingRoundStartTask(this), 1000);
                    }
                }
                new Handler().postDelayed(new BottomCardFollowUpTask(this), 1000);

                break;
        }
    }


    /**
     * Advances the dot counter for player 0, 1 or 2. Below the limit the current dot turns red; at
     * or past the limit it turns green and is made visible. counterCurrent must stay below 10, the
     * dot array size. Any other position only refreshes the texts.
     */
    public final void markProgress(int position) {
        if (position == 0) {
            if (counterCurrent[position] < counterLimits[position]) {
                bottomRoundImages[counterCurrent[position]].setImageResource(R.drawable.round_red);
                counterCurrent[position]++;

            } else if (counterCurrent[position] >= counterLimits[position]) {
                bottomRoundImages[counterCurrent[position]].setImageResource(R.drawable.round_green);
                bottomRoundImages[counterCurrent[position]].setVisibility(View.VISIBLE);
                counterCurrent[position]++;
            }

        } else if (position == 1) {
            if (counterCurrent[position] < counterLimits[position]) {
                counterDotsTwo[counterCurrent[position]].setImageResource(R.drawable.round_red);
                counterCurrent[position]++;

            } else if (counterCurrent[position] >= counterLimits[position]) {
                counterDotsTwo[counterCurrent[position]].setImageResource(R.drawable.round_green);
                counterDotsTwo[counterCurrent[position]].setVisibility(View.VISIBLE);
                counterCurrent[position]++;
            }

        } else if (position == 2) {
            if (counterCurrent[position] < counterLimits[position]) {
                counterDotsThree[counterCurrent[position]].setImageResource(R.drawable.round_red);
                counterCurrent[position]++;

            } else if (counterCurrent[position] >= counterLimits[position]) {
                counterDotsThree[counterCurrent[position]].setImageResource(R.drawable.round_green);
                counterDotsThree[counterCurrent[position]].setVisibility(View.VISIBLE);
                counterCurrent[position]++;
            }

        }
        // Shown as "current/limit", e.g. 3 of 5 gives "3/5".
        bottomScoreText.setText(counterCurrent[0] + "/" + counterLimits[0]);
        leftScoreText.setText(counterCurrent[1] + "/" + counterLimits[1]);
        rightScoreText.setText(counterCurrent[2] + "/" + counterLimits[2]);

    }

    /**
     * showsResult selects the round row in countGrid and cardGrid, so it must be a valid row
     * index.
     */
    public final void updateScoreboard(int showsResult) {
        // Next is enabled only when activePlayer differs from currentRound.
        if(activePlayer !=currentRound){
            nextButton.setEnabled(true);
        }

        String nx = "xoxoxoxox ...sss "+gameState.cardGrid[0][0]+"..."+gameState.cardGrid[0][1]+"..."+gameState.cardGrid[0][2]+"... ";

        String nxy = "xoxoxoxox ...sss "+gameState.countGrid[0][0]+"..."+gameState.countGrid[0][1]+"..."+gameState.countGrid[0][2]+"... ";
        // Reaching maxRounds switches from the per-round view to the summed final score.
        if(currentRound !=maxRounds){
            roundNumberTv.setText("Round "+(currentRound +1));
            answerOne.setText(""+gameState.countGrid[showsResult][0]);
            answerTwo.setText(""+gameState.countGrid[showsResult][1]);
            answerThree.setText(""+gameState.countGrid[showsResult][2]);
            cardOne.setText(""+gameState.cardGrid[showsResult][0]);
            cardThree.setText(""+gameState.cardGrid[showsResult][1]);
            cardFive.setText(""+gameState.cardGrid[showsResult][2]);

                            // Shows cardGrid minus countGrid with a "+" only when positive. For
                            // example, card 4 and count 2 show "+2", card 2 and count 4 show "-2",
                            // and equal values show "0".
                            if(gameState.countGrid[showsResult][0]==gameState.cardGrid[showsResult][0]){
                                defenderBottomText.setText(""+(gameState.cardGrid[showsResult][0]-gameState.countGrid[showsResult][0]));
                            }else if(gameState.countGrid[showsResult][0]>gameState.cardGrid[showsResult][0]){
                                defenderBottomText.setText(""+(gameState.cardGrid[showsResult][0]-gameState.countGrid[showsResult][0]));
                            }else if(gameState.countGrid[showsResult][0]<gameState.cardGrid[showsResult][0]){
                                defenderBottomText.setText("+"+(gameState.cardGrid[showsResult][0]-gameState.countGrid[showsResult][0]));
                            }

                            if(gameState.countGrid[showsResult][1]== gameState.cardGrid[showsResult][1]){
                                defenderLeftText.setText(""+(gameState.cardGrid[showsResult][1]-gameState.countGrid[showsResult][1]));
                            }else if(gameState.countGrid[showsResult][1]> gameState.cardGrid[showsResult][1]){
                                defenderLeftText.setText(""+(gameState.cardGrid[showsResult][1]-gameState.countGrid[showsResult][1]));
                            }else if(gameState.countGrid[showsResult][1]< gameState.cardGrid[showsResult][1]){
                                defenderLeftText.setText("+"+(gameState.cardGrid[showsResult][1]-gameState.countGrid[showsResult][1]));
                            }

            if(gameState.countGrid[showsResult][2]== gameState.cardGrid[showsResult][2]){
                defenderRightText.setText(""+(gameState.cardGrid[showsResult][2]-gameState.countGrid[showsResult][2]));
            }else if(gameState.countGrid[showsResult][2]> gameState.cardGrid[showsResult][2]){
                defenderRightText.setText(""+(gameState.cardGrid[showsResult][2]-gameState.countGrid[showsResult][2]));
            }else {
                if(gameState.countGrid[showsResult][2]< gameState.cardGrid[showsResult][2]){
                    defenderRightText.setText("+"+(gameState.cardGrid[showsResult][2]-gameState.countGrid[showsResult][2]));
                }

            }


        }else {
            roundNumberTv.setText("Final Score");

            int one=0,two=0,three=0,oneTotal=0,twoTotal=0,threeTotal=0;
            // Sums the first maxRounds rows, so both grids need at least that many rows.
            for(int i=0;i<maxRounds;i++) {
                oneTotal +=gameState.cardGrid[i][0];
                twoTotal +=gameState.cardGrid[i][1];
                threeTotal +=gameState.cardGrid[i][2];
                one +=gameState.countGrid[i][0];
                two +=gameState.countGrid[i][1];
                three +=gameState.countGrid[i][2];

            }

            answerOne.setText(one+"");
            answerTwo.setText(two+"");
            answerThree.setText(three+"");
            cardOne.setText(oneTotal+"");
            cardThree.setText(twoTotal+"");
            cardFive.setText(threeTotal+"");
                            // The final difference is judged against 10. Totals 12 with count 9
                            // show "+3". Total 8 with count 9 shows "-1". Total exactly 10 shows
                            // count minus 10.
                            if(oneTotal== 10){
                                defenderBottomText.setText(""+(one-oneTotal));
                            }else if(10> oneTotal){
                                defenderBottomText.setText(""+(oneTotal-one));
                            }else if(10< oneTotal){
                                defenderBottomText.setText("+"+(oneTotal-one));
                            }

                            if(10== twoTotal){
                                defenderLeftText.setText(""+(two-twoTotal));
                            }else if(10> twoTotal){
                                defenderLeftText.setText(""+(twoTotal-two));
                            }else if(10< twoTotal){
                                defenderLeftText.setText("+"+(twoTotal-two));
                            }


            if(10== threeTotal){
                defenderRightText.setText(""+(three-threeTotal));
            }else if(10> threeTotal){
                defenderRightText.setText(""+(threeTotal-three));
            }else if(10< threeTotal){
                defenderRightText.setText("+"+(threeTotal-three));
            }


        }

    }

    public void showInterstitialIfNeeded() {
        // An ad is shown only if one is already loaded; nothing here waits for loading.
        if (isNetworkAvailable()) {
            if (!PreferenceManager.isRemoveAdPurchased()
                    && PreferenceManager.adManager != null
                    && PreferenceManager.adManager.isAdLoaded()) {
                PreferenceManager.adManager.showAd("playing235");
                PreferenceManager.initAds(getApplicationContext());
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The toggle flips the stored preference instead of reading isChecked, so the icon always
        // follows the stored value.
        if (buttonView == soundCheckBox) {
            if (PreferenceManager.isSound()) {
                PreferenceManager.setSound(false);
                soundIcon.setImageResource(R.drawable.icnsoundoff);
            } else if (!PreferenceManager.isSound()) {
                PreferenceManager.setSound(true);
                soundIcon.setImageResource(R.drawable.icnsoundon);
            }
        } else if (buttonView == hintCheckBox) {
            if (PreferenceManager.isVibrate()) {
                PreferenceManager.setVibrate(false);
                vibrationIcon.setImageResource(R.drawable.icnvibrationoff);
            } else if (!PreferenceManager.isVibrate()) {
                PreferenceManager.setVibrate(true);
                vibrationIcon.setImageResource(R.drawable.icnvibrationon);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception while restoring views is printed and swallowed, so the timer restart below
        // still runs.
        try {
        animationsEnabled = true;
        backLabel.setText(""+screenScaler.chipFormat.format(PreferenceManager.getChips()));
            if(bootIcon.getAnimation()!=null){
                bootIcon.clearAnimation();
            }
        computeLayout();
        // A finished round reopens with its confirm dialog closed, the overlay shown and the back
        // and action controls disabled.
        if (roundFinished){
                confirmDialog.dismiss();
                overlayLayout.setVisibility(View.VISIBLE);
                backLabel.setEnabled(false);
                actionButton.setEnabled(false);
        }
            // A pending result reopens by closing the dialog and redrawing the scoreboard in its
            // revealed state.
            if (busy) {
                resultDialog.dismiss();
                showScoreboard(cardsRevealed);

            }

            String nx = "pause resume ... "+gameState.discardPile;
            String nxo = "pause resume ... "+gameState.tableCards;
            String nxm = "pause resume ... "+gameState.rejectedCards;
            String nmm = "pause resume ... "+gameState.dealtCards;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // animationsEnabled2 is only cleared in onPause, so the timer restarts only after a pause.
        // CountDownTimer.start() counts again from its full duration.
        if(!animationsEnabled2) {
            if (countDownTimer!=null) {
                countDownTimer.start();
                // Clears the values that onPause stored, after the timer has been restarted.
                screenScaler.scoreB = 0;
                screenScaler.scoreC = 0;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        animationsEnabled = false;
        animationsEnabled2 = false;
        // The bet index and saved index are kept in screenScaler while paused; onResume zeroes
        // them again.
        if (countDownTimer!=null) {
            countDownTimer.cancel();
            screenScaler.scoreB =currentBetIndex;
            screenScaler.scoreC =savedIndex;
        }
    }


    /**
     * Clears the three player counters, the piles, the grids and the dot rows for a new game, then
     * posts ActivityUiRunnable2 one second later.
     */
    public final void resetGame() {
        showIndicator(0);
        gameState.cardCodes[9]="K-16-0";
        gameState.cardCodes[9]="L-15-0";
        // set() does not grow the list, so dealtCards needs at least three entries.
        gameState. dealtCards.set(0, "N");
        gameState. dealtCards.set(1, "N");
        gameState. dealtCards.set(2, "N");
        closeButton.setEnabled(false);
        closeButton.setColorFilter(dimColor);
        gameState.discardPile.clear();
        gameState.tableCards.clear();
        gameState.rejectedCards.clear();
        gameState.winningCards.clear();
        gameState.trumpSuit = 'N';
        trumpSuit = gameState.trumpSuit;
        // Resets to 0, not to the field's starting value of 5.
        remainingDraws =0;
        gameState.handCounts[0] =0;
        gameState.handCounts[1] =0;
        gameState.handCounts[2] =0;
        counterCurrent[0] =0;
        counterCurrent[1] =0;
        counterCurrent[2] =0;
        bottomScoreText.setText("");
        leftScoreText.setText("");
        rightScoreText.setText("");
        coinText.setText("");
        // 10 matches the length of all three dot arrays.
        for (int i = 0; i <10; i++) {
            bottomRoundImages[i].setVisibility(View.INVISIBLE);
            counterDotsTwo[i].setVisibility(View.INVISIBLE);
            counterDotsThree[i].setVisibility(View.INVISIBLE);

        }
        layoutIcons();
        // Bounded by normalCardImages, so defaultCardImages must be at least as long.
        for (int i = 0; i < gameState.normalCardImages.length; i++) {
            gameState.normalCardImages[i] = gameState.defaultCardImages[i];
        }
        timerAnimator.cancel();
        // A resource id of 0 leaves the ImageView with no drawable.
        hukumIcon.setImageResource(0);
        for(int i=0;i<maxRounds;i++) {
            for(int j=0;j<3;j++) {
                gameState.cardGrid[i][j] = 0;
                gameState.countGrid[i][j] = 0;
            }
        }

        try {
            // Reset before the delayed runnable is posted, so the runnable sees player 0.
            activePlayer =0;
            new Handler().postDelayed(new ActivityUiRunnable2(this), 1000);
        } catch (Exception ignored) {

        }
    }

    public final void layoutIcons() {

        // Card width scales 132 out of every 1280 pixels of screenWidth, and height keeps the
        // 132:182 ratio. With integer division, 720 gives 74 by 102.
        int width = (screenWidth * 132) / 1280;
        int height = (width * 182) / 132;

        // cards after the first overlap the previous one by half a card
        for(int i=0;i<10;i++) {
            if(i==0){
                // Each slot gets its own params object, so the negative margin given to later
                // slots never reaches the first one.
                cardLayoutParams = new LinearLayout.LayoutParams(width, height);
            }else {
                cardLayoutParams = new LinearLayout.LayoutParams(width, height);
                cardLayoutParams.leftMargin = -(width / 2);
            }
            cardLayoutParams.gravity = Gravity.BOTTOM;
            cardSlots[i].setLayoutParams(cardLayoutParams);
        }
    }

}

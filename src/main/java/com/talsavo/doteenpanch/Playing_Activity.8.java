package com.talsavo.doteenpanch;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DebugLog;
import app.game.ActivityScoreRefreshTask;
import app.game.core.AnimationEndListener;
import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.FormatSettings;
import app.game.GameUtils;
import app.game.ResultTextUpdater;
import java.util.ArrayList;
import java.util.Collections;

public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public LinearLayout panelLayout;
    public Dialog infoDialog;
    public FrameLayout cardContainer;
    public ImageView deckImage;
    public LinearLayout.LayoutParams cardLayoutParams;
    public LinearLayout bottomHand;
    public FormatSettings fontHolder2;
    public CardGameState gameState;
    public int callingType;
    public Dialog confirmDialog;
    public int pendingCount;
    public int cardCount;
    public ImageView dealerView;
    public FrameLayout cardContainerS;
    public TextView bootAmountView;
    public TextView lastScoreText;
    public TextView pointsView;
    public TextView balanceText;
    /**
     * Sized 15, the same as cardSlots, so every list indexed by discardPile position must hold at
     * most 15 cards.
     */
    public ImageView[] boardCardViews = new ImageView[15];
    /**
     * Tint for cards that cannot be played: grey with alpha 150 of 255.
     */
    public int dimColor = Color.argb(150, 77, 77, 77);
    public ImageView[] cardSlots = new ImageView[15];
    /**
     * Index 0 holds the first pick's position and index 1 the second's; step 1 of setSelectedCard
     * writes at the index-0 position.
     */
    public int[] selectedPositions = new int[2];
    public int playerMode = 0;
    /**
     * Fully transparent filter; applying it removes the dim tint.
     */
    public int clearColor = Color.argb(0, 0, 0, 0);
    public boolean animationsEnabled = true;
    /**
     * Starts empty; setSelectedCard writes indexes 0 and 1, so two entries must be added before it
     * runs.
     */
    public GameUtils screenScaler = GameUtils.getInstance();
    public int lastPickIndex = 0;
    public int bidTotal = 0;
    public final int screenHeight = GameUtils.displayWidth;
    public final int screenWidth = GameUtils.viewportHeight;
    public ArrayList<String> placeholderLabels = new ArrayList<>();

    // Replaces the 15 and 16 cards with trump-suit codes in the given cards, the table cards and the
    // rejected cards, then returns the given cards grouped by suit (S, F, L, K), highest value first.
    public final ArrayList<String> normalizeCards(ArrayList<String> arrayList) {
        int i;
        for (i = 0; i < arrayList.size(); i++) {
            // Any code holding "15" anywhere matches. "15" is tested before "16".
            if (arrayList.get(i).contains("15")) {
                gameState.cardCodes[9] = gameState.trumpSuit + "-15-0";
                arrayList.set(i, gameState.cardCodes[9]);
            } else if (arrayList.get(i).contains("16")) {
                gameState.cardCodes[1] = gameState.trumpSuit + "-16-0";
                arrayList.set(i, gameState.cardCodes[1]);
            }
        }
        for (i = 0; i < gameState.tableCards.size(); i++) {
            if (gameState.tableCards.get(i).contains("15")) {
                gameState.cardCodes[9] = gameState.trumpSuit + "-15-0";
                gameState.tableCards.set(i, gameState.cardCodes[9]);
            } else if (gameState.tableCards.get(i).contains("16")) {
                gameState.cardCodes[1] = gameState.trumpSuit + "-16-0";
                gameState.tableCards.set(i, gameState.cardCodes[1]);
            }
        }
        for (i = 0; i < gameState.rejectedCards.size(); i++) {
            if (gameState.rejectedCards.get(i).contains("15")) {
                gameState.cardCodes[9] = gameState.trumpSuit + "-15-0";
                gameState.rejectedCards.set(i, gameState.cardCodes[9]);
            } else if (gameState.rejectedCards.get(i).contains("16")) {
                gameState.cardCodes[1] = gameState.trumpSuit + "-16-0";
                gameState.rejectedCards.set(i, gameState.cardCodes[1]);
            }
        }
        // Only S, F, L and K cards reach the result, so cards with any other prefix are dropped.
        // If a code fails to parse, the catch returns whatever was built up to that point.
        ArrayList<String> arrayList2 = new ArrayList();
        try {
            // Sorts the caller's list in place, so the argument is changed as well as the returned
            // copy.
            Collections.sort(arrayList);				//sorting cards
            ArrayList arrayList3 = new ArrayList();
            // A code such as "S-13-2" loses its dashes and suit letter and parses to 132. The
            // numeric sort then ranks it above "S-9-1" (91), which a plain string sort would not.
            for (i = 0; i < arrayList.size(); i++) {	//numeric values of the S cards
                if (arrayList.get(i).startsWith("S")) {
                    arrayList3.add(Integer.valueOf(arrayList.get(i).replace("-", "").replace("S", "")));
                }
            }
            Collections.sort(arrayList3);				//highest value first
            Collections.reverse(arrayList3);
            for (i = 0; i < arrayList3.size(); i++) {
                String stringBuilder2 = String.valueOf(arrayList3.get(i));
                // Rebuilds the code from the digits: 132 becomes "13-2" and 91 becomes "9-1". Only
                // the last digit is split off after the dash.
                String str = stringBuilder2.length() == 3 ? stringBuilder2.substring(0, 2) + '-' + stringBuilder2.charAt(2) : String.valueOf(stringBuilder2.charAt(0)) + '-' + stringBuilder2.charAt(1);
                arrayList2.add("S" + '-' + str);
            }
            ArrayList arrayList4 = new ArrayList();
            for (i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).startsWith("F")) {
                    arrayList4.add(Integer.valueOf(arrayList.get(i).replace("-", "").replace("F", "")));
                }
            }
            Collections.sort(arrayList4);
            Collections.reverse(arrayList4);
            for (i = 0; i < arrayList4.size(); i++) {
                String stringBuilder2 = String.valueOf(arrayList4.get(i));
                String str = stringBuilder2.length() == 3 ? stringBuilder2.substring(0, 2) + '-' + stringBuilder2.charAt(2) : stringBuilder2.charAt(0) + "-" + stringBuilder2.charAt(1);
                arrayList2.add("F" + '-' + str);
            }
            ArrayList arrayList5 = new ArrayList();
            for (i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).startsWith("L")) {
                    arrayList5.add(Integer.valueOf(arrayList.get(i).replace("-", "").replace("L", "")));
                }
            }
            Collections.sort(arrayList5);
            Collections.reverse(arrayList5);
            for (i = 0; i < arrayList5.size(); i++) {
                String stringBuilder2 = String.valueOf(arrayList5.get(i));
                String str = stringBuilder2.length() == 3 ? stringBuilder2.substring(0, 2) + '-' + stringBuilder2.charAt(2) : stringBuilder2.charAt(0) + "-" + stringBuilder2.charAt(1);
                arrayList2.add("L" + '-' + str);
            }
            ArrayList arrayList6 = new ArrayList();
            for (i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).startsWith("K")) {
                    arrayList6.add(Integer.valueOf(arrayList.get(i).replace("-", "").replace("K", "")));
                }
            }
            Collections.sort(arrayList6);
            Collections.reverse(arrayList6);
            for (i = 0; i < arrayList6.size(); i++) {
                String stringBuilder2 = String.valueOf(arrayList6.get(i));
                String str = stringBuilder2.length() == 3 ? stringBuilder2.substring(0, 2) + '-' + stringBuilder2.charAt(2) : stringBuilder2.charAt(0) + "-" + stringBuilder2.charAt(1);
                arrayList2.add("K" + '-' + str);
            }
        } catch (Exception e) {
            String message = "right11     " + e;
        }
        return arrayList2;
    }

    public final void animateCardOut(int i) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(false);
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 180.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setStartOffset(50);
        rotateAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        // Moves the card onto the dealer view, less a margin scaled from a 1280 reference: a
        // screenWidth of 1920 gives 15 px.
        float x = getScreenX(dealerView) - (getScreenX(cardSlots[i]) + ((screenWidth * 10) / 1280));
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, x, 0.0f, getScreenY(dealerView) - (getScreenY(cardSlots[i]) + (screenHeight * 25) / 720));
        translateAnimation.setDuration(300);
        animationSet.addAnimation(translateAnimation);
        // With fill-after off, the card returns to its slot when the set ends;
        // AnimationEndListener runs at that point.
        animationSet.setFillAfter(false);
        cardSlots[i].startAnimation(animationSet);
        animationSet.setAnimationListener(new AnimationEndListener(this));
    }

    public final void animateNumber(int i, int i2) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(i, i2);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ResultTextUpdater(this));
        if (this.animationsEnabled) {
            valueAnimator.start();
        }
        // Posted even when animations are disabled, 100 ms after the 500 ms count-up would end.
        // new Handler() binds to the calling thread's looper, so this must run on the UI thread.
        new Handler().postDelayed(new ActivityScoreRefreshTask(this), 600);
    }

    /**
     * Only mode 0 enables or dims slots. Any other mode leaves the match count at 0 and goes
     * straight to resetCardStates.
     */
    public final void updateEnabledCards(int i, String str) {
        for (int i3 = 0; i3 < gameState.discardPile.size(); i3++) {
            if (i == 0) {
                cardSlots[i3].setEnabled(true);
            }
        }
        int i2 = 0;
        // Slots whose card does not contain str are disabled and tinted. If none match, the states
        // are reset instead of leaving every card disabled.
        for (int i3 = 0; i3 < gameState.discardPile.size(); i3++) {
            if (i == 0) {
                if (gameState.discardPile.get(i3).contains(String.valueOf(str))) {
                    i2++;
                } else {
                    cardSlots[i3].setEnabled(false);
                    cardSlots[i3].setColorFilter(dimColor);
                }
            }
        }
        if (i2 == 0) {
            resetCardStates(i);
        }
    }

    /**
     * Two-step pick. Step 0 must come first, because step 1 writes into the position step 0
     * stored. playerMode 1 targets tableCards and 2 targets rejectedCards.
     */
    public final void setSelectedCard(int i, String str, int i2) {
        if (i == 0) {
            placeholderLabels.set(0, str);
            selectedPositions[0] = i2;
            DebugLog.builder("..-----------------").append(this.placeholderLabels).toString();
            for (int i3 = 0; i3 < gameState.discardPile.size(); i3++) {
                boardCardViews[i3].setEnabled(true);
                boardCardViews[i3].setColorFilter(clearColor);
            }
        }
        if (i == 1) {
            placeholderLabels.set(1, str);
            selectedPositions[1] = i2;
            setCardImage2(placeholderLabels.get(1), 1, selectedPositions[0]);
            if (playerMode == 1) {
                gameState.tableCards.set(selectedPositions[0], placeholderLabels.get(1));
            } else if (playerMode == 2) {
                gameState.rejectedCards.set(selectedPositions[0], placeholderLabels.get(1));
            }
        }
    }

    /**
     * Exchanges two codes between discardPile and one other list: tableCards in mode 1,
     * rejectedCards in mode 2. Every duplicate is replaced. Other modes change nothing.
     */
    public final void swapCardName(int i, String str, String str2) {
        int i2;
        if (i == 1) {
            for (i2 = 0; i2 < gameState.discardPile.size(); i2++) {
                if (gameState.discardPile.get(i2).equals(str)) {
                    gameState.discardPile.set(i2, str2);
                }
            }
            for (i2 = 0; i2 < gameState.tableCards.size(); i2++) {
                if (gameState.tableCards.get(i2).equals(str2)) {
                    gameState.tableCards.set(i2, str);
                }
            }
        } else if (i == 2) {
            for (i2 = 0; i2 < gameState.discardPile.size(); i2++) {
                if (gameState.discardPile.get(i2).equals(str)) {
                    gameState.discardPile.set(i2, str2);
                }
            }
            for (i2 = 0; i2 < gameState.rejectedCards.size(); i2++) {
                if (gameState.rejectedCards.get(i2).equals(str2)) {
                    gameState.rejectedCards.set(i2, str);
                }
            }
        }
    }

    /**
     * i must be below 15, the number of slots; str is not read.
     */
    public final void setCardImage(String str, int i, int i2) {
        bidTotal = i;
        lastPickIndex = i2;
        cardSlots[i].setImageResource(gameState.selectedCardImages[i2]);
    }

    /**
     * Counts positions where all three lists hold an "N" card. It returns false only when every
     * position does, and also when discardPile is empty. tableCards and rejectedCards must be at
     * least as long as discardPile.
     */
    public final boolean hasRemainingCards() {
        int i = 0;
        for (int i2 = 0; i2 < gameState.discardPile.size(); i2++) {
            if (gameState.discardPile.get(i2).contains("N") && gameState.tableCards.get(i2).contains("N")) {
                if (gameState.rejectedCards.get(i2).contains("N")) {
                    i++;
                }
            }
        }
        return gameState.discardPile.size() != i;
    }

    /**
     * Scales from a 720 reference, multiplying before the integer division: a displayWidth of 1080
     * with i = 6 gives 9.
     */
    public final int scaleHeight(int i) {
        return this.screenScaler.displayWidth * i / 720;
    }

    /**
     * With i = 1920 and i2 = 10 this returns 15.
     */
    public int scaleWidth(int i, int i2) {
        return (i * i2) / 1280;
    }

    /**
     * Adds up getTop() up the parent chain and stops at the view whose parent is the root view. It
     * is only meaningful after layout.
     */
    public final int getAbsoluteTop(View view) {
        return view.getParent() == view.getRootView() ? view.getTop() : view.getTop() + getAbsoluteTop((View) view.getParent());
    }

    public final int getScreenY(ImageView imageView) {
        int[] iArr = new int[2];
        // Fills [x, y] in screen pixels; it reads zeros until the view has been laid out.
        imageView.getLocationOnScreen(iArr);
        return iArr[1];
    }

    /**
     * Must run after the content view is set and fontHolder2 is assigned. Text sizes use unit 0
     * (raw pixels) because they are already scaled, and style 1 is bold.
     */
    public final void initViews() {
        ImageView imageView = (ImageView) findViewById(R.id.ivLineGti);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.bottomMargin = GameUtils.scaleWidth(15);
        imageView.setLayoutParams(layoutParams);
        TextView textView = (TextView) findViewById(R.id.tvTitleGti);
        textView.setTextSize(0, scaleToScreen(28));
        textView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        textView.setTypeface(fontHolder2.typeface, 1);
        textView = (TextView) findViewById(R.id.tvBootAmtGtiText);
        textView.setTextSize(0, scaleToScreen(28));
        textView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        textView.setTypeface(fontHolder2.typeface, 1);
        bootAmountView = (TextView) findViewById(R.id.tvBootAmtGti);
        bootAmountView.setTextSize(0, scaleToScreen(28));
        bootAmountView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        bootAmountView.setTypeface(fontHolder2.typeface, 1);
        textView = (TextView) findViewById(R.id.tvTableNameGtiText);
        textView.setTextSize(0, scaleToScreen(28));
        textView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        textView.setTypeface(fontHolder2.typeface, 1);
        balanceText = (TextView) findViewById(R.id.tvTableNameGti);
        balanceText.setTextSize(0, scaleToScreen(28));
        // Value labels get top padding only, while their caption labels get both top and bottom
        // padding.
        balanceText.setPadding(0, scaleHeight(6), 0, 0);
        balanceText.setTypeface(fontHolder2.typeface, 1);
        textView = (TextView) findViewById(R.id.tvMinChipsGtiText);
        textView.setTextSize(0, scaleToScreen(28));
        textView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        textView.setTypeface(fontHolder2.typeface, 1);
        lastScoreText = (TextView) findViewById(R.id.tvMinChipsGti);
        lastScoreText.setTextSize(0, scaleToScreen(28));
        lastScoreText.setPadding(0, scaleHeight(6), 0, 0);
        lastScoreText.setTypeface(fontHolder2.typeface, 1);
        textView = (TextView) findViewById(R.id.tvPointsTextGti);
        textView.setTextSize(0, scaleToScreen(28));
        textView.setPadding(0, scaleHeight(6), 0, scaleHeight(6));
        textView.setTypeface(fontHolder2.typeface, 1);
        pointsView = (TextView) findViewById(R.id.tvPointsGti);
        pointsView.setTextSize(0, scaleToScreen(28));
        // 8 is GONE, so the points value takes no space until it is shown.
        pointsView.setVisibility(8);
        pointsView.setPadding(0, scaleHeight(6), 0, 0);
        pointsView.setTypeface(fontHolder2.typeface, 1);
        panelLayout = (LinearLayout) findViewById(R.id.llTableInfo);
        // 4 is INVISIBLE, so the info panel keeps its place in the layout while hidden.
        panelLayout.setVisibility(4);
        panelLayout.setPadding(scaleToScreen(60), 0, scaleToScreen(60), 0);
    }
}

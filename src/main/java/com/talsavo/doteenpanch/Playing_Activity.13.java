package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.game.ActivityRefreshRunner;
import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.FontHolder;
import app.game.GameUtils;

/**
 * Game screen that sizes its views from the screen dimensions, snapshots per-player counts into
 * the shared game state and runs the trump reveal animation.
 */
public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // Labels and icons
    public TextView reqPoint, answerOne, answerTwo, answerThree, roundNumberText, bottomLeft, bottomRight;
    public TextView cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix;
    public TextView slotOLabel, hiddenLabel, defenderBottomText, defenderLeftText, defenderRightText, defenderTopText;

    public ImageView hukumIcon, backgroundImage, actionButton, arrowIcon;
    public FrameLayout overlayLayout, cardContainerR, cardContainerS, bottomExtraFrame;
    public CheckBox hintCheckBox;

    public TextView leftNameText, rightNameText, bottomNameText, headerOne, headerTwo, headerThree;

    // Game state
    public int[] betAmounts = new int[10];
    public int pendingCount, bonusCount, leadSuitIndex = 0, cardOffsetJ, cardOffsetK, bottomBootLeftMargin;
    public int[] counterLimits = new int[3];
    public GameUtils screenScaler = GameUtils.getInstance();

    public int activePlayer = 0;
    public int centerX;

    // Utilities and game state
    public FontHolder fontHolder;
    public CardGameState gameState;

    public final int screenHeight = GameUtils.displayWidth;
    public final int screenWidth = GameUtils.viewportHeight;
    public TextView bigTitle, bigCounter, backLabel;
    public Animation blinkAnimation;

    public char trumpSuit = 'N';
    public ObjectAnimator timerAnimator;

    /**
     * Integer math multiplies before dividing so the ratios keep their precision. At a screenWidth
     * of 1280, cardHeight is 132, cardWidth 182, leadSuitIndex 59, centerX 88 and verticalGap
     * about 175.6.
     */
    public final void computeLayout() {
        // Core screen unit calculations
        int cardHeight = screenWidth * 132 / 1280;
        int cardWidth = cardHeight * 182 / 132;
        // leadSuitIndex must be set before the next line, which scales from it. At 1280 this gives
        // 59, and normalGap then gives 49.
        leadSuitIndex = screenWidth * 59 / 1280;
        int normalGap = leadSuitIndex * 49 / 59;

        double horizontalGap = cardHeight / 1.5;
        centerX = (int) horizontalGap;

        double verticalGap = cardHeight * 1.33;

        // Placement offsets
        bonusCount = (int) ((screenHeight / 2) - verticalGap);
        bottomBootLeftMargin = centerX;
        pendingCount = (int) (screenHeight - verticalGap);
        int centerTopAlignX = (screenWidth / 2) - (cardHeight / 2);
        int centerTopAlignY = (screenHeight / 2) - centerX;
        cardOffsetJ = (int) (screenWidth - cardWidth - horizontalGap);
        cardOffsetK = bonusCount;
        int bottomCenterX = (screenWidth / 2) - centerX;
        int bottomCenterY = (screenHeight / 2) + (cardWidth / 2) - (cardHeight / 5);

        // betAmounts[0] is about a fifth of screenWidth (241 at 1280). Each later slot steps by
        // cardHeight / 1.8 and is truncated, so slot 1 is 314 and slot 2 is 387.
        betAmounts[0] = (int) (screenWidth / 5.3);
        for (int i = 1; i < betAmounts.length; i++) {
            betAmounts[i] = (int) (betAmounts[0] + (cardHeight / 1.8) * i);
        }
    }


    /**
     * Stores the current three hand counts and counter limits in row activePlayer. activePlayer
     * must be a valid row of both grids.
     */
    public final void saveState() {
        gameState.cardGrid[activePlayer][0] = gameState.handCounts[0];
        gameState.cardGrid[activePlayer][1] = gameState.handCounts[1];
        gameState.cardGrid[activePlayer][2] = gameState.handCounts[2];

        gameState.countGrid[activePlayer][0] = counterLimits[0];
        gameState.countGrid[activePlayer][1] = counterLimits[1];
        gameState.countGrid[activePlayer][2] = counterLimits[2];
    }


    /**
     * Sizes are in pixels because scaleHeightFloat already scales them to the screen. A scaled
     * unit such as sp would enlarge the text a second time.
     */
    public final void applyFonts() {

        bigCounter.setTypeface(fontHolder.typeface);
        bigCounter.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(60.0F));
        bigTitle.setTypeface(fontHolder.typeface);
        bigTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(60.0F));
        headerOne.setTypeface(fontHolder.typeface);
        headerOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        headerTwo.setTypeface(fontHolder.typeface);
        headerTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        headerThree.setTypeface(fontHolder.typeface);
        headerThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        slotOLabel.setTypeface(fontHolder.typeface);
        slotOLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        reqPoint.setTypeface(fontHolder.typeface);
        reqPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        hiddenLabel.setTypeface(fontHolder.typeface);
        hiddenLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(20.0F));
        defenderTopText.setTypeface(fontHolder.typeface);
        defenderTopText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        // hiddenLabel is styled but starts hidden, as do cardTwo, cardFour and cardSix below.
        hiddenLabel.setVisibility(View.GONE);
        cardOne.setTypeface(fontHolder.typeface);
        cardOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardTwo.setTypeface(fontHolder.typeface);
        cardTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardThree.setTypeface(fontHolder.typeface);
        cardThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardFour.setTypeface(fontHolder.typeface);
        cardFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardFive.setTypeface(fontHolder.typeface);
        cardFive.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardSix.setTypeface(fontHolder.typeface);
        cardSix.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        cardTwo.setVisibility(View.GONE);
        cardFour.setVisibility(View.GONE);
        cardSix.setVisibility(View.GONE);
        answerOne.setTypeface(fontHolder.typeface);
        answerOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        answerTwo.setTypeface(fontHolder.typeface);
        answerTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        answerThree.setTypeface(fontHolder.typeface);
        answerThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        defenderBottomText.setTypeface(fontHolder.typeface);
        defenderBottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        defenderLeftText.setTypeface(fontHolder.typeface);
        defenderLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        defenderRightText.setTypeface(fontHolder.typeface);
        defenderRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35.0F));
        roundNumberText.setTypeface(fontHolder.typeface);
        roundNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(45.0F));
        bottomLeft.setTypeface(fontHolder.typeface);
        bottomLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        bottomRight.setTypeface(fontHolder.typeface);
        bottomRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30.0F));
        // Appending to an empty builder turns the name text into a plain String. The headers copy
        // the names only at this moment, so later renames do not reach them.
        headerOne.setText(new StringBuilder().append("").append(bottomNameText.getText()).toString());
        headerTwo.setText(new StringBuilder().append("").append(leftNameText.getText()).toString());
        headerThree.setText(new StringBuilder().append("").append(rightNameText.getText()).toString());


    }



    // Shows the spinning trump suit icon, stores the suit and continues after a short delay
    public final void startHukumAnimation() {
        // 'N' means no trump is chosen yet. The overlay shows and back and action input are
        // blocked, and no icon is picked, so hukumIcon keeps whatever image it last had.
        if (trumpSuit == 'N') {
            overlayLayout.setVisibility(View.VISIBLE);
            backLabel.setEnabled(false);
            actionButton.setEnabled(false);
        }

        if (trumpSuit == 'S') {
            hukumIcon.setImageResource(R.drawable.hukum_chircut_icon);
        } else if (trumpSuit == 'L') {
            hukumIcon.setImageResource(R.drawable.hukum_heart_icon);
        } else if (trumpSuit == 'K') {
            hukumIcon.setImageResource(R.drawable.hukum_kali_icon);
        } else if (trumpSuit == 'F') {
            hukumIcon.setImageResource(R.drawable.hukum_fully_icon);
        }

        hukumIcon.setVisibility(View.VISIBLE);
        // The field keeps the animator so it can be cancelled later, since an infinite repeat
        // never ends on its own. Linear timing keeps each 3.6 s turn at an even speed, so the
        // repeats join without a visible pause.
        timerAnimator = ObjectAnimator.ofFloat(hukumIcon, "rotationY", 0f, 360f);
        timerAnimator.setDuration(3600);
        timerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        timerAnimator.setInterpolator(new LinearInterpolator());
        timerAnimator.start();
        // The suit is stored in gameState before the delayed runner starts 2 s later.
        gameState.trumpSuit = trumpSuit;
        animateCoin(1);
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, such as the UI thread.
        Handler timerHandlerAfterHukum = new Handler();
        timerHandlerAfterHukum.postDelayed(new ActivityRefreshRunner(this), 2000);
    }

}

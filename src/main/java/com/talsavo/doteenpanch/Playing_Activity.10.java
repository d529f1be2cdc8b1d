package com.talsavo.doteenpanch;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DebugLog;
import app.game.BaseActivity;
import core.game.ui.CardClickListener;
import app.game.FontHolder;
import core.game.ui.ScreenScaler;

import com.github.siyamed.shapeimageview.CircularImageView;

/**
 * The game table screen. Its views are public fields, which setupViews looks up and sizes against
 * the current screen.
 */
public class Playing_Activity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public LinearLayout leftUserCardLayout, bottomUserCardLayout2, rightUserCardLayout, leftRoundLayout, bottomRoundLayout, rightRoundLayout;
    public ImageView centerImage, deckImageH, coinShadow, exitIcon, deckImageL, soundIcon, deckImageP, deckImageN, deckImageO, bottomCardTurn, deckImageA;
    public TextView leftScoreText, bottomScoreText, rightScoreText, leftNameText, bottomNameText, rightNameText, hukamTitleText, bootValueText;
    public TextView rowLabelE, rowLabelG, rowLabelF, roundButton;
    public TextView helpText, exitText, backLabel, coinText;
    public LinearLayout.LayoutParams cardLayoutParams;
    public ImageView closeButton, dealerView, actionButton, firstCardView, midCard, coinImage, selectedHukam;
    public ImageView bottomBootAmount, leftBootAmount, bootIcon, closeIcon, arrowIcon, slotMImage, bottomLine;
    public LinearLayout slotGLayout, helpLayout, exitLayout, bootValueFrame;
    public ImageView movingCardImageJ, hukumIcon, charButton, backgroundImage, deckImageX;
    public Animation blinkAnimation, currentAnimation, cardAnimation;
    public FrameLayout overlayLayout, cardContainerC, cardContainerR, bottomFrame, cardContainer, cardContainerT, backMenuFrame;
    /**
     * A single listener instance, given this activity, is shared by every card view created in
     * setupViews.
     */
    public View.OnClickListener cardClickListener = new CardClickListener(this);
    public ImageView[] coinImages = new ImageView[10];
    /**
     * dimColor is a mid grey at alpha 150 of 255, used as a tint over disabled buttons.
     */
    public int cardOffsetJ, cardOffsetK, bottomBootLeftMargin, pendingCount, cardSlotCount = 0, dimColor = Color.argb(150, 77, 77, 77);
    public ImageView[] cardSlots = new ImageView[15];
    public int cardCount, bonusCount, centerX;
    public TextView messageText;
    public ImageView[] bottomRoundImages = new ImageView[10];
    public CheckBox hintCheckBox, soundCheckBox;
    public ImageView[] leftRowCells = new ImageView[15];
    public ImageView[] counterDotsTwo = new ImageView[10];
    public ScreenScaler screenScaler = ScreenScaler.getInstance();
    public ImageView[] bottomCardViews = new ImageView[15];
    public ImageView[] counterDotsThree = new ImageView[10];
    public CircularImageView circularAvatarB, circularAvatarC, bottomAvatar;
    /**
     * These values are copied from ScreenScaler when the activity object is created. They do not
     * follow later changes to ScreenScaler.
     */
    public final int screenHeight = ScreenScaler.screenHeight;
    public final int screenWidth = ScreenScaler.screenWidth;
    public FontHolder fontHolder;

    // Sizes below are scaled from a 1280x720 reference layout.
    public final void setupViews() {
        // The layout that holds these ids must already be the content view. An id that is not
        // found gives null, and the next call on that view throws.
        cardContainerC = (FrameLayout) findViewById(R.id.activity_playing_);
        cardContainerC.setOnClickListener(this);
        cardContainerR = (FrameLayout) findViewById(R.id.main_mode_Frame);
        selectedHukam = (ImageView) findViewById(R.id.selected_hukam);
        closeButton = (ImageView) findViewById(R.id.scorebord_selection);
        hukumIcon = (ImageView) findViewById(R.id.hukum_icon);
        hukumIcon.setOnClickListener(this);
        // Resource id 0 sets no image. The hukum icon starts empty and hidden.
        hukumIcon.setImageResource(0);
        hukumIcon.setVisibility(View.GONE);
        roundButton = (TextView) findViewById(R.id.img_btn_round);
        bootValueFrame = (LinearLayout) findViewById(R.id.boot_value_frame);
        bootIcon = (ImageView) findViewById(R.id.boot_icon);
        bootValueText = (TextView) findViewById(R.id.boot_value_text);
        bootValueFrame.setVisibility(View.GONE);
        dealerView = (ImageView) findViewById(R.id.user_crd_play);
        firstCardView = (ImageView) findViewById(R.id.leftuser_crd_play);
        midCard = (ImageView) findViewById(R.id.rightuser_crd_play);
        circularAvatarB = (CircularImageView) findViewById(R.id.user_pro_left);
        circularAvatarC = (CircularImageView) findViewById(R.id.user_pro_right);
        bottomAvatar = (CircularImageView) findViewById(R.id.user_pro_bottom);
        actionButton = (ImageView) findViewById(R.id.img_setting);
        coinImage = (ImageView) findViewById(R.id.img_coin);
        bottomFrame = (FrameLayout) findViewById(R.id.frm_coins_bkg);
        backLabel = (TextView) findViewById(R.id.img_btn_chips);
        coinText = (TextView) findViewById(R.id.txt_coin);
        leftScoreText = (TextView) findViewById(R.id.user_score_left);
        leftNameText = (TextView) findViewById(R.id.left_user_name);
        rightScoreText = (TextView) findViewById(R.id.user_score_right);
        rightNameText = (TextView) findViewById(R.id.rigth_user_name);
        bottomScoreText = (TextView) findViewById(R.id.user_score_bottom);
        bottomNameText = (TextView) findViewById(R.id.bottom_user_name);
        backMenuFrame = (FrameLayout) findViewById(R.id.back_menu_frame);
        bottomScoreText.setText("");
        leftScoreText.setText("");
        rightScoreText.setText("");
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX. The size is in raw pixels that are already scaled,
        // and it is not scaled again as sp.
        leftScoreText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        rightScoreText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        bottomScoreText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        actionButton.setOnClickListener(this);
        closeIcon = (ImageView) findViewById(R.id.close_menu);
        exitIcon = (ImageView) findViewById(R.id.exit_icon);
        exitText = (TextView) findViewById(R.id.exit_text);
        deckImageL = (ImageView) findViewById(R.id.table_info_iocn);
        soundIcon = (ImageView) findViewById(R.id.sound_icon);
        deckImageP = (ImageView) findViewById(R.id.vibrate_icon);
        rowLabelF = (TextView) findViewById(R.id.table_info_text);
        deckImageH = (ImageView) findViewById(R.id.help_icon);
        helpText = (TextView) findViewById(R.id.help_text);
        centerImage = (ImageView) findViewById(R.id.help_arrow);
        centerImage.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams deckLayout = (LinearLayout.LayoutParams) deckImageH.getLayoutParams();
        // The five menu icons get identical sizes from the same arguments.
        deckLayout.width = scaleWidth(77, ScreenScaler.screenWidth);
        deckLayout.height = scaleCardWidth(77, 77, 77);
        LinearLayout.LayoutParams exitIconLayout = (LinearLayout.LayoutParams) exitIcon.getLayoutParams();
        exitIconLayout.width = scaleWidth(77, ScreenScaler.screenWidth);
        exitIconLayout.height = scaleCardWidth(77, 77, 77);
        LinearLayout.LayoutParams tableInfoLayout = (LinearLayout.LayoutParams) deckImageL.getLayoutParams();
        tableInfoLayout.width = scaleWidth(77, ScreenScaler.screenWidth);
        tableInfoLayout.height = scaleCardWidth(77, 77, 77);
        LinearLayout.LayoutParams vibrateIconLayout = (LinearLayout.LayoutParams) deckImageP.getLayoutParams();
        vibrateIconLayout.width = scaleWidth(77, ScreenScaler.screenWidth);
        vibrateIconLayout.height = scaleCardWidth(77, 77, 77);
        LinearLayout.LayoutParams soundIconLayout = (LinearLayout.LayoutParams) soundIcon.getLayoutParams();
        soundIconLayout.width = scaleWidth(77, ScreenScaler.screenWidth);
        soundIconLayout.height = scaleCardWidth(77, 77, 77);
        rowLabelG = (TextView) findViewById(R.id.vibrate_text);
        hintCheckBox = (CheckBox) findViewById(R.id.vibrate_check);
        rowLabelE = (TextView) findViewById(R.id.sound_text);
        soundCheckBox = (CheckBox) findViewById(R.id.sound_check);
        slotGLayout = (LinearLayout) findViewById(R.id.tableinfo_layout);
        helpLayout = (LinearLayout) findViewById(R.id.help_layout);
        exitLayout = (LinearLayout) findViewById(R.id.exit_layout);
        messageText = (TextView) findViewById(R.id.message_text);
        messageText.setVisibility(View.GONE);
        closeIcon.setOnClickListener(this);
        exitIcon.setOnClickListener(this);
        exitText.setOnClickListener(this);
        rowLabelF.setOnClickListener(this);
        deckImageL.setOnClickListener(this);
        centerImage.setOnClickListener(this);
        deckImageH.setOnClickListener(this);
        helpText.setOnClickListener(this);
        soundCheckBox.setChecked(PreferenceManager.isSound());
        if (PreferenceManager.isSound()) {
            soundIcon.setImageResource(R.drawable.icnsoundon);
        } else if (!PreferenceManager.isSound()) {
            soundIcon.setImageResource(R.drawable.icnsoundoff);
        }
        hintCheckBox.setChecked(PreferenceManager.isVibrate());
        if (PreferenceManager.isVibrate()) {
            deckImageP.setImageResource(R.drawable.icnvibrationon);
        } else if (!PreferenceManager.isVibrate()) {
            deckImageP.setImageResource(R.drawable.icnvibrationoff);
        }
        // The listeners are attached only after setChecked has set the saved state. That way the
        // initial state does not reach onCheckedChanged as if the user had changed it.
        hintCheckBox.setOnCheckedChangeListener(this);
        soundCheckBox.setOnCheckedChangeListener(this);
        backLabel.setOnClickListener(this);
        bottomBootAmount = (ImageView) findViewById(R.id.bottom_user_boot_amount);
        leftBootAmount = (ImageView) findViewById(R.id.left_user_boot_amount);
        movingCardImageJ = (ImageView) findViewById(R.id.right_user_boot_amount);
        // At 1920 wide each boot-amount chip is 72x72.
        int amountSize = (screenWidth * 48) / 1280;
        FrameLayout.LayoutParams amountParams = (FrameLayout.LayoutParams) bottomBootAmount.getLayoutParams();
        amountParams.width = amountSize;
        amountParams.height = amountSize;
        // bottomBootLeftMargin, pendingCount, centerX, bonusCount, cardOffsetJ and cardOffsetK are
        // read here, once. Assign them before setupViews, or the three boot-amount chips are
        // placed at margin 0. Changing them later does not move the chips.
        amountParams.leftMargin = bottomBootLeftMargin;
        amountParams.topMargin = pendingCount;
        bottomBootAmount.setLayoutParams(amountParams);
        amountParams = (FrameLayout.LayoutParams) leftBootAmount.getLayoutParams();
        amountParams.width = amountSize;
        amountParams.height = amountSize;
        amountParams.leftMargin = centerX;
        amountParams.topMargin = bonusCount;
        leftBootAmount.setLayoutParams(amountParams);
        amountParams = (FrameLayout.LayoutParams) movingCardImageJ.getLayoutParams();
        amountParams.width = amountSize;
        amountParams.height = amountSize;
        amountParams.leftMargin = cardOffsetJ;
        amountParams.topMargin = cardOffsetK;
        movingCardImageJ.setLayoutParams(amountParams);
        bottomBootAmount.setVisibility(View.INVISIBLE);
        leftBootAmount.setVisibility(View.INVISIBLE);
        movingCardImageJ.setVisibility(View.INVISIBLE);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        currentAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        cardAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.profile_progress_ring_scale);
        cardAnimation.setRepeatCount(1);
        // -1 is Animation.INFINITE. This call overrides the count of 1 set above, so the ring
        // repeats until it is cancelled.
        cardAnimation.setRepeatCount(-1);
        FrameLayout.LayoutParams profileParams = (FrameLayout.LayoutParams) firstCardView.getLayoutParams();
        // At 1920 wide each played-card view is 162x217, keeping the 108:145 ratio. midCard is
        // also shifted 315 px right, and dealerView 165 px down at 1080 high.
        int cardW = (screenWidth * 108) / 1280;
        int cardH = (cardW * 145) / 108;
        profileParams.width = cardW;
        profileParams.height = cardH;
        profileParams = (FrameLayout.LayoutParams) midCard.getLayoutParams();
        cardW = (screenWidth * 108) / 1280;
        cardH = (cardW * 145) / 108;
        profileParams.width = cardW;
        profileParams.height = cardH;
        profileParams.leftMargin = (screenWidth * 210) / 1280;
        profileParams = (FrameLayout.LayoutParams) dealerView.getLayoutParams();
        cardW = (screenWidth * 108) / 1280;
        cardH = (cardW * 145) / 108;
        profileParams.width = cardW;
        profileParams.height = cardH;
        profileParams.topMargin = (screenHeight * 110) / 720;
        profileParams.gravity = Gravity.CENTER_HORIZONTAL;
        // If any getLayoutParams cast fails, or a view is missing, the rest of this block is
        // skipped. Those views then keep their XML sizes and setup continues.
        try {
            LinearLayout.LayoutParams closeLayout = (LinearLayout.LayoutParams) closeButton.getLayoutParams();
            int closeSize = (screenWidth * 86) / 1280;
            // Multiplying and dividing by the same number leaves the size unchanged, so these
            // icons are square. At 1920 wide closeSize is 129 and hukamSize is 120.
            closeSize = (closeSize * 86) / 86;
            closeLayout.width = closeSize;
            closeLayout.height = closeSize;
            closeLayout.rightMargin = (screenWidth * 20) / 1280;
            closeLayout.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            FrameLayout.LayoutParams hukamLayout = (FrameLayout.LayoutParams) selectedHukam.getLayoutParams();
            int hukamSize = (screenWidth * 80) / 1280;
            hukamSize = hukamSize * 80 / 80;
            hukamLayout.width = hukamSize;
            hukamLayout.height = hukamSize;
            hukamLayout.gravity = Gravity.RIGHT | Gravity.TOP;
            FrameLayout.LayoutParams hukumLayout = (FrameLayout.LayoutParams) hukumIcon.getLayoutParams();
            int hukumSize = (screenWidth * 80) / 1280;
            hukumSize = hukumSize * 80 / 80;
            hukumLayout.width = hukumSize;
            hukumLayout.height = hukumSize;
            hukumLayout.gravity = Gravity.RIGHT | Gravity.TOP;
        } catch (Exception e) {
            String s = "errororororor,,,,,,,,,333,,,,,,,,,,,,,,, " + e;
            DebugLog.report();
        }
        // The hukum icon is cleared again after the sizing block, whether or not that block threw.
        hukumIcon.setImageResource(0);
        closeButton.setOnClickListener(this);
        // The close button starts disabled and tinted with dimColor. It stays that way until other
        // code enables it.
        closeButton.setEnabled(false);
        closeButton.setColorFilter(dimColor);
        leftUserCardLayout = (LinearLayout) findViewById(R.id.left_user_card_linear);
        bottomUserCardLayout2 = (LinearLayout) findViewById(R.id.bottom_user_card_linear);
        rightUserCardLayout = (LinearLayout) findViewById(R.id.right_user_card_linear);
        leftRoundLayout = (LinearLayout) findViewById(R.id.left_round_linear);
        bottomRoundLayout = (LinearLayout) findViewById(R.id.bottom_round_linear);
        rightRoundLayout = (LinearLayout) findViewById(R.id.right_round_linear);
        // The message strip is full width and 125/720 of the screen tall, which is 187 px at 1080
        // high.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, (screenHeight * 125) / 720, Gravity.CENTER);
        messageText.setLayoutParams(layoutParams);
        // fontHolder is not assigned in this method. It must be set before setupViews runs, or
        // reading its typeface throws a NullPointerException.
        messageText.setTypeface(fontHolder.typeface);
        messageText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        leftUserCardLayout.setOnClickListener(this);
        bottomUserCardLayout2.setOnClickListener(this);
        rightUserCardLayout.setOnClickListener(this);
        // bringToFront raises each row above its siblings, in call order, so the right row ends on
        // top. Taps on cards then are not taken by views drawn over them.
        leftUserCardLayout.bringToFront();
        bottomUserCardLayout2.bringToFront();
        rightUserCardLayout.bringToFront();
        deckImageN = (ImageView) findViewById(R.id.left_card_turn);
        deckImageO = (ImageView) findViewById(R.id.right_card_turn);
        bottomCardTurn = (ImageView) findViewById(R.id.bottom_card_turn);
        // cardSlotCount starts at 0, so this block runs only when something sets it to 235 before
        // setupViews. Otherwise no card or round views are created, and cardSlots, leftRowCells,
        // bottomCardViews and the dot arrays stay all null.
        if (cardSlotCount == 235) {
            int cardWidth = (screenWidth * 40) / 1280;
            int cardHeight = cardWidth * 58 / 40;
            cardLayoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
            // Only indexes 0 to 9 are filled, although the card arrays hold 15. Indexes 10 to 14
            // stay null, so code that walks these arrays has to skip nulls.
            for (int row = 0; row < 10; row++) {
                if (row == 0) {
                    cardLayoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                } else {
                    cardLayoutParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                    // From the second card on, a negative margin of half a card width makes each
                    // card cover half of the one before. At 1920 wide the cards are 60x87 and ten
                    // of them span 60 + 9*30 = 330 px.
                    cardLayoutParams.leftMargin = -(cardWidth / 2);
                }
                leftRowCells[row] = new ImageView(getApplicationContext());
                bottomCardViews[row] = new ImageView(getApplicationContext());
                // One LayoutParams instance is shared by the left and right card at the same
                // index. Editing it later changes both.
                leftRowCells[row].setLayoutParams(cardLayoutParams);
                bottomCardViews[row].setLayoutParams(cardLayoutParams);
                leftRowCells[row].setImageResource(R.drawable.back_card);
                bottomCardViews[row].setImageResource(R.drawable.back_card);
                leftUserCardLayout.addView(leftRowCells[row]);
                // The bottomCardViews array backs the right player's row. The bottom player's
                // cards are cardSlots.
                rightUserCardLayout.addView(bottomCardViews[row]);
                leftRowCells[row].setOnClickListener(cardClickListener);
                bottomCardViews[row].setOnClickListener(cardClickListener);
                // INVISIBLE keeps each card's space, so the row width stays fixed while cards are
                // hidden. The round dots below use GONE and take no space until they are shown.
                leftRowCells[row].setVisibility(View.INVISIBLE);
                bottomCardViews[row].setVisibility(View.INVISIBLE);
            }
            int roundWidth = (screenWidth * 20) / 1280;
            int roundHeight = roundWidth * 20 / 20;
            cardLayoutParams = new LinearLayout.LayoutParams(roundWidth, roundHeight);
            for (int row = 0; row < 10; row++) {
                if (row == 0) {
                    cardLayoutParams = new LinearLayout.LayoutParams(roundWidth, roundHeight);
                } else {
                    cardLayoutParams = new LinearLayout.LayoutParams(roundWidth, roundHeight);
                    // The dots are spaced apart, not overlapped. At 1920 wide they are 30x30 with
                    // a 15 px gap.
                    cardLayoutParams.leftMargin = (roundWidth / 2);
                }
                counterDotsTwo[row] = new ImageView(getApplicationContext());
                counterDotsThree[row] = new ImageView(getApplicationContext());
                bottomRoundImages[row] = new ImageView(getApplicationContext());
                counterDotsTwo[row].setLayoutParams(cardLayoutParams);
                counterDotsThree[row].setLayoutParams(cardLayoutParams);
                bottomRoundImages[row].setLayoutParams(cardLayoutParams);
                leftRoundLayout.addView(counterDotsTwo[row]);
                rightRoundLayout.addView(counterDotsThree[row]);
                bottomRoundLayout.addView(bottomRoundImages[row]);
                counterDotsTwo[row].setVisibility(View.GONE);
                counterDotsThree[row].setVisibility(View.GONE);
                bottomRoundImages[row].setVisibility(View.GONE);
            }
            int hukumCardWidth = (screenWidth * 132) / 1280;
            int hukumCardHeight = hukumCardWidth * 182 / 132;
            for (int row = 0; row < 10; row++) {
                if (row == 0) {
                    cardLayoutParams = new LinearLayout.LayoutParams(hukumCardWidth, hukumCardHeight);
                } else {
                    cardLayoutParams = new LinearLayout.LayoutParams(hukumCardWidth, hukumCardHeight);
                    // At 1920 wide the bottom player's cards are 198x273. With half-width overlap,
                    // ten of them span 198 + 9*99 = 1089 px.
                    cardLayoutParams.leftMargin = -(hukumCardWidth / 2);
                }
                cardSlots[row] = new ImageView(getApplicationContext());
                cardLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.BOTTOM;
                cardSlots[row].setLayoutParams(cardLayoutParams);
                cardSlots[row].setImageResource(R.drawable.back_card);
                bottomUserCardLayout2.addView(cardSlots[row]);
                cardSlots[row].setOnClickListener(cardClickListener);
                cardSlots[row].setVisibility(View.INVISIBLE);
            }
            FrameLayout.LayoutParams crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (screenHeight * 235) / 720, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            // The negative bottom margin pushes the row below the screen edge, so its lower part
            // is clipped. At 1080 high the row is 352 px tall with margin -67, because the integer
            // division truncates toward zero.
            crdLayoutParams.bottomMargin = -(screenHeight * 45) / 720;
            bottomUserCardLayout2.setLayoutParams(crdLayoutParams);
            crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            crdLayoutParams.topMargin = (screenHeight * 10) / 720;
            leftUserCardLayout.setLayoutParams(crdLayoutParams);
            crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            crdLayoutParams.topMargin = (screenHeight * 10) / 720;
            rightUserCardLayout.setLayoutParams(crdLayoutParams);
            crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
            crdLayoutParams.topMargin = (screenHeight * 10) / 720;
            bottomRoundLayout.setLayoutParams(crdLayoutParams);
            crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            crdLayoutParams.topMargin = (screenHeight * 10) / 720;
            leftRoundLayout.setLayoutParams(crdLayoutParams);
            crdLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            crdLayoutParams.topMargin = (screenHeight * 10) / 720;
            rightRoundLayout.setLayoutParams(crdLayoutParams);
        }
        LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams((screenWidth * 170) / 1280, (screenHeight * 78) / 720, 1.0f);
        // exitText, rowLabelF and helpText share one params object with weight 1.0f. Changing it
        // afterwards resizes all three.
        exitText.setLayoutParams(menuParams);
        rowLabelF.setLayoutParams(menuParams);
        helpText.setLayoutParams(menuParams);
        menuParams = new LinearLayout.LayoutParams((screenWidth * 350) / 1280, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        slotGLayout.setLayoutParams(menuParams);
        helpLayout.setLayoutParams(menuParams);
        exitLayout.setLayoutParams(menuParams);
        menuParams = new LinearLayout.LayoutParams((screenWidth * 150) / 1280, (screenHeight * 78) / 720, 1.0f);
        rowLabelE.setLayoutParams(menuParams);
        rowLabelG.setLayoutParams(menuParams);
        // The boot-value frame keeps a 239:47 ratio. At 1920x1080 it is 358x70, placed at left
        // 1206 and top 160.
        int glassesWidth = (screenWidth * 239) / 1280;
        int glassesHeight = glassesWidth * 47 / 239;
        FrameLayout.LayoutParams glassesLayoutParams = new FrameLayout.LayoutParams(glassesWidth, glassesHeight, Gravity.LEFT | Gravity.TOP);
        glassesLayoutParams.leftMargin = (screenWidth * 804) / 1280;
        glassesLayoutParams.topMargin = (screenHeight * 107) / 720;
        bootValueFrame.setLayoutParams(glassesLayoutParams);
        // At 1920 wide the boot icon is 72x66.
        int glassesIconWidth = (screenWidth * 48) / 1280;
        int glassesIconHeight = glassesIconWidth * 44 / 48;
        bootIcon.setLayoutParams(new LinearLayout.LayoutParams(glassesIconWidth, glassesIconHeight));
        cardContainer = (FrameLayout) findViewById(R.id.magic_box_frame);
        // All ten coin views are created here and hidden. They form a fixed pool inside
        // magic_box_frame.
        for (int i = 0; i < coinImages.length; i++) {
            coinImages[i] = new ImageView(getApplicationContext());
            coinImages[i].setImageResource(R.drawable.coin_icon);
            cardContainer.addView(coinImages[i]);
            coinImages[i].setVisibility(View.GONE);
        }
        deckImageA = (ImageView) findViewById(R.id.middle_card);
        coinShadow = (ImageView) findViewById(R.id.middle_card2);
        deckImageA.setVisibility(View.GONE);
        coinShadow.setVisibility(View.GONE);
        ImageView rightCard = (ImageView) findViewById(R.id.right_card);
        ImageView leftCard = (ImageView) findViewById(R.id.left_card);
        ImageView bottomCard = (ImageView) findViewById(R.id.bottom_card);
        int deckWidth = (screenWidth * 110) / 1280;
        int deckHeight = deckWidth * 168 / 110;
        int deckLeftMargin = (screenWidth / 2) - (deckWidth / 2);
        // This puts the top edge near the vertical midpoint, not the card's centre. At 1920x1080
        // the deck is 165x252, leftMargin = 960 - 82 = 878 and topMargin = 414 + 252 - 126 = 540.
        int deckTopMargin = ((screenHeight - deckHeight) / 2) + deckHeight - (deckHeight / 2);
        FrameLayout.LayoutParams deckLayoutParams = new FrameLayout.LayoutParams(deckWidth, deckHeight);
        deckLayoutParams = new FrameLayout.LayoutParams(deckWidth, deckHeight);
        deckLayoutParams.leftMargin = deckLeftMargin;
        deckLayoutParams.topMargin = deckTopMargin;
        deckImageA.setLayoutParams(deckLayoutParams);
        // Both views share one LayoutParams instance, so they sit exactly on top of each other.
        coinShadow.setLayoutParams(deckLayoutParams);
        rowLabelG.setTypeface(fontHolder.typeface);
        rowLabelE.setTypeface(fontHolder.typeface);
        helpText.setTypeface(fontHolder.typeface);
        exitText.setTypeface(fontHolder.typeface);
        rowLabelF.setTypeface(fontHolder.typeface);
        rowLabelG.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        rowLabelE.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        helpText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        exitText.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        rowLabelF.setTextSize(0, screenScaler.scaleHeightFloat(30.0f));
        applyLayoutSizes();
        overlayLayout = (FrameLayout) findViewById(R.id.hukamSelectionMainFrm);
        // The hukam selection frame fills the screen and starts INVISIBLE, so it keeps its
        // measured size while it is hidden.
        overlayLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        overlayLayout.setVisibility(View.INVISIBLE);
        hukamTitleText = (TextView) findViewById(R.id.txt_titlehukam);
        hukamTitleText.setTypeface(fontHolder.typeface);
        slotMImage = (ImageView) findViewById(R.id.line_top);
        bottomLine = (ImageView) findViewById(R.id.line_bottom);
        arrowIcon = (ImageView) findViewById(R.id.btn_kali);
        charButton = (ImageView) findViewById(R.id.btn_char);
        backgroundImage = (ImageView) findViewById(R.id.btn_fully);
        deckImageX = (ImageView) findViewById(R.id.btn_lal);
        FrameLayout overlayFrame = (FrameLayout) findViewById(R.id.bkgfrm);
        int overlayHeight = scaleCardWidth(348, 743, 348);
        // The temporary LayoutParams only carries a value. The width is overlayHeight*743/348,
        // which keeps a 743:348 ratio, for example a height of 348 gives a width of 743.
        int overlayWidth = ((FrameLayout.LayoutParams) (new FrameLayout.LayoutParams((overlayHeight * 743) / 348, overlayHeight))).width;
        // From here to the end of the method, overlayLayout names this local LayoutParams and not
        // the FrameLayout field assigned above. The field keeps the hukam selection frame.
        FrameLayout.LayoutParams overlayLayout = new FrameLayout.LayoutParams(overlayWidth, overlayHeight);
        overlayLayout.gravity = Gravity.CENTER;
        overlayFrame.setLayoutParams(overlayLayout);
        FrameLayout topBorderFrame = (FrameLayout) findViewById(R.id.ftop_line);
        int borderHeight = scaleCardWidth(2, 743, 2);
        // The border lines keep a 743:2 ratio to their height. Both are then hidden with GONE.
        int borderWidth = ((FrameLayout.LayoutParams) (new FrameLayout.LayoutParams((borderHeight * 743) / 2, borderHeight))).width;
        overlayLayout = new FrameLayout.LayoutParams(borderWidth, borderHeight);
        overlayLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        topBorderFrame.setLayoutParams(overlayLayout);
        topBorderFrame.setVisibility(View.GONE);
        FrameLayout bottomBorderFrame = (FrameLayout) findViewById(R.id.fbottom_line);
        borderHeight = scaleCardWidth(2, 743, 2);
        borderWidth = ((FrameLayout.LayoutParams) (new FrameLayout.LayoutParams((borderHeight * 743) / 2, borderHeight))).width;
        overlayLayout = new FrameLayout.LayoutParams(borderWidth, borderHeight);
        overlayLayout.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        bottomBorderFrame.setLayoutParams(overlayLayout);
        bottomBorderFrame.setVisibility(View.GONE);
        FrameLayout.LayoutParams borderLayoutParams = (FrameLayout.LayoutParams) slotMImage.getLayoutParams();
        int borderLineHeight = scaleCardWidth(8, 743, 8);
        // The top line keeps a 345:8 ratio to its height.
        borderLayoutParams.width = (borderLineHeight * 345) / 8;
        borderLayoutParams.height = borderLineHeight;
        borderLayoutParams.setMargins(0, scaleCardWidth(20, 345, 8), 0, 0);
        borderLayoutParams = (FrameLayout.LayoutParams) bottomLine.getLayoutParams();
        // This line is sized from screen height directly. At 1080 high it is 3 px tall and 517 px
        // wide.
        borderLineHeight = (screenHeight * 2) / 720;
        borderLayoutParams.width = (borderLineHeight * 345) / 2;
        borderLayoutParams.height = borderLineHeight;
        bottomLine.setVisibility(View.GONE);
        LinearLayout.LayoutParams arrowLayoutParams = (LinearLayout.LayoutParams) deckImageX.getLayoutParams();
        // The ratio factor leaves the size unchanged, so the four buttons are square. At 1080 high
        // they are 160x160, and all but charButton get a 15/1280 screen-width right margin.
        int arrowSize = (screenHeight * 107) / 720;
        arrowLayoutParams.width = (arrowSize * 107) / 107;
        arrowLayoutParams.height = arrowSize;
        arrowLayoutParams.setMargins(0, 0, (screenWidth * 15) / 1280, 0);
        arrowLayoutParams = (LinearLayout.LayoutParams) backgroundImage.getLayoutParams();
        arrowSize = (screenHeight * 107) / 720;
        arrowLayoutParams.width = (arrowSize * 107) / 107;
        arrowLayoutParams.height = arrowSize;
        arrowLayoutParams.setMargins(0, 0, (screenWidth * 15) / 1280, 0);
        arrowLayoutParams = (LinearLayout.LayoutParams) arrowIcon.getLayoutParams();
        arrowSize = (screenHeight * 107) / 720;
        arrowLayoutParams.width = (arrowSize * 107) / 107;
        arrowLayoutParams.height = arrowSize;
        arrowLayoutParams.setMargins(0, 0, (screenWidth * 15) / 1280, 0);
        arrowLayoutParams = (LinearLayout.LayoutParams) charButton.getLayoutParams();
        arrowSize = (screenHeight * 107) / 720;
        arrowLayoutParams.width = (arrowSize * 107) / 107;
        arrowLayoutParams.height = arrowSize;
        deckImageX.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        charButton.setOnClickListener(this);
        backgroundImage.setOnClickListener(this);
    }

}

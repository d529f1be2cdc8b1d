package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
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
import app.game.FontHolder;
import app.game.GameUtils;
import app.game.PlayingModeClick;
import app.game.UserDatabase;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * This is the activity for one playing table. It handles its own clicks and the two checkbox
 * toggles, and hands bottom-card clicks to cardClickListener.
 */
public class PlayingMode78 extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public ImageView actionButton;
    public LinearLayout cardRow1;
    public ImageView cardImage;
    public ImageView cardImage5;
    public TextView cardLabel5;
    public ImageView cardImage7;
    public ImageView centerCard;
    public ImageView cardImage10;
    public ImageView cardImage11;
    public ImageView cardImage14;
    public TextView cardLabel14;
    public TextView scoreLabel1;
    public TextView scoreText;
    public TextView betText;
    public TextView bottomUserNameLabel;
    public TextView playerNameLabel;
    public ObjectAnimator cardAnimator;
    public Animation slideAnimation;
    public CheckBox soundCheckBox;
    public FrameLayout bannerFrame;
    public ImageView bannerImage;
    public LinearLayout.LayoutParams cardLayoutParams;
    public LinearLayout buttonRow;
    public TextView bootValueText;
    public UserDatabase balanceStore;
    public FontHolder fontHolder;
    public CircularImageView avatarImage;
    public Animation shakeAnimation;
    public CheckBox autoPlayCheckBox;
    public FrameLayout adFrame;
    public ImageView avatarIcon;
    public TextView exitText;
    public CircularImageView leftProfileImage;
    public Animation fadeAnimation;
    public FrameLayout mainFrame;
    public ImageView bootIcon;
    public LinearLayout bottomRoundLayout;
    public TextView handText;
    public int pairCount;
    public FrameLayout backMenuFrame;
    public ImageView bottomBootAmount;
    public TextView countdownText;
    public int dealCount;
    public FrameLayout bottomProfileFrame;
    public ImageView closeButton;
    public LinearLayout bottomUserCardLayout2;
    public TextView soundText;
    public FrameLayout bottomExtraFrame;
    public ImageView exitButton;
    public LinearLayout bottomUserLayout;
    public TextView rankText;
    public FrameLayout bottomFrame;
    public ImageView handImage;
    public LinearLayout exitLayout;
    public TextView vibrateText;
    public ImageView bidImage;
    public LinearLayout bidRow;
    public ImageView dealImage;
    public LinearLayout dealRow;
    public ImageView soundIcon;
    public LinearLayout leftUserCardLayout;
    public ImageView discardImage;
    public LinearLayout discardRow;
    public ImageView bottomCardTurn;
    public TextView balanceText;
    public ImageView leftCardTurn;
    public FrameLayout bottomFrame2;
    public ImageView rightCardTurn;
    public FrameLayout bottomFrame3;
    public ImageView trickImage;
    public ImageView bottomProgressRing;
    public FrameLayout centerFrame;
    public ImageView backImage;
    public FrameLayout topFrame;
    public ImageView charButton;
    public ImageView bottomIcon;
    public ImageView frameIcon;
    public TextView headerText;
    public ImageView lalButton;
    public ImageView hukumIcon;
    public LinearLayout opponentRow7;
    public HashMap<String, String> cardMetadata = new HashMap<>();
    public View.OnClickListener cardClickListener = new PlayingModeClick(this);
    public ImageView[] coinImages = new ImageView[10];
    /**
     * The dim tint has alpha 150 of 255 on grey 77, 77, 77. It is used to grey out actionButton
     * while it is disabled.
     */
    public int dimColor = Color.argb(150, 77, 77, 77);
    /**
     * bottomCards, bottomRoundDots, bottomSelectedImages and cardSlots2 are all filled by loops
     * with the literal bound 15. Each array must keep a length of at least 15.
     */
    public ImageView[] bottomCards = new ImageView[15];
    public ImageView[] bottomRoundDots = new ImageView[15];
    /**
     * This is the minimum coin filter passed to getOtherUsers when picking opponents. It is raised
     * in place if too few users qualify.
     */
    public int minimumCoins = 150000000;
    public ImageView[] bottomSelectedImages = new ImageView[15];
    public GameUtils settings = GameUtils.getInstance();
    public ArrayList<HashMap<String, String>> playerRecords = new ArrayList<>();
    /**
     * These fields copy GameUtils.displayWidth and viewportHeight once, when the activity is
     * constructed. Later changes to those statics do not reach this instance. Horizontal sizes
     * below are scaled as screenHeight * n / 1280, and vertical sizes as screenWidth * n / 720.
     */
    public final int screenWidth = GameUtils.displayWidth;
    public final int screenHeight = GameUtils.viewportHeight;
    public int requestLimit = 500;
    public int cardCount = 15;
    public ImageView[] cardSlots2 = new ImageView[15];

    /**
     * This looks up and sizes every view on the playing table in pixels against a 1280 x 720
     * reference. It adds the card, round-marker and coin image views, then seats an opponent from
     * balanceStore. It touches views, so it must run on the UI thread after the content view is
     * set. fontHolder and balanceStore must be non-null, since both are dereferenced here.
     */
    public final void setupViews() {
        mainFrame = (FrameLayout) findViewById(R.id.activity_playing_);
        mainFrame.setOnClickListener(this);
        int screenHeightValue = screenHeight;
        int screenWidthValue = screenWidth;

        centerFrame = (FrameLayout) findViewById(R.id.main_mode_Frame);
        cardImage14 = (ImageView) findViewById(R.id.selected_hukam);
        actionButton = (ImageView) findViewById(R.id.scorebord_selection);

        // hukum icon
        hukumIcon = (ImageView) findViewById(R.id.hukum_icon);
        // The icon starts blank and GONE, so it takes no space until it is shown.
        hukumIcon.setOnClickListener(this);
        hukumIcon.setImageResource(0);
        hukumIcon.setVisibility(View.GONE);

        // boot value
        buttonRow = (LinearLayout) findViewById(R.id.boot_value_frame);
        bootIcon = (ImageView) findViewById(R.id.boot_icon);
        bootValueText = (TextView) findViewById(R.id.boot_value_text);
        buttonRow.setVisibility(View.GONE);

        backImage = (ImageView) findViewById(R.id.user_crd_play);
        centerCard = (ImageView) findViewById(R.id.leftuser_crd_play);
        leftProfileImage = (CircularImageView) findViewById(R.id.user_pro_left);
        CircularImageView rightProfileImage = (CircularImageView) findViewById(R.id.user_pro_right);
        avatarImage = (CircularImageView) findViewById(R.id.user_pro_bottom);

        cardImage5 = (ImageView) findViewById(R.id.img_setting);
        cardImage = (ImageView) findViewById(R.id.img_coin);
        bottomFrame2 = (FrameLayout) findViewById(R.id.frm_coins_bkg);
        cardLabel5 = (TextView) findViewById(R.id.img_btn_round); // round
        countdownText = (TextView) findViewById(R.id.message_text);
        countdownText.setVisibility(View.GONE);
        balanceText = (TextView) findViewById(R.id.img_btn_chips);

        cardLabel14 = (TextView) findViewById(R.id.txt_coin);
        betText = (TextView) findViewById(R.id.user_score_left);
        headerText = (TextView) findViewById(R.id.user_card_top);
        playerNameLabel = (TextView) findViewById(R.id.left_user_name);
        scoreText = (TextView) findViewById(R.id.user_score_bottom);
        bottomUserNameLabel = (TextView) findViewById(R.id.bottom_user_name);
        backMenuFrame = (FrameLayout) findViewById(R.id.back_menu_frame);
        // These score texts start empty until a game value is written to them.
        scoreText.setText("");
        betText.setText("");
        headerText.setText("");

        cardImage5.setOnClickListener(this);

        // select help on setting tab screen
        closeButton = (ImageView) findViewById(R.id.close_menu);
        exitButton = (ImageView) findViewById(R.id.exit_icon);
        exitText = (TextView) findViewById(R.id.exit_text);
        discardImage = (ImageView) findViewById(R.id.table_info_iocn);
        rankText = (TextView) findViewById(R.id.table_info_text);
        soundIcon = (ImageView) findViewById(R.id.sound_icon);
        trickImage = (ImageView) findViewById(R.id.vibrate_icon);
        bidImage = (ImageView) findViewById(R.id.help_icon);
        handText = (TextView) findViewById(R.id.help_text);
        handImage = (ImageView) findViewById(R.id.help_arrow);
        handImage.setVisibility(View.INVISIBLE);

        LinearLayout.LayoutParams bidImageParams = (LinearLayout.LayoutParams) bidImage.getLayoutParams();
        bidImageParams.width = scaleWidth(77, GameUtils.viewportHeight);
        bidImageParams.height = scaleProportional(77, 77, 77);
        LinearLayout.LayoutParams exitImageParams = (LinearLayout.LayoutParams) exitButton.getLayoutParams();
        exitImageParams.width = scaleWidth(77, GameUtils.viewportHeight);
        exitImageParams.height = scaleProportional(77, 77, 77);
        LinearLayout.LayoutParams discardImageParams = (LinearLayout.LayoutParams) discardImage
                .getLayoutParams();
        discardImageParams.width = scaleWidth(77, GameUtils.viewportHeight);
        discardImageParams.height = scaleProportional(77, 77, 77);
        LinearLayout.LayoutParams trickImageParams = (LinearLayout.LayoutParams) trickImage.getLayoutParams();
        trickImageParams.width = scaleWidth(77, GameUtils.viewportHeight);
        trickImageParams.height = scaleProportional(77, 77, 77);
        LinearLayout.LayoutParams soundImageViewParams = (LinearLayout.LayoutParams) soundIcon.getLayoutParams();
        soundImageViewParams.width = scaleWidth(77, GameUtils.viewportHeight);
        soundImageViewParams.height = scaleProportional(77, 77, 77);
        vibrateText = (TextView) findViewById(R.id.vibrate_text);
        autoPlayCheckBox = (CheckBox) findViewById(R.id.vibrate_check);
        soundText = (TextView) findViewById(R.id.sound_text);
        soundCheckBox = (CheckBox) findViewById(R.id.sound_check);
        opponentRow7 = (LinearLayout) findViewById(R.id.tableinfo_layout);
        bidRow = (LinearLayout) findViewById(R.id.help_layout);
        exitLayout = (LinearLayout) findViewById(R.id.exit_layout);

        closeButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        exitText.setOnClickListener(this);
        rankText.setOnClickListener(this);
        discardImage.setOnClickListener(this);
        handImage.setOnClickListener(this);
        bidImage.setOnClickListener(this);
        handText.setOnClickListener(this);
        balanceText.setOnClickListener(this);

        // The initial checked states are set here, before the listeners are attached further down.
        // This way setChecked does not fire onCheckedChanged during setup. Attaching the listeners
        // first would run the toggle handlers once for each stored preference.
        autoPlayCheckBox.setChecked(PreferenceManager.isVibrate());
        if (PreferenceManager.isVibrate())
            trickImage.setImageResource(R.drawable.icnvibrationon);
        else if (!PreferenceManager.isVibrate())
            trickImage.setImageResource(R.drawable.icnvibrationoff);

        soundCheckBox.setChecked(PreferenceManager.isSound());
        if (PreferenceManager.isSound())
            soundIcon.setImageResource(R.drawable.icnsoundon);
        else if (!PreferenceManager.isSound())
            soundIcon.setImageResource(R.drawable.icnsoundoff);

        // These listeners must stay after the setChecked calls above. See the note on initial
        // checked states.
        autoPlayCheckBox.setOnCheckedChangeListener(this);
        soundCheckBox.setOnCheckedChangeListener(this);

        bottomBootAmount = (ImageView) findViewById(R.id.bottom_user_boot_amount);
        dealImage = (ImageView) findViewById(R.id.left_user_boot_amount);
        // The boot amount icons are square, 48/1280 of screenHeight: 48 px at 1280, 72 px at 1920.
        int w_bootValue = (screenHeight * 48) / 1280;
        FrameLayout.LayoutParams bootAmountParams = (FrameLayout.LayoutParams) bottomBootAmount.getLayoutParams();
        bootAmountParams.width = w_bootValue;
        bootAmountParams.height = w_bootValue;
        bootAmountParams.leftMargin = 10;
        bootAmountParams.topMargin = (screenWidth) / 2;
        bottomBootAmount.setLayoutParams(bootAmountParams);
        FrameLayout.LayoutParams dealImageParams = (FrameLayout.LayoutParams) dealImage.getLayoutParams();
        dealImageParams.width = w_bootValue;
        dealImageParams.height = w_bootValue;
        dealImageParams.gravity = Gravity.RIGHT;
        dealImageParams.rightMargin = 10;
        dealImageParams.topMargin = (screenWidth) / 2;
        dealImage.setLayoutParams(dealImageParams);
        // INVISIBLE rather than GONE keeps the two boot amount icons' layout space. They are 48 px
        // square at screenHeight 1280, with their top edge at screenWidth / 2.
        bottomBootAmount.setVisibility(View.INVISIBLE);
        dealImage.setVisibility(View.INVISIBLE);

        slideAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.slide_in_right);
        fadeAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.slide_in_left);
        shakeAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(),
                R.anim.profile_progress_ring_scale);
        // The second call replaces the first, so the animation repeats without end.
        shakeAnimation.setRepeatCount(1);
        shakeAnimation.setRepeatCount(Animation.INFINITE);

        FrameLayout.LayoutParams backImageParams = (FrameLayout.LayoutParams) backImage.getLayoutParams();
        // The played-card images keep a 108 : 145 ratio. At screenHeight 1280 they are 108 x 145
        // px. At 1920 they are 162 x 217.
        int wdth = (screenHeight * 108) / 1280;
        int heigth = (wdth * 145 / 108);
        backImageParams.width = wdth;
        backImageParams.height = heigth;
        FrameLayout.LayoutParams centerCardLayoutParams = (FrameLayout.LayoutParams) centerCard.getLayoutParams();
        int wdth1 = (screenHeight * 108) / 1280;
        int heigth1 = (wdth1 * 145 / 108);
        centerCardLayoutParams.width = wdth1;
        centerCardLayoutParams.height = heigth1;
        // The left played card is shifted 200 px right at screenHeight 1280.
        centerCardLayoutParams.leftMargin = (screenHeight * 200) / 1280;

        // hukum icon
        try {
            LinearLayout.LayoutParams actionButtonParams = (LinearLayout.LayoutParams) actionButton
                    .getLayoutParams();
            int wdthlong = (screenHeight * 86) / 1280;
            int heigthlong = (wdthlong * 86 / 86);
            actionButtonParams.width = wdthlong;
            actionButtonParams.height = heigthlong;
            actionButtonParams.rightMargin = (screenHeight * 20) / 1280;
            actionButtonParams.gravity = Gravity.RIGHT | Gravity.TOP;
            FrameLayout.LayoutParams hukumImageParams = (FrameLayout.LayoutParams) cardImage14
                    .getLayoutParams();
            int wdth2 = (screenHeight * 80) / 1280;
            int heigth2 = (wdth2 * 80 / 80);
            hukumImageParams.width = wdth2;
            hukumImageParams.height = heigth2;
            hukumImageParams.gravity = Gravity.RIGHT | Gravity.TOP;
            FrameLayout.LayoutParams hukumParams = (FrameLayout.LayoutParams) hukumIcon.getLayoutParams();
            int wdth3 = (screenHeight * 80) / 1280;
            int heigth3 = (wdth3 * 80 / 80);
            hukumParams.width = wdth3;
            hukumParams.height = heigth3;
            hukumParams.gravity = Gravity.RIGHT | Gravity.TOP;
        } catch (Exception error) {
            System.out.println("errororororor,,,,,,,,,333,,,,,,,,,,,,,,, " + error);
        }
        hukumIcon.setImageResource(0);
        actionButton.setOnClickListener(this);
        // The button starts disabled and tinted with dimColor. setEnabled alone does not remove a
        // colour filter, so the tint stays until it is cleared separately.
        actionButton.setEnabled(false);
        actionButton.setColorFilter(dimColor);

        leftUserCardLayout = (LinearLayout) findViewById(R.id.left_user_card_linear);
        cardRow1 = (LinearLayout) findViewById(R.id.top_user_card_linear);
        bottomUserCardLayout2 = (LinearLayout) findViewById(R.id.bottom_user_card_linear);

        dealRow = (LinearLayout) findViewById(R.id.left_round_linear);
        bottomRoundLayout = (LinearLayout) findViewById(R.id.bottom_round_linear);

        leftUserCardLayout.setOnClickListener(this);
        bottomUserCardLayout2.setOnClickListener(this);

        // Raising the three card rows draws them above the other children of their parent frame.
        leftUserCardLayout.bringToFront();
        cardRow1.bringToFront();
        bottomUserCardLayout2.bringToFront();

        leftCardTurn = (ImageView) findViewById(R.id.left_card_turn);
        rightCardTurn = (ImageView) findViewById(R.id.right_card_turn);
        bottomCardTurn = (ImageView) findViewById(R.id.bottom_card_turn);

        int viewWdth = (screenHeight * 60) / 1280;
        int viewHeight = (viewWdth * 88 / 60);

        cardLayoutParams = new LinearLayout.LayoutParams(viewWdth, viewHeight);

        // This builds the top row of 15 face-down cards. Slot 0 has no margin. Every later slot
        // has a left margin of -(width - 1), so it covers the slot before it except for 1 px. At
        // screenHeight 1280 each card is 60 x 88 with a margin of -59, so all 15 cards take up 60
        // + 14 = 74 px.
        for (int i = 0; i < 15; i++) {
            if (i == 0) {
                cardLayoutParams = new LinearLayout.LayoutParams(viewWdth, viewHeight);
            } else {
                cardLayoutParams = new LinearLayout.LayoutParams(viewWdth, viewHeight);
                cardLayoutParams.leftMargin = -(viewWdth - 1);
                System.out.println("indexxxxxxxxxxxxxxxxxxxxxx " + i);
            }
            cardSlots2[i] = new ImageView(getApplicationContext());
            cardSlots2[i].setLayoutParams(cardLayoutParams);
            cardSlots2[i].setImageResource(R.drawable.back_card);
            cardRow1.addView(cardSlots2[i]);
            cardSlots2[i].setVisibility(View.GONE);
        }

        int wdth4 = (screenHeight * 20) / 1280;
        int heigth4 = (wdth4 * 20 / 20);
        cardLayoutParams = new LinearLayout.LayoutParams(wdth4, heigth4);

        // Round markers are square, 20/1280 of screenHeight, with a gap of half their size after
        // the first one. At 1280 that is 20 px with a 10 px gap. Within each index,
        // bottomSelectedImages[i] and bottomRoundDots[i] share one LayoutParams instance.
        for (int i = 0; i < 15; i++) {
            if (i == 0) {
                cardLayoutParams = new LinearLayout.LayoutParams(wdth4, heigth4);
            } else {
                cardLayoutParams = new LinearLayout.LayoutParams(wdth4, heigth4);
                cardLayoutParams.leftMargin = (wdth4) / 2;

            }
            bottomSelectedImages[i] = new ImageView(getApplicationContext());
            bottomRoundDots[i] = new ImageView(getApplicationContext());

            bottomSelectedImages[i].setLayoutParams(cardLayoutParams);
            bottomRoundDots[i].setLayoutParams(cardLayoutParams);

            dealRow.addView(bottomSelectedImages[i]);
            bottomRoundLayout.addView(bottomRoundDots[i]);

            bottomSelectedImages[i].setVisibility(View.GONE);
            bottomRoundDots[i].setVisibility(View.GONE);
        }

        int wdth5 = (screenHeight * 132) / 1280;
        int heigth5 = (wdth5 * 182 / 132);

        // These are the 15 hand cards at the bottom. Each slot after the first overlaps the
        // previous one by half its width. At screenHeight 1280 a card is 132 x 182 with a margin
        // of -66, so 15 cards span 132 + 14 * 66 = 1056 px. The loop bound is the literal 15, not
        // bottomCards.length, so the array must hold at least 15 slots.
        for (int i = 0; i < 15; i++) {
            if (i == 0) {
                cardLayoutParams = new LinearLayout.LayoutParams(wdth5, heigth5);
            } else {
                cardLayoutParams = new LinearLayout.LayoutParams(wdth5, heigth5);
                cardLayoutParams.leftMargin = -(wdth5 / 2);

            }

            bottomCards[i] = new ImageView(getApplicationContext());
            // Gravity.BOTTOM lines the cards up along the bottom edge of the row, which is taller
            // than a card (see the bottom row height below).
            cardLayoutParams.gravity = Gravity.BOTTOM;
            bottomCards[i].setLayoutParams(cardLayoutParams);

            bottomUserCardLayout2.addView(bottomCards[i]);
            // Card taps go to the separate PlayingModeClick listener, not to this activity's
            // onClick.
            bottomCards[i].setOnClickListener(cardClickListener);
            bottomCards[i].setVisibility(View.GONE);

        }

        // The bottom hand row is 235/720 of screenWidth tall. A negative bottom margin pushes part
        // of it below the screen edge. At screenWidth 720 the row is 235 px tall and 45 px of it
        // is hidden.
        FrameLayout.LayoutParams bottomCardParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, (screenWidth * 235) / 720,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bottomCardParams.bottomMargin = -(screenWidth * 45) / 720;
        bottomUserCardLayout2.setLayoutParams(bottomCardParams);

        FrameLayout.LayoutParams leftCardParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        leftCardParams.topMargin = (screenWidth * 120) / 720;
        leftUserCardLayout.setLayoutParams(leftCardParams);
        leftUserCardLayout.setVisibility(View.GONE);

        FrameLayout.LayoutParams rightCardParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // A negative left margin starts the top card row 20 px left of the frame edge at
        // screenHeight 1280.
        rightCardParams.leftMargin = -(screenHeight * 20) / 1280;
        cardRow1.setLayoutParams(rightCardParams);

        FrameLayout.LayoutParams bottomRoundParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
        bottomRoundParams.topMargin = (screenWidth * 10) / 720;
        bottomRoundLayout.setLayoutParams(bottomRoundParams);

        FrameLayout.LayoutParams leftRoundParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        leftRoundParams.topMargin = (screenWidth * 10) / 720;
        dealRow.setLayoutParams(leftRoundParams);

        // One LayoutParams object is shared by three TextViews. Mutating it later changes all
        // three at once. At 1280 x 720 each label is 170 x 78 px with weight 1.
        LinearLayout.LayoutParams discardParams = new LinearLayout.LayoutParams((screenHeight * 170) / 1280,
                (screenWidth * 78) / 720, 1f);
        exitText.setLayoutParams(discardParams);
        rankText.setLayoutParams(discardParams);
        handText.setLayoutParams(discardParams);

        // This object is also shared, here by three rows, each 350 px wide at screenHeight 1280.
        LinearLayout.LayoutParams tableInfoParam = new LinearLayout.LayoutParams((screenHeight * 350) / 1280,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        opponentRow7.setLayoutParams(tableInfoParam);
        bidRow.setLayoutParams(tableInfoParam);
        exitLayout.setLayoutParams(tableInfoParam);

        // This is shared by the two labels: 150 x 78 px at 1280 x 720.
        LinearLayout.LayoutParams soundParam = new LinearLayout.LayoutParams((screenHeight * 150) / 1280,
                (screenWidth * 78) / 720, 1f);
        soundText.setLayoutParams(soundParam);
        vibrateText.setLayoutParams(soundParam);

        FrameLayout.LayoutParams countdownParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (screenWidth * 125) / 720, Gravity.CENTER);
        countdownText.setLayoutParams(countdownParams);

        int buttonWidth = (screenHeight * 239) / 1280;
        // The box keeps a 239 : 47 ratio. At screenHeight 1280 it is 239 x 47, placed at left 804
        // and top 107 when screenWidth is 720.
        FrameLayout.LayoutParams buttonRowParams = new FrameLayout.LayoutParams(buttonWidth,
                (buttonWidth * 47 / 239), Gravity.TOP | Gravity.LEFT);
        buttonRowParams.leftMargin = (screenHeight * 804) / 1280;
        buttonRowParams.topMargin = (screenWidth * 107) / 720;
        buttonRow.setLayoutParams(buttonRowParams);

        int w_bootvalueicon = (screenHeight * 48) / 1280;
        int h_bootvalueicon = (w_bootvalueicon * 44) / 48;
        bootIcon.setLayoutParams(new LinearLayout.LayoutParams(w_bootvalueicon, h_bootvalueicon));

        // magic box coins animation
        bannerFrame = (FrameLayout) findViewById(R.id.magic_box_frame);
        // Ten coin images are created up front and kept GONE inside bannerFrame. The loop runs
        // over coinImages.length, so resizing that array changes the count.
        for (int i = 0; i < coinImages.length; i++) {

            coinImages[i] = new ImageView(getApplicationContext());
            coinImages[i].setImageResource(R.drawable.coin_icon);
            bannerFrame.addView(coinImages[i]);
            coinImages[i].setVisibility(View.GONE);
        }
        bannerImage = (ImageView) findViewById(R.id.middle_card);
        avatarIcon = (ImageView) findViewById(R.id.middle_card2);
        bannerImage.setVisibility(View.GONE);
        avatarIcon.setVisibility(View.GONE);
        ImageView rightCard = (ImageView) findViewById(R.id.right_card);
        ImageView leftCard = (ImageView) findViewById(R.id.left_card);
        ImageView bottomCard = (ImageView) findViewById(R.id.bottom_card);

        int boxwdth = (screenHeight * 110) / 1280;
        int boxheigth = (boxwdth * 168) / 110;
        // This centres the box horizontally on screenHeight / 2 and puts its top edge at the
        // vertical middle. At screenHeight 1280 and screenWidth 720: box is 110 x 168, leftMargin
        // is 640 - 55 = 585, point1 is (720 - 168) / 2 = 276, and point11 is 276 + 168 - 84 = 360.
        int card_middle = screenHeight / 2;
        int card_left_til = boxwdth / 2;

        int card_leftMargin = card_middle - card_left_til;
        FrameLayout.LayoutParams point4 = new FrameLayout.LayoutParams(boxwdth, boxheigth);
        int point1 = (screenWidth - boxheigth) / 2;
        int point11 = point1 + boxheigth - (boxheigth / 2);
        FrameLayout.LayoutParams point2 = new FrameLayout.LayoutParams(boxwdth, boxheigth);
        point2.leftMargin = card_leftMargin;
        point2.topMargin = point11;
        // bannerImage and avatarIcon share the same params object, so changing one's margins later
        // moves both.
        bannerImage.setLayoutParams(point2);
        avatarIcon.setLayoutParams(point2);

        soundText.setTypeface(fontHolder.typeface);
        vibrateText.setTypeface(fontHolder.typeface);
        handText.setTypeface(fontHolder.typeface);
        exitText.setTypeface(fontHolder.typeface);
        rankText.setTypeface(fontHolder.typeface);

        // COMPLEX_UNIT_PX sets the size in raw pixels, so the user's system font scale does not
        // change these labels.
        soundText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30.0F));
        vibrateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30.0F));
        handText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30.0F));
        exitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30.0F));
        rankText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30.0F));

        // The centre frame keeps a 285 : 186 ratio: 285 x 186 px at screenHeight 1280.
        int w6 = (screenHeight * 285) / 1280;
        int h6 = (w6 * 186) / 285;

        FrameLayout.LayoutParams mainFrameLayoutParams = new FrameLayout.LayoutParams(w6, h6, Gravity.CENTER);

        centerFrame.setLayoutParams(mainFrameLayoutParams);

        topFrame = (FrameLayout) findViewById(R.id.top_Frame);

        FrameLayout.LayoutParams dicLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);

        dicLayoutParams.topMargin = (screenWidth * 20) / 720;
        dicLayoutParams.leftMargin = (screenHeight * 20) / 1280;
        dicLayoutParams.rightMargin = (screenHeight * 20) / 1280;

        topFrame.setLayoutParams(dicLayoutParams);

        LinearLayout.LayoutParams cardImage5Params = (LinearLayout.LayoutParams) cardImage5.getLayoutParams();
        int wdth_settingimg = (screenHeight * 84) / 1280;
        // The height ratio 83 / 74 is applied to an 84-based width. At screenHeight 1280 that
        // gives 84 wide and 84 * 83 / 74 = 94 tall.
        int heigth_settingimg = (wdth_settingimg * 83 / 74);
        cardImage5Params.width = wdth_settingimg;
        cardImage5Params.height = heigth_settingimg;

        LinearLayout.LayoutParams accmPointLayoutParams = (LinearLayout.LayoutParams) balanceText.getLayoutParams();
        int house_coinwdth = (screenHeight * 263) / 1280;
        // The chips label keeps a 263 : 85 ratio: 263 x 85 px at screenHeight 1280.
        int house_coinheigth = (house_coinwdth * 85) / 263;
        accmPointLayoutParams.width = house_coinwdth;
        accmPointLayoutParams.height = house_coinheigth;
        accmPointLayoutParams.leftMargin = (screenHeight * 20) / 1280;

        LinearLayout.LayoutParams cardLabel5Params = (LinearLayout.LayoutParams) cardLabel5.getLayoutParams();
        int house_wdth = (screenHeight * 204) / 1280;
        // The round label and coin box share a 204 : 65 ratio: 204 x 65 px at screenHeight 1280.
        int house_heigth = (house_wdth * 65) / 204;
        cardLabel5Params.width = house_wdth;
        cardLabel5Params.height = house_heigth;
        cardLabel5Params.leftMargin = (screenHeight * 10) / 1280;
        cardLabel5.setVisibility(View.GONE);

        LinearLayout.LayoutParams dicFrameLayoutParams = (LinearLayout.LayoutParams) bottomFrame2.getLayoutParams();
        int wdth_coinbox = (screenHeight * 204) / 1280;
        int heigth_coinbox = (wdth_coinbox * 65) / 204;
        dicFrameLayoutParams.width = wdth_coinbox;
        dicFrameLayoutParams.height = heigth_coinbox;
        dicFrameLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        // The chained assignment gives equal left and right margins: 10 px at screenHeight 1280.
        dicFrameLayoutParams.rightMargin = dicFrameLayoutParams.leftMargin = (screenHeight * 10) / 1280;

        FrameLayout.LayoutParams cardImageParams = (FrameLayout.LayoutParams) cardImage.getLayoutParams();
        int wdth7 = (screenHeight * 48) / 1280;
        int heigth7 = (wdth7 * 48 / 48);
        cardImageParams.width = wdth7;
        cardImageParams.height = heigth7;
        cardImageParams.gravity = Gravity.CENTER_VERTICAL;
        cardImageParams.leftMargin = (screenHeight * 10) / 1280;

        // The left padding, scaled from 20, keeps the coin text clear of the coin icon that sits
        // at the frame's left edge.
        cardLabel14.setPadding(GameUtils.scaleHeight(20), 0, 0, 0);
        FrameLayout.LayoutParams cardLabel14Params = (FrameLayout.LayoutParams) cardLabel14.getLayoutParams();
        cardLabel14Params.gravity = Gravity.CENTER;

        bottomFrame3 = (FrameLayout) findViewById(R.id.left_profile_linear);
        LinearLayout.LayoutParams bottomFrame3LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        bottomFrame3LayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        bottomFrame3.setLayoutParams(bottomFrame3LayoutParams);

        discardRow = (LinearLayout) findViewById(R.id.left_user_linear);
        FrameLayout.LayoutParams discardRowParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        discardRowParams.rightMargin = (screenHeight * 50) / 1280;
        discardRow.setLayoutParams(discardRowParams);

        bottomFrame = (FrameLayout) findViewById(R.id.left_extra_frm);
        FrameLayout.LayoutParams bottomFrameLayoutParams = (FrameLayout.LayoutParams) bottomFrame.getLayoutParams();
        int wdth10 = (screenHeight * 200) / 1280;
        int heigth10 = (wdth10 * 200 / 200);
        bottomFrameLayoutParams.width = wdth10;
        bottomFrameLayoutParams.height = heigth10;
        bottomFrameLayoutParams.gravity = Gravity.CENTER;
        // The ring size is the scaled 160 divided by 1.1, then truncated to int. At screenHeight
        // 1280 that is 160 / 1.1 = 145.45, giving 145 px.
        double scaleImg = ((screenHeight * 160) / 1280 * 160 / 160);
        scaleImg = (double) scaleImg / (double) 1.1;

        FrameLayout.LayoutParams progressRingParams = new FrameLayout.LayoutParams((int) scaleImg, (int) scaleImg,
                Gravity.CENTER);
        cardImage7 = (ImageView) findViewById(R.id.left_user_progress_ring);
        FrameLayout.LayoutParams cardImage7LayoutParams = (FrameLayout.LayoutParams) cardImage7.getLayoutParams();
        int wdth11 = (screenHeight * 150) / 1280;
        int heigth11 = (wdth11 * 150 / 150);
        cardImage7LayoutParams.width = wdth11;
        cardImage7LayoutParams.height = heigth11;
        cardImage7LayoutParams.gravity = Gravity.CENTER;
        cardImage7.setLayoutParams(progressRingParams);

        FrameLayout.LayoutParams lftProfileImgLayoutParams = (FrameLayout.LayoutParams) leftProfileImage.getLayoutParams();
        int wdth12 = (screenHeight * 150) / 1280;
        int heigth12 = (wdth12 * 150 / 150);
        lftProfileImgLayoutParams.width = wdth12;
        lftProfileImgLayoutParams.height = heigth12;
        lftProfileImgLayoutParams.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams betTextParams = (FrameLayout.LayoutParams) betText.getLayoutParams();
        int wdth13 = (screenHeight * 70) / 1280;
        int heigth13 = (wdth13 * 70 / 70);
        betTextParams.width = wdth13;
        betTextParams.height = heigth13;
        betTextParams.topMargin = (screenWidth * 30) / 720;

        FrameLayout.LayoutParams headerTextParams = (FrameLayout.LayoutParams) headerText.getLayoutParams();
        int wdth14 = (screenHeight * 30) / 1280;
        int heigth14 = (wdth14 * 30 / 30);
        headerTextParams.width = wdth14;
        headerTextParams.height = heigth14;
        headerTextParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        headerTextParams.leftMargin = (screenHeight * 7) / 1280;

        DebugLog.appendAndSetText(DebugLog.builder(""), cardCount, headerText);

        // This runs after the earlier raise, so headerText ends up drawn above cardRow1.
        cardRow1.bringToFront();
        headerText.bringToFront();

        headerText.setVisibility(View.GONE);

        System.out.println(DebugLog.builder("layout top btm left ").append(betText.getTop()).append("....left ")
                .append(betText.getLeft()).toString());

        LinearLayout.LayoutParams playerNameParams = (LinearLayout.LayoutParams) playerNameLabel
                .getLayoutParams();
        // A negative top margin pulls the name up 20 px at screenWidth 720, so it overlaps the
        // bottom of the profile frame above it.
        int m_username_top = -(screenWidth * 20) / 720;
        playerNameParams.topMargin = m_username_top;
        playerNameParams.gravity = Gravity.CENTER_HORIZONTAL;

        bottomProfileFrame = (FrameLayout) findViewById(R.id.bottom_profile_linear);
        LinearLayout.LayoutParams bottomProfileFrameLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        bottomProfileFrameLayoutParams.gravity = Gravity.CENTER;

        bottomProfileFrame.setLayoutParams(bottomProfileFrameLayoutParams);
        bottomProfileFrame.setOnClickListener(this);

        bottomUserLayout = (LinearLayout) findViewById(R.id.bottom_user_linear);
        FrameLayout.LayoutParams bottomUserParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        bottomUserParams.leftMargin = (screenHeight * 50) / 1280;
        bottomUserLayout.setLayoutParams(bottomUserParams);

        bottomExtraFrame = (FrameLayout) findViewById(R.id.bottom_extra_frm);
        FrameLayout.LayoutParams bottomExtraFrameLayoutParams = (FrameLayout.LayoutParams) bottomExtraFrame.getLayoutParams();
        int wdth17 = (screenHeight * 200) / 1280;
        int heigth17 = (wdth17 * 200 / 200);
        bottomExtraFrameLayoutParams.width = wdth17;
        bottomExtraFrameLayoutParams.height = heigth17;
        bottomExtraFrameLayoutParams.gravity = Gravity.CENTER;
        // This uses the same ring sizing as the left seat: 145 px at screenHeight 1280.
        double scaleImgx = ((screenHeight * 160) / 1280 * 160 / 160);
        scaleImgx = (double) scaleImgx / (double) 1.1;

        FrameLayout.LayoutParams progressRingParamsx = new FrameLayout.LayoutParams((int) scaleImgx, (int) scaleImgx,
                Gravity.CENTER);
        bottomProgressRing = (ImageView) findViewById(R.id.bottom_user_progress_ring);

        FrameLayout.LayoutParams bottomProgressRingLayoutParams = (FrameLayout.LayoutParams) bottomProgressRing.getLayoutParams();
        int wdth18 = (screenHeight * 150) / 1280;
        int heigth18 = (wdth18 * 150 / 150);
        bottomProgressRingLayoutParams.width = wdth18;
        bottomProgressRingLayoutParams.height = heigth18;
        bottomProgressRingLayoutParams.gravity = Gravity.CENTER;
        bottomProgressRing.setLayoutParams(progressRingParamsx);

        FrameLayout.LayoutParams avatarImageLayoutParams = (FrameLayout.LayoutParams) avatarImage.getLayoutParams();
        int wdth19 = (screenHeight * 150) / 1280;
        int heigth19 = (wdth19 * 150 / 150);
        avatarImageLayoutParams.width = wdth19;
        avatarImageLayoutParams.height = heigth19;
        avatarImageLayoutParams.gravity = Gravity.CENTER;

        // An empty stored path means no custom picture, so the bundled profile resource is used.
        if (PreferenceManager.getUserPicture() == "")
            avatarImage.setImageResource(PreferenceManager.getProfilePic());
        else {
            // Decoding a large picture can exhaust the heap. The error is swallowed, and the
            // avatar keeps its current image.
            try {
                avatarImage.setImageDrawable(Drawable.createFromPath(PreferenceManager.getUserPicture()));
            } catch (OutOfMemoryError e) {
            }
        }
        FrameLayout.LayoutParams scoreTextParams = (FrameLayout.LayoutParams) scoreText.getLayoutParams();
        int wdth8 = (screenHeight * 70) / 1280;
        int heigth8 = (wdth8 * 70 / 70);
        scoreTextParams.width = wdth8;
        scoreTextParams.height = heigth8;
        scoreTextParams.topMargin = (screenWidth * 30) / 720;
        LinearLayout.LayoutParams bottomNameParams = (LinearLayout.LayoutParams) bottomUserNameLabel
                .getLayoutParams();
        // This is the same 20 px pull-up as the left name, applied to the bottom player's name.
        int m_username_top1 = -(screenWidth * 20) / 720;
        bottomNameParams.topMargin = m_username_top1;
        bottomNameParams.gravity = Gravity.CENTER_HORIZONTAL;
        setupViews2();

        // This fetches up to requestLimit (500) other users for minimumCoins. The list is shuffled
        // so the record at index 0, which fills the left seat, differs from game to game.
        playerRecords = balanceStore.getOtherUsers(requestLimit, minimumCoins);
        Collections.shuffle(playerRecords);
        System.out.println(DebugLog.builder("errororororor .. 1 ").append(playerRecords).append("......")
                .append(playerRecords.size()).toString());

        // The else branch reads playerRecords.get(0). Entering it only when at least two records
        // came back keeps that read in range. On this path the query is repeated with minimumCoins
        // raised by 5000 (150000000 becomes 150005000), and no opponent name or picture is set.
        if (playerRecords.size() < 2) {
            minimumCoins = minimumCoins + 5000;
            playerRecords = balanceStore.getOtherUsers(requestLimit, minimumCoins);
            Collections.shuffle(playerRecords);

            System.out.println("errororororor .. 1");
        } else {
            System.out.println("errororororor .. 2");
            bottomUserNameLabel
                    .setText(DebugLog.builder("").append(PreferenceManager.getShortName(PreferenceManager.getUserName())).toString());
            // my{user} card names
            cardMetadata.put("bottom_user_name", PreferenceManager.getUserName());
            cardMetadata.put("bottom_user_id", PreferenceManager.getUserID());

            if (PreferenceManager.getUserPicture().equals("")
                    || PreferenceManager.getUserPicture().equals("")) {
                avatarImage.setImageResource(PreferenceManager.getProfilePic());
            } else {
                try {
                    // A stored path whose file no longer exists, or any exception while checking
                    // it, falls back to the robo drawable.
                    if (new File(PreferenceManager.getUserPicture()).exists()) {
                        try {
                            avatarImage.setImageDrawable(Drawable.createFromPath(
                                    PreferenceManager.getUserPicture()));
                        } catch (OutOfMemoryError e) {
                        }
                    } else
                        avatarImage.setImageResource(R.drawable.robo);
                } catch (Exception e) {
                    avatarImage.setImageResource(R.drawable.robo);
                }
            }

            // player left user
            playerNameLabel.setText(DebugLog.builder("").append(PreferenceManager.getShortName(
                    playerRecords.get(0).get(settings.nameKey))).toString());
            cardMetadata.put("left_user_name", String.valueOf(playerRecords.get(0).get(settings.nameKey)));
            cardMetadata.put("left_user_id", String.valueOf(playerRecords.get(0).get(settings.idSuffix)));
            // The image key is 1-based: a stored value of 1 selects cardImageIds[0]. The value
            // must parse as an integer between 1 and the array length. Otherwise Integer.valueOf
            // throws NumberFormatException, or the index falls outside the array.
            int valueofImage = Integer.valueOf(playerRecords.get(0).get(settings.imageKey)).intValue() - 1;
            leftProfileImage.setImageResource(settings.cardImageIds[valueofImage]);
        }
        // The frame fills its parent but starts INVISIBLE, so it keeps its layout without being
        // drawn.
        adFrame = (FrameLayout) findViewById(R.id.hukamSelectionMainFrm);
        adFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        adFrame.setVisibility(View.INVISIBLE);
        balanceText.setEnabled(true);
        cardImage5.setEnabled(true);
        scoreLabel1 = (TextView) findViewById(R.id.txt_titlehukam);
        scoreLabel1.setTypeface(fontHolder.typeface);

        cardImage11 = (ImageView) findViewById(R.id.line_top);
        cardImage10 = (ImageView) findViewById(R.id.line_bottom);

        frameIcon = (ImageView) findViewById(R.id.btn_kali);
        charButton = (ImageView) findViewById(R.id.btn_char);
        bottomIcon = (ImageView) findViewById(R.id.btn_fully);
        lalButton = (ImageView) findViewById(R.id.btn_lal);
        FrameLayout btnFrm = (FrameLayout) findViewById(R.id.bkgfrm);

        // The background keeps a 743 : 348 ratio. Its height is the scaled 348 and its width is
        // derived from that height.
        int bkg_widt = scaleProportional(348, 743, 348);
        FrameLayout.LayoutParams hukamLayoutParams = new FrameLayout.LayoutParams(bkg_widt * 743 / 348, bkg_widt);
        hukamLayoutParams.gravity = Gravity.CENTER;
        btnFrm.setLayoutParams(hukamLayoutParams);

        FrameLayout lineOne = (FrameLayout) findViewById(R.id.ftop_line);
        int heighttop = scaleProportional(2, 743, 2);
        // Both divider lines keep a 743 : 2 ratio. Their width is derived from a height that was
        // scaled from 2.
        FrameLayout.LayoutParams lineOneLayoutParams = new FrameLayout.LayoutParams(heighttop * 743 / 2, heighttop);
        lineOneLayoutParams.gravity = Gravity.TOP|Gravity.CENTER;
        lineOne.setLayoutParams(lineOneLayoutParams);
        lineOne.setVisibility(View.GONE);

        FrameLayout lineTwo = (FrameLayout) findViewById(R.id.fbottom_line);
        int heightbotton =  scaleProportional(2, 743, 2);
        FrameLayout.LayoutParams lineTwoLayoutParams = new FrameLayout.LayoutParams(heightbotton * 743 / 2, heightbotton);
        lineTwoLayoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
        lineTwo.setLayoutParams(lineTwoLayoutParams);
        lineTwo.setVisibility(View.GONE);

        FrameLayout.LayoutParams line_1Params = (FrameLayout.LayoutParams) cardImage11.getLayoutParams(); // top
        // The names read as swapped. At screenWidth 720 the top line is 345 px wide and 8 px tall.
        int w_line1 = (screenWidth * 8) / 720;
        int h_line1 = (w_line1 * 345) / 8;
        line_1Params.width = h_line1;
        line_1Params.height = w_line1;
        line_1Params.setMargins(0, scaleProportional(20, 8, 345), 0, 0);

        FrameLayout.LayoutParams line_2Params = (FrameLayout.LayoutParams) cardImage10.getLayoutParams(); // btm
        // At screenWidth 720 the bottom line is 345 px wide and 2 px tall.
        int w_line2 = (screenWidth * 2) / 720;
        int h_line2 = (w_line2 * 345) / 2;
        line_2Params.width = h_line2;
        line_2Params.height = w_line2;
        cardImage10.setVisibility(View.GONE);

        LinearLayout.LayoutParams lalParams = (LinearLayout.LayoutParams) lalButton.getLayoutParams();
        // The four buttons are square, 107 px at screenWidth 720. The first three get a 15 px
        // right gap at screenHeight 1280. The last one, charButton, gets no gap.
        int
                w_lalParams = (screenWidth * 107) / 720;
        int h_lalParams = (w_lalParams * 107) / 107;
        lalParams.width = h_lalParams;
        lalParams.height = w_lalParams;
        lalParams.setMargins(0, 0, (screenHeight * 15) / 1280, 0);

        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) bottomIcon.getLayoutParams();
        int
                w_bottomParams = (screenWidth * 107) / 720;
        int h_bottomParams = (w_bottomParams * 107) / 107;
        bottomParams.width = h_bottomParams;
        bottomParams.height = w_bottomParams;
        bottomParams.setMargins(0, 0, (screenHeight * 15) / 1280, 0);

        LinearLayout.LayoutParams frameParams = (LinearLayout.LayoutParams) frameIcon.getLayoutParams();
        int
                w_frameParams = (screenWidth * 107) / 720;
        int h_frameParams = (w_frameParams * 107) / 107;
        frameParams.width = h_frameParams;
        frameParams.height = w_frameParams;
        frameParams.setMargins(0, 0, (screenHeight * 15) / 1280, 0);

        LinearLayout.LayoutParams charParams = (LinearLayout.LayoutParams) charButton.getLayoutParams();
        int
                w_charParams = (screenWidth * 107) / 720;
        int h_charParams = (w_charParams * 107) / 107;
        charParams.width = h_charParams;
        charParams.height = w_charParams;

        lalButton.setOnClickListener(this);
        frameIcon.setOnClickListener(this);
        charButton.setOnClickListener(this);
        bottomIcon.setOnClickListener(this);
    }
}

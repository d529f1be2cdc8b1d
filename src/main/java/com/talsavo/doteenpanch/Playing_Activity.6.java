package com.talsavo.doteenpanch;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DebugLog;
import app.lib.media.audio.sound.SoundManager;
import app.game.ActivityEnableClickListener;
import app.game.ActivityNextClickListener;
import app.game.ActivityPrevClickListener;
import app.game.ActivityStartClickListener;
import app.game.ActivityToggleClickListener;
import app.game.ActivityToggleClickListener2;
import app.game.ActivityUiPost;
import app.game.ActivityUiPostRunnable;
import app.game.ActivityUiRunnable;
import app.game.ActivityUiRunnable3;
import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.FontHolder;
import app.game.GameUtils;
import app.game.PrimaryPanelPoster;
import app.game.SecondaryPanelPoster;
import app.game.ShowAltTablePanelsPoster;
import app.game.ShowTablePanelsPoster;
import app.game.UserDatabase;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

    /**
     * Game screen. showScoreboard builds the scoreboard dialog for three seats: bottom (the user),
     * left and right.
     */
    public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        public ImageView slotAImage;
        public LinearLayout row4Col4Layout;
        public ImageView slotBImage;
        public LinearLayout slotBLayout;
        public TextView answerOne;
        public TextView answerTwo;
        public ImageView slotDImage;
        public TextView answerThree;
        public ImageView slotEImage;
        public TextView reqPoint;
        public TextView hiddenLabel;
        public ImageView closeScoreImage;
        public TextView roundNumberText;
        public TextView cardOne;
        public TextView cardTwo;
        public ImageView dividerLine;
        public TextView cardThree;
        public TextView cardFour;
        public TextView cardFive;
        public TextView cardSix;
        public TextView slotOLabel;
        public TextView bigTitle;
        public UserDatabase preferenceHelper;
        public FontHolder fontHolder;
        public CardGameState gameState;
        public RoundedImageView bottomAvatar2;
        public int pendingCount;
        public CheckBox hintCheckBox;
        public RoundedImageView leftAvatar;
        public Dialog confirmDialog;
        public RoundedImageView rightAvatar;
        public Dialog bootDialog;
        public FrameLayout buttonLayout;
        public TextView bottomRight;
        public FrameLayout cardContainerJ;
        public TextView bottomLeft;
        public TextView continueButton;
        public LinearLayout row1Col1Layout;
        public FrameLayout backgroundFrame;
        public LinearLayout row1Col2Layout;
        public FrameLayout topFrame;
        public LinearLayout row1Col3Layout;
        public TextView headerOne;
        /**
         * Stake used for payouts. With the default of 0 every payout credits nothing.
         */
        public int betValue = 0;
        public LinearLayout row1Col4Layout;
        public TextView headerTwo;
        public LinearLayout row2Col1Layout;
        public TextView headerThree;
        public LinearLayout row2Col2Layout;
        public TextView bigCounter;
        public LinearLayout row2Col3Layout;
        public ImageView nextButton;
        public LinearLayout row2Col4Layout;
        public ImageView deckImageT;
        public LinearLayout row3Col1Layout;
        public LinearLayout row3Col2Layout;
        public ImageView backgroundImage;
        public LinearLayout row3Col3Layout;
        public LinearLayout row3Col4Layout;
        public TextView defenderTopText;
        public LinearLayout row4Col1Layout;
        public TextView defenderBottomText;
        public LinearLayout row4Col2Layout;
        public TextView defenderLeftText;
        public ImageView deckImageZ;
        public LinearLayout row4Col3Layout;
        public TextView defenderRightText;
        /**
         * Round index currently shown on the scoreboard, set from activePlayer each time the board
         * opens.
         */
        public int currentRound = 0;
        public GameUtils screenScaler = GameUtils.getInstance();
        /**
         * Opponent info maps: index 0 is the left seat and 1 the right, read through the imageKey
         * and idSuffix keys.
         */
        public ArrayList<HashMap<String, String>> playerInfos = new ArrayList<>();
        /**
         * Holds the index of the round just played and is compared with maxRounds - 1 to detect
         * the last round.
         */
        public int activePlayer = 0;
        /**
         * Number of rounds per game. Round indexes run from 0 to maxRounds - 1.
         */
        public int maxRounds = 3;

        /**
         * Set on the last round to betValue * 2, betValue * 3/2 or betValue, depending on which
         * seats share the highest total.
         */
        public int lastDealIndex = 0;
        /**
         * Set on the last round and true when the bottom seat is among the winners.
         */
        public boolean bootFailed = false;

        /**
         * Shows the scoreboard for the round index held in activePlayer. won selects which buttons
         * appear. After a win on the last round it also credits the winners and posts delayed
         * follow-up runnables.
         */
        public final void showScoreboard(boolean won) {
            // Any board still on screen is dismissed before the field is replaced. Otherwise the
            // old dialog would stay visible with no reference left to close it.
            if (this.bootDialog != null && this.bootDialog.isShowing()) {
                this.bootDialog.dismiss();
            }
            this.bootDialog = new Dialog(this, com.talsavo.doteenpanch.R.style.Transparent);
            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
            this.bootDialog.requestWindowFeature(1);
            this.bootDialog.setContentView(com.talsavo.doteenpanch.R.layout.scoreboard_new);
            this.bootDialog.setCancelable(true);
            // The board opens on the round being played, and updateScoreboard below is passed this
            // index.
            currentRound = activePlayer;
            this.bottomAvatar2 = (RoundedImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.userBtm);
            this.leftAvatar = (RoundedImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.userLft);
            this.rightAvatar = (RoundedImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.userRgt);
            FrameLayout bkgFrame = (FrameLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.bkg_frame);
            this.topFrame = (FrameLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.frmTop);
            this.cardContainerJ = (FrameLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.frame_table);
            FrameLayout roundBtnFrame = (FrameLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.frame_RoundBTNs);
            this.buttonLayout = (FrameLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.btnLayout);
            this.bigCounter = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.title);
            this.bigTitle = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrump);
            // 8 is View.GONE, so the view takes no space. 0 is View.VISIBLE.
            this.bigTitle.setVisibility(8);
            this.headerOne = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.nameBtm);
            this.headerTwo = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.nameLft);
            this.headerThree = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.nameRgt);
            this.slotOLabel = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTricksMade);
            this.cardOne = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickBtm);
            this.cardTwo = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickBtm1);
            this.cardThree = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickLft);
            this.cardFour = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickLft1);
            this.cardFive = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickRgt);
            this.cardSix = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtTrickRgt1);
            this.reqPoint = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtReqPoint);
            this.hiddenLabel = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtReqPointMSG);
            this.answerOne = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtReqP_Btm);
            this.answerTwo = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtReqP_Lft);
            this.answerThree = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtReqP_Rgt);
            this.defenderTopText = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtDef);
            this.defenderBottomText = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtDefBTM);
            this.defenderLeftText = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtDefLFT);
            this.defenderRightText = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtDefRGT);
            this.roundNumberText = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.txtRoundNo);
            this.bottomLeft = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.btnnextRound);
            this.bottomRight = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.btnNewGame);
            this.slotEImage = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.tagYou);
            this.deckImageZ = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgWinCrownBTM);
            this.slotAImage = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgWinCrownLFT);
            this.slotBImage = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgWinCrownRGT);
            // The crown images start hidden for every outcome.
            this.deckImageZ.setVisibility(8);
            this.slotAImage.setVisibility(8);
            this.slotBImage.setVisibility(8);
            this.dividerLine = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.line1);
            this.closeScoreImage = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgclosescore);
            this.continueButton = (TextView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgContinue);
            this.slotDImage = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.imgTrump);
            this.slotDImage.setVisibility(8);
            this.deckImageT = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.btnPre);
            this.nextButton = (ImageView) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.btnNext);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is used as raw pixels.
            this.continueButton.setTextSize(0, this.screenScaler.scaleHeightFloat(25.0F));
            this.continueButton.setTypeface(fontHolder.typeface);
            this.row1Col1Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_1_1);
            this.row1Col2Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_1_2);
            this.row1Col3Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_1_3);
            this.row1Col4Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_1_4);
            this.row2Col1Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_2_1);
            this.row2Col2Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_2_2);
            this.row2Col3Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_2_3);
            this.row2Col4Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_2_4);
            this.row3Col1Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_3_1);
            this.row3Col2Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_3_2);
            this.row3Col3Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_3_3);
            this.row3Col4Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_3_4);
            this.row4Col1Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_4_1);
            this.row4Col2Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_4_2);
            this.row4Col3Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_4_3);
            this.row4Col4Layout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.linLay_4_4);
            this.slotBLayout = (LinearLayout) this.bootDialog.findViewById(com.talsavo.doteenpanch.R.id.lin_Lay_table);
            // A win before the last round shows only Continue. A win on the last round offers Back
            // to Menu and Next Game. A loss hides both text buttons and shows the close image.
            if (won) {
                if (activePlayer == maxRounds - 1) {
                    this.bottomLeft.setText("Back to Menu");
                    this.bottomRight.setText("Next Game");
                    this.bottomRight.setVisibility(0);
                    this.continueButton.setVisibility(8);
                } else {
                    this.bottomLeft.setTextSize(0, this.screenScaler.scaleHeightFloat(25.0F));
                    this.bottomRight.setVisibility(8);
                    this.bottomLeft.setVisibility(8);
                    this.continueButton.setVisibility(0);
                }
            } else if (!won) {
                this.bottomLeft.setTextSize(0, this.screenScaler.scaleHeightFloat(25.0F));
                this.bottomRight.setVisibility(8);
                this.bottomLeft.setVisibility(8);
                this.closeScoreImage.setVisibility(0);
            }
            // An empty picture path falls back to the profile picture resource. A path whose file
            // is missing, or whose decoding throws, falls back to robo.
            if (PreferenceManager.getUserPicture()
                    .equals("")) {
                bottomAvatar2.setImageResource(PreferenceManager.getProfilePic());
            } else {
                try {
                    if (new File(PreferenceManager.getUserPicture()).exists()) {
                        bottomAvatar2.setImageDrawable(Drawable.createFromPath(PreferenceManager.getUserPicture()));
                    } else {
                        bottomAvatar2.setImageResource(com.talsavo.doteenpanch.R.drawable.robo);
                    }
                } catch (Exception e) {
                    bottomAvatar2.setImageResource(com.talsavo.doteenpanch.R.drawable.robo);
                }
            }
            // The imageKey value is a 1-based position in cardImageIds, so "3" selects index 2. A
            // value that is not an integer throws NumberFormatException, which is not caught here.
            // playerInfos must hold at least two entries.
            this.leftAvatar.setImageResource(screenScaler.cardImageIds[Integer.valueOf(playerInfos.get(0).get(screenScaler.imageKey))
                    .intValue() - 1]);
            this.rightAvatar.setImageResource(screenScaler.cardImageIds[Integer.valueOf(playerInfos.get(1).get(screenScaler.imageKey))
                    .intValue() - 1]);
            // The casts assume each view's parent type: LinearLayout.LayoutParams under a
            // LinearLayout, FrameLayout.LayoutParams under a FrameLayout. Moving a view to another
            // parent type in the layout throws ClassCastException here. Gravity values are Gravity
            // bit masks: 49 is TOP | CENTER_HORIZONTAL (48 | 1), 81 is BOTTOM | CENTER_HORIZONTAL
            // and 53 is TOP | RIGHT.
            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) this.topFrame.getLayoutParams();
            // Sizes are design pixels passed through the scalers, so the board keeps its
            // proportions across screens.
            lp1.gravity = 49;
            lp1.topMargin = this.scaleHeight(20);
            lp1.width = this.scaleToScreen(1140);
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) this.dividerLine.getLayoutParams();
            lp2.gravity = 81;
            lp2.width = this.scaleToScreen(880);
            lp2.height = this.scaleHeight(8);
            lp1.topMargin = this.scaleHeight(10);
            FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) this.closeScoreImage.getLayoutParams();
            lp3.gravity = 53;
            lp3.width = this.scaleToScreen(80);
            lp3.height = this.scaleHeight(80);
            lp1.topMargin = this.scaleHeight(10);
            FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) this.continueButton.getLayoutParams();
            lp4.gravity = 21;
            lp4.width = this.scaleToScreen(196);
            lp4.height = this.scaleHeight(75);
            FrameLayout.LayoutParams lp5 = (FrameLayout.LayoutParams) this.slotBLayout.getLayoutParams();
            lp5.gravity = 81;
            FrameLayout.LayoutParams lp7 = (FrameLayout.LayoutParams) this.bigCounter.getLayoutParams();
            LinearLayout.LayoutParams lp8 = (LinearLayout.LayoutParams) this.cardContainerJ.getLayoutParams();
            lp8.gravity = 49;
            lp8.height = this.scaleHeight(366);
            lp8.width = this.scaleToScreen(1140);
            FrameLayout.LayoutParams lp9 = (FrameLayout.LayoutParams) this.bottomAvatar2.getLayoutParams();
            lp9.gravity = 17;
            lp9.height = this.scaleHeight(114);
            lp9.width = this.scaleToScreen(114);
            LinearLayout.LayoutParams lp10 = (LinearLayout.LayoutParams) this.buttonLayout.getLayoutParams();
            lp10.gravity = 1;
            lp10.topMargin = this.screenScaler.scaleWidth(50);
            FrameLayout.LayoutParams lp11 = (FrameLayout.LayoutParams) this.leftAvatar.getLayoutParams();
            lp11.gravity = 17;
            lp11.height = this.scaleHeight(114);
            lp11.width = this.scaleToScreen(114);
            FrameLayout.LayoutParams lp12 = (FrameLayout.LayoutParams) this.rightAvatar.getLayoutParams();
            lp12.gravity = 17;
            lp12.height = this.scaleHeight(114);
            lp12.width = this.scaleToScreen(114);
            LinearLayout.LayoutParams lp13 = (LinearLayout.LayoutParams) this.headerOne.getLayoutParams();
            lp13.gravity = 17;
            lp13.topMargin = this.scaleHeight(10);
            LinearLayout.LayoutParams lp14 = (LinearLayout.LayoutParams) this.headerTwo.getLayoutParams();
            lp14.gravity = 17;
            lp14.topMargin = this.scaleHeight(10);
            LinearLayout.LayoutParams lp15 = (LinearLayout.LayoutParams) this.headerThree.getLayoutParams();
            lp15.gravity = 17;
            lp15.topMargin = this.scaleHeight(10);
            // This is a 4 x 4 grid of cells, each 260 wide, and the first cell of every row gets
            // an 85 left margin. Row 1 is 180 high and rows 2 to 4 are 60 high.
            LinearLayout.LayoutParams lp16 = (LinearLayout.LayoutParams) this.row1Col1Layout.getLayoutParams();
            lp16.gravity = 16;
            lp16.height = this.scaleHeight(180);
            lp16.width = this.scaleToScreen(260);
            lp16.leftMargin = this.scaleToScreen(85);
            LinearLayout.LayoutParams lp17 = (LinearLayout.LayoutParams) this.row1Col2Layout.getLayoutParams();
            lp17.gravity = 16;
            lp17.height = this.scaleHeight(180);
            lp17.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp18 = (LinearLayout.LayoutParams) this.row1Col3Layout.getLayoutParams();
            lp18.gravity = 16;
            lp18.height = this.scaleHeight(180);
            lp18.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp19 = (LinearLayout.LayoutParams) this.row1Col4Layout.getLayoutParams();
            lp19.gravity = 16;
            lp19.height = this.scaleHeight(180);
            lp19.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp20 = (LinearLayout.LayoutParams) this.row2Col1Layout.getLayoutParams();
            lp20.gravity = 16;
            lp20.height = this.scaleHeight(60);
            lp20.width = this.scaleToScreen(260);
            lp20.leftMargin = this.scaleToScreen(85);
            LinearLayout.LayoutParams lp21 = (LinearLayout.LayoutParams) this.row2Col2Layout.getLayoutParams();
            lp21.gravity = 16;
            lp21.height = this.scaleHeight(60);
            lp21.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp22 = (LinearLayout.LayoutParams) this.row2Col3Layout.getLayoutParams();
            lp22.gravity = 16;
            lp22.height = this.scaleHeight(60);
            lp22.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp23 = (LinearLayout.LayoutParams) this.row2Col4Layout.getLayoutParams();
            lp23.gravity = 16;
            lp23.height = this.scaleHeight(60);
            lp23.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp24 = (LinearLayout.LayoutParams) this.row3Col1Layout.getLayoutParams();
            lp24.gravity = 16;
            lp24.height = this.scaleHeight(60);
            lp24.width = this.scaleToScreen(260);
            lp24.leftMargin = this.scaleToScreen(85);
            LinearLayout.LayoutParams lp25 = (LinearLayout.LayoutParams) this.row3Col2Layout.getLayoutParams();
            lp25.gravity = 16;
            lp25.height = this.scaleHeight(60);
            lp25.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp26 = (LinearLayout.LayoutParams) this.row3Col3Layout.getLayoutParams();
            lp26.gravity = 16;
            lp26.height = this.scaleHeight(60);
            lp26.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp27 = (LinearLayout.LayoutParams) this.row3Col4Layout.getLayoutParams();
            lp27.gravity = 16;
            lp27.height = this.scaleHeight(60);
            lp27.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp28 = (LinearLayout.LayoutParams) this.row4Col1Layout.getLayoutParams();
            lp28.gravity = 16;
            lp28.height = this.scaleHeight(60);
            lp28.width = this.scaleToScreen(260);
            lp28.leftMargin = this.scaleToScreen(85);
            LinearLayout.LayoutParams lp29 = (LinearLayout.LayoutParams) this.row4Col2Layout.getLayoutParams();
            lp29.gravity = 16;
            lp29.height = this.scaleHeight(60);
            lp29.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp30 = (LinearLayout.LayoutParams) this.row4Col3Layout.getLayoutParams();
            lp30.gravity = 16;
            lp30.height = this.scaleHeight(60);
            lp30.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp31 = (LinearLayout.LayoutParams) this.row4Col4Layout.getLayoutParams();
            lp31.gravity = 16;
            lp31.height = this.scaleHeight(60);
            lp31.width = this.scaleToScreen(260);
            LinearLayout.LayoutParams lp32 = (LinearLayout.LayoutParams) this.deckImageT.getLayoutParams();
            lp32.gravity = 16;
            lp32.height = this.scaleHeight(66);
            lp32.width = this.scaleToScreen(65);
            LinearLayout.LayoutParams lp33 = (LinearLayout.LayoutParams) this.nextButton.getLayoutParams();
            lp33.gravity = 16;
            lp33.height = this.scaleHeight(66);
            lp33.width = this.scaleToScreen(65);
            LinearLayout.LayoutParams lp34 = (LinearLayout.LayoutParams) this.roundNumberText.getLayoutParams();
            lp34.gravity = 16;
            lp34.leftMargin = this.scaleToScreen(30);
            lp34.rightMargin = this.scaleToScreen(30);
            LinearLayout.LayoutParams lp35 = (LinearLayout.LayoutParams) this.bottomLeft.getLayoutParams();
            lp35.gravity = 17;
            lp35.width = this.scaleToScreen(230);
            lp35.height = this.scaleHeight(75);
            lp35.rightMargin = this.scaleToScreen(25);
            LinearLayout.LayoutParams lp36 = (LinearLayout.LayoutParams) this.bottomRight.getLayoutParams();
            lp36.gravity = 17;
            lp36.width = this.scaleToScreen(230);
            lp36.height = this.scaleHeight(75);
            lp36.leftMargin = this.scaleToScreen(25);
            FrameLayout.LayoutParams lp37 = (FrameLayout.LayoutParams) this.slotEImage.getLayoutParams();
            lp37.gravity = 51;
            lp37.height = this.scaleCardWidth(64, 64, 64);
            lp37.width = this.scaleToScreen(64);
            FrameLayout.LayoutParams lp38 = (FrameLayout.LayoutParams) this.deckImageZ.getLayoutParams();
            lp38.gravity = 53;
            lp38.height = this.scaleCardWidth(62, 64, 62);
            lp38.width = this.scaleToScreen(64);
            FrameLayout.LayoutParams lp39 = (FrameLayout.LayoutParams) this.slotAImage.getLayoutParams();
            lp39.gravity = 53;
            lp39.height = this.scaleCardWidth(62, 64, 62);
            lp39.width = this.scaleToScreen(64);
            FrameLayout.LayoutParams lp40 = (FrameLayout.LayoutParams) this.slotBImage.getLayoutParams();
            lp40.gravity = 53;
            lp40.height = this.scaleCardWidth(62, 64, 62);
            lp40.width = this.scaleToScreen(64);
            // The totals start at zero and accumulate over all rounds of the game.
            int sum0 = 0;
            int sum1 = 0;
            int sum2 = 0;
            this.applyFonts();
            // Every listener is given won so that it can act on the outcome this board was opened
            // with.
            this.closeScoreImage.setOnClickListener(new ActivityToggleClickListener(this, won));
            // Only a round index in [0, maxRounds) is rendered. Any exception while filling the
            // grid is dropped so that the dialog still appears.
            if (activePlayer >= 0 && activePlayer < maxRounds) {
                try {
                    this.updateScoreboard(currentRound);
                } catch (Exception e) {
                }
            }
            // currentRound was just set to activePlayer, so Next is disabled whenever the board
            // opens on the round being played.
            if (activePlayer == currentRound) {
                nextButton.setEnabled(false);
            }
            // After a win on the last round Next stays usable, and its listener receives won.
            if(activePlayer == maxRounds - 1 && won){
                nextButton.setEnabled(true);
            }

            nextButton.setOnClickListener(new ActivityNextClickListener(this, won));
            deckImageT.setOnClickListener(new ActivityPrevClickListener(this));
            bottomRight.setOnClickListener(new ActivityToggleClickListener2(this, won));
            bottomLeft.setOnClickListener(new ActivityEnableClickListener(this, won));
            continueButton.setOnClickListener(new ActivityStartClickListener(this, won));
            Runnable scoreRunnable;
            Handler delayHandler;
            // Totals over all rounds: column 0 is the bottom seat (the user), 1 the left, 2 the right
            for (int i = 0; i < maxRounds; ++i) {
                // cardGrid must have at least maxRounds rows and three columns, otherwise this
                // loop throws outside any try block.
                sum0 += gameState.cardGrid[i][0];
                sum1 += gameState.cardGrid[i][1];
                sum2 += gameState.cardGrid[i][2];
            }

            // Payouts run only when the board follows a win on the last round (index maxRounds -
            // 1). The seven branches compare the three totals with strict tests and together cover
            // every ordering, so in that case exactly one of them fires. After an earlier round or
            // a loss, none runs and no chips move.
            if (maxRounds - 1 == activePlayer && sum0 > sum1 && sum0 > sum2 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...btm win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                SoundManager.playWinSound();
                preferenceHelper.incrementWin(PreferenceManager.getUserID());
                this.preferenceHelper.updateBigWon(PreferenceManager.getUserID(), betValue * 2);
                // A sole bottom win credits three times the bet in the database and the same
                // amount to the cached chips, while updateBigWon records twice the bet. With a bet
                // of 100 that is +300 chips and 200 recorded.
                this.preferenceHelper.adjustChips(PreferenceManager.getUserID(), betValue * 3, true);
                PreferenceManager.setChips(PreferenceManager.getChips() + (betValue * 3));
                PreferenceManager.setQuestWongame(PreferenceManager.getQuestWongame() + 1);
                delayHandler = new Handler();
                scoreRunnable = new ActivityUiRunnable3(this);
                // The branch-specific follow-up runs three seconds after this call, once the board
                // has been shown.
                delayHandler.postDelayed(scoreRunnable, 3000L);
                // bootFailed ends true exactly where the bottom seat shares the highest total and
                // false where only opponents hold it. When no branch runs, it keeps its previous
                // value.
                bootFailed = true;
                lastDealIndex = betValue * 2;
            } else if (maxRounds - 1 == activePlayer && sum0 < sum1 && sum1 > sum2 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...lft win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                SoundManager.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(0).get(screenScaler.idSuffix));
                // Opponents are identified by the idSuffix entry of playerInfos, with index 0 for
                // the left seat and 1 for the right. Their chips change only in the database, and
                // PreferenceManager.setChips is called only in branches where the bottom seat is
                // among the winners.
                this.preferenceHelper.updateBigWon(playerInfos.get(0).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(0).get(screenScaler.idSuffix), betValue * 3, true);
                delayHandler = new Handler();
                scoreRunnable = new SecondaryPanelPoster(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = false;
                lastDealIndex = betValue;
            } else if (maxRounds - 1 == activePlayer && sum0 < sum2 && sum1 < sum2 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...rgt win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                SoundManager.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(1).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(1).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(1).get(screenScaler.idSuffix), betValue * 3, true);
                delayHandler = new Handler();
                scoreRunnable = new PrimaryPanelPoster(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = false;
                lastDealIndex = betValue;
            } else if (maxRounds - 1 == activePlayer && sum0 == sum2 && sum1 < sum2 && sum1 < sum0 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...rgt win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                SoundManager.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(1).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(1).get(screenScaler.idSuffix), betValue);
                // For a two-way tie each winner is credited betValue * 3/2, evaluated as (betValue
                // * 3) / 2 in integer arithmetic. A bet of 101 gives 151, whereas betValue / 2 * 3
                // would give 150.
                this.preferenceHelper.adjustChips(playerInfos.get(1).get(screenScaler.idSuffix), betValue * 3/2, true);
                preferenceHelper.incrementWin(PreferenceManager.getUserID());
                // The user's big-won entry gets half the bet, truncated, so a bet of 101 records
                // 50.
                this.preferenceHelper.updateBigWon(PreferenceManager.getUserID(), betValue / 2);
                this.preferenceHelper.adjustChips(PreferenceManager.getUserID(), betValue * 3/2, true);
                PreferenceManager.setChips(PreferenceManager.getChips() + (betValue * 3/2));
                PreferenceManager.setQuestWongame(PreferenceManager.getQuestWongame() + 1);
                delayHandler = new Handler();
                scoreRunnable = new ShowTablePanelsPoster(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = true;
                lastDealIndex = betValue * 3/2;
            } else if (maxRounds - 1 == activePlayer && sum0 == sum1 && sum1 > sum2 && sum2 < sum0 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...rgt win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                SoundManager.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(0).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(0).get(screenScaler.idSuffix), betValue);
                preferenceHelper.adjustChips(playerInfos.get(0).get(screenScaler.idSuffix), betValue * 3/2, true);
                preferenceHelper.incrementWin(PreferenceManager.getUserID());
                this.preferenceHelper.updateBigWon(PreferenceManager.getUserID(), betValue / 2);
                preferenceHelper.adjustChips(PreferenceManager.getUserID(), betValue * 3/2, true);
                PreferenceManager.setChips(PreferenceManager.getChips() + (betValue * 3/2));
                PreferenceManager.setQuestWongame(PreferenceManager.getQuestWongame() + 1);
                delayHandler = new Handler();
                scoreRunnable = new ActivityUiPost(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = true;
                lastDealIndex = betValue * 3/2;
            } else if (maxRounds - 1 == activePlayer && sum2 == sum1 && sum1 > sum0 && sum2 > sum0 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...rgt win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                SoundManager.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(0).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(0).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(0).get(screenScaler.idSuffix), betValue * 3/2, true);
                preferenceHelper.incrementWin(playerInfos.get(1).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(1).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(1).get(screenScaler.idSuffix), betValue * 3/2, true);
                delayHandler = new Handler();
                scoreRunnable = new ActivityUiRunnable(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = false;
                lastDealIndex = betValue;
            } else if (maxRounds - 1 == activePlayer && sum2 == sum1 && sum1 == sum0 && sum2 == sum0 && won) {
                DebugLog.newBuilder("ttttttttttttttttttt...rgt win ").append(maxRounds - 1).append("...").append(activePlayer)
                        .append(" .... ").append(sum0).append("....").append(sum1).append("....").append(sum2).toString();
                SoundManager.playWinSound();
                preferenceHelper.incrementWin(playerInfos.get(0).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(0).get(screenScaler.idSuffix), betValue);
                // In a three-way tie every seat is credited exactly betValue, so a bet of 100
                // credits 100 to each.
                this.preferenceHelper.adjustChips(playerInfos.get(0).get(screenScaler.idSuffix), betValue , true);

                preferenceHelper.incrementWin(playerInfos.get(1).get(screenScaler.idSuffix));
                this.preferenceHelper.updateBigWon(playerInfos.get(1).get(screenScaler.idSuffix), betValue);
                this.preferenceHelper.adjustChips(playerInfos.get(1).get(screenScaler.idSuffix), betValue , true);

                preferenceHelper.incrementWin(PreferenceManager.getUserID());
                this.preferenceHelper.adjustChips(PreferenceManager.getUserID(), betValue , true);
                PreferenceManager.setQuestWongame(PreferenceManager.getQuestWongame() + 1);
                PreferenceManager.setChips(PreferenceManager.getChips() + (betValue));
                delayHandler = new Handler();
                scoreRunnable = new ActivityUiPostRunnable(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
                bootFailed = true;
                lastDealIndex = betValue;
            }

            // This runnable is posted after the branch's own runnable with the same 3000 ms delay,
            // so it runs after it on this thread's looper.
            if (won && maxRounds - 1 == activePlayer) {
                delayHandler = new Handler();
                scoreRunnable = new ShowAltTablePanelsPoster(this);
                delayHandler.postDelayed(scoreRunnable, 3000L);
            }
            // Back presses and outside touches no longer dismiss the board.
            bootDialog.setCancelable(false);
            // Shown while not focusable so the system bars stay hidden, then focus is given back
            bootDialog.getWindow().setFlags(8, 8);
            this.bootDialog.show();
            DebugLog.hideSystemUi(this, this.bootDialog.getWindow()
                    .getDecorView());
            this.bootDialog.getWindow()
                    .clearFlags(8);
        }

}

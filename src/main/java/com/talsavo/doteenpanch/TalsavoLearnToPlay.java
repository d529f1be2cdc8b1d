/*
 * Runs a five-page tutorial screen for a card game, with arrow and swipe navigation and a close
 * button. onCreate sizes the fixed controls (arrows, close button, pager), then attaches
 * HelpPagerAdapter. The adapter inflates one layout per position and hands it to applyPageLayout
 * before adding it to the pager. applyPageLayout sizes each page's views in pixels, mostly as
 * fractions of a 1280 by 720 design or through the shared GameUtils scaler, and on the first page
 * builds overlapping rows of card images stored in this activity's fields. advanceOnScore picks a
 * threshold from the shared FormatSettings amount, then either starts Playing_Activity or messages
 * the dashboard, and closes this screen in both cases.
 */
package com.talsavo.doteenpanch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DebugLog;
import app.game.BaseActivity;
import app.game.FontHolder;
import app.game.FormatSettings;
import app.game.GameUtils;
import app.game.LearnPagerListener;
import app.game.LearnTouchBlocker;
import app.game.LearnToPlayButtonClick;
import app.game.SoundEffects;

@SuppressWarnings("deprecation")
public class TalsavoLearnToPlay extends BaseActivity implements View.OnClickListener {
    /**
     * Pager holding the tutorial pages; onClick moves it by one page, using getTargetPage to read
     * the current item.
     */
    public ViewPager viewPager;
    /**
     * Arrow images that step the pager back and forward; the back arrow starts invisible in
     * onCreate, and both have their animations cleared in onDestroy.
     */
    public ImageView prevArrow;
    public ImageView nextArrow;
    /**
     * Loaded in onCreate from the hearbeat_btn animation and started on the last page's play
     * button, so it must be set before the pager builds that page.
     */
    public Animation buttonAnimation;
    public ImageView closeButton;
    /**
     * Read from the launching intent's isFirstTime extra, which is false when absent; when true
     * the close button stays invisible and the back key is ignored.
     */
    public boolean isFirstTime;
    /**
     * Shared sound player obtained in onCreate; every onClick branch plays a click through it
     * before acting.
     */
    public SoundEffects soundManager;
    /**
     * Copy of fontManager.typeface taken in onCreate; the last page reads this field while the
     * other pages read fontManager.typeface directly, so both hold the same face.
     */
    public Typeface typeface;
    public FontHolder fontManager;

    /* Card layout containers & individual card image views */
    public LinearLayout kaliCardLayout, lalCardLayout, charCardLayout, fuliCardLayout;
    /**
     * Eight slots per suit, but applyPageLayout fills only the indices below the matching image
     * array's length, so with seven images, slots 0 to 6 are assigned each time the first page is
     * built.
     */
    public ImageView[] kaliCards = new ImageView[8];
    public ImageView[] lalCards = new ImageView[8];
    public ImageView[] charCards = new ImageView[8];
    public ImageView[] fuliCards = new ImageView[8];

    /* Card image resource arrays per suit: ace, then king down to eight */
    public int[] cardImagesK = new int[] {
            R.drawable.card_k_1, R.drawable.card_k_13, R.drawable.card_k_12,
            R.drawable.card_k_11, R.drawable.card_k_10, R.drawable.card_k_9, R.drawable.card_k_8 };
    /**
     * All four image arrays hold seven entries in the same rank order. The card loops read K with
     * L and C with F at one shared index, so each pair must keep equal length, no longer than the
     * eight-slot view arrays, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public int[] cardImagesL = new int[] {
            R.drawable.card_l_1, R.drawable.card_l_13, R.drawable.card_l_12,
            R.drawable.card_l_11, R.drawable.card_l_10, R.drawable.card_l_9, R.drawable.card_l_8 };
    public int[] cardImagesC = new int[] {
            R.drawable.card_c_1, R.drawable.card_c_13, R.drawable.card_c_12,
            R.drawable.card_c_11, R.drawable.card_c_10, R.drawable.card_c_9, R.drawable.card_c_8 };
    public int[] cardImagesF = new int[] {
            R.drawable.card_f_1, R.drawable.card_f_13, R.drawable.card_f_12,
            R.drawable.card_f_11, R.drawable.card_f_10, R.drawable.card_f_9, R.drawable.card_f_8 };

    /**
     * Shared singletons: gameData carries the amount and threshold used by advanceOnScore, and
     * screenScaler supplies the scaleWidth and scaleHeight pixel values used throughout the layout
     * code.
     */
    public FormatSettings gameData = FormatSettings.getInstance();
    public GameUtils screenScaler = GameUtils.getInstance();

    /* === PagerAdapter === */

    public class HelpPagerAdapter extends PagerAdapter {

        public HelpPagerAdapter(LearnTouchBlocker learnTouchBlocker) {
            super();
        }

        /**
         * Fixed at five pages, matching the five cases in instantiateItem; raising the count
         * without adding cases would make the extra positions fall back to the first page's
         * layout.
         */
        @Override
        public int getCount() {
            return 5;
        }

        /**
         * instantiateItem returns the page view itself as its key, so an identity comparison is
         * all the pager needs to match a child view to its page.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Returning null means the adapter keeps no state of its own; pages are rebuilt from their
         * layouts whenever they are instantiated.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Maps the position to a layout, inflates it, sizes it and inserts it into the pager. The
         * fifth page uses howtoplay6, and the default branch is not reached while getCount returns
         * five.
         */
        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            int layoutId;
            switch (position) {
                case 0:  layoutId = R.layout.howtoplay1; break;
                case 1:  layoutId = R.layout.howtoplay2; break;
                case 2:  layoutId = R.layout.howtoplay3; break;
                case 3:  layoutId = R.layout.howtoplay4; break;
                case 4:  layoutId = R.layout.howtoplay6; break;
                default: layoutId = R.layout.howtoplay1; break;
            }
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent drops the root element's own layout attributes; the
            // pager supplies its own layout parameters when the view is added.
            View view = inflater.inflate(layoutId, null);

            // Sizing runs before addView, while the view is still unattached, so the in-place
            // edits to layout parameters in applyPageLayout take effect on the first measure
            // without a requestLayout call.
            applyPageLayout(TalsavoLearnToPlay.this, layoutId, view);

            viewGroup.addView(view, 0);
            return view;
        }

        /**
         * Removes the view that instantiateItem returned once the pager drops the page; returning
         * to that position inflates and sizes a fresh copy.
         */
        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object view) {
            viewGroup.removeView((View) view);
        }
    }

    /* === Page-specific layout scaling === */
    public static void applyPageLayout(TalsavoLearnToPlay ctx, int layoutId, View view) {
        // Reads the display size in pixels; most sizes below are dw or dh times a design value,
        // divided by 1280 or 720 and truncated by integer division. On a 1920 by 1080 display, for
        // example, 60 * dh / 720 gives a top margin of 90. Each branch casts to FrameLayout or
        // LinearLayout parameters, so every id must exist in its layout inside a parent of that
        // type, or the lookups and casts fail.
        int dw = ctx.getResources().getDisplayMetrics().widthPixels;
        int dh = ctx.getResources().getDisplayMetrics().heightPixels;

        // The first page also fills this activity's four card row fields and card arrays, so each
        // time it is instantiated it overwrites views built for any earlier copy of the page.
        if (layoutId == R.layout.howtoplay1) {
            TextView title = (TextView) view.findViewById(R.id.activity_help_ctitle);
            TextView d1 = (TextView) view.findViewById(R.id.d1);
            TextView pd1 = (TextView) view.findViewById(R.id.pd1);
            TextView txtLal = (TextView) view.findViewById(R.id.txtLal);
            TextView txtKali = (TextView) view.findViewById(R.id.txtKali);
            TextView txtFuli = (TextView) view.findViewById(R.id.txtFuli);
            TextView txtChar = (TextView) view.findViewById(R.id.txtChar);
            TextView txtKaiHukam = (TextView) view.findViewById(R.id.txtKaiHukam);
            TextView txtLalHukam = (TextView) view.findViewById(R.id.txtLalHukam);

            // The row fields point into this freshly inflated view, so the card loops below add
            // their cards to this copy of the page.
            ctx.kaliCardLayout = (LinearLayout) view.findViewById(R.id.Kali_card_linear);
            ctx.lalCardLayout = (LinearLayout) view.findViewById(R.id.Lal_card_linear);
            ctx.charCardLayout = (LinearLayout) view.findViewById(R.id.Char_card_linear);
            ctx.fuliCardLayout = (LinearLayout) view.findViewById(R.id.Fuli_card_linear);

            /* === Middle frame positioning === */
            FrameLayout midFrame = (FrameLayout) view.findViewById(R.id.middle_frame4);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) midFrame.getLayoutParams();
            // Edited in place rather than replaced; the frame wraps its content and sits 60 design
            // pixels below the top, scaled by height.
            params.topMargin = 60 * dh / 720;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

            /* === Title and text sizing === */
            title.setTypeface(ctx.fontManager.typeface);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaler's value is applied as raw pixels
            // with no density scaling; every text size in this method follows that rule.
            title.setTextSize(0, ctx.screenScaler.scaleHeight(35));
            title.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));
            ((FrameLayout.LayoutParams) title.getLayoutParams()).topMargin = 20 * dh / 720;

            ((FrameLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.txt)).getLayoutParams()).topMargin = 100 * dh / 720;

            d1.setTypeface(ctx.fontManager.typeface);
            d1.setTextSize(0, ctx.screenScaler.scaleHeight(30));
            d1.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));

            txtLal.setTypeface(ctx.fontManager.typeface);
            txtLal.setTextSize(0, ctx.screenScaler.scaleHeight(20));
            txtKaiHukam.setTypeface(ctx.fontManager.typeface);
            txtKaiHukam.setTextSize(0, ctx.screenScaler.scaleHeight(20));
            txtLalHukam.setTypeface(ctx.fontManager.typeface);
            txtLalHukam.setTextSize(0, ctx.screenScaler.scaleHeight(20));
            txtKali.setTypeface(ctx.fontManager.typeface);
            txtKali.setTextSize(0, ctx.screenScaler.scaleHeight(20));
            txtFuli.setTypeface(ctx.fontManager.typeface);
            txtFuli.setTextSize(0, ctx.screenScaler.scaleHeight(20));
            txtChar.setTypeface(ctx.fontManager.typeface);
            txtChar.setTextSize(0, ctx.screenScaler.scaleHeight(20));

            /* === Title width from the scaler's stored dimension, centered at the top === */
            int fullH = GameUtils.viewportHeight * 400 / 1280;
            // New parameters replace the title's, so the topMargin set on the old ones above is
            // discarded and only the margin set next remains. The width is
            // GameUtils.viewportHeight * 400 / 1280, so a viewportHeight of 1080 gives 337.
            FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                    fullH, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            titleParams.topMargin = ctx.scaleByDesign(10, 1280, 720);
            title.setLayoutParams(titleParams);

            /* === Pointer dimensions/margins === */
            LinearLayout.LayoutParams pdParams = (LinearLayout.LayoutParams) pd1.getLayoutParams();
            // Pointer width is 19 over 1280 of the display width, while its height and top margin
            // go through scaleByDesign, so the two axes can scale differently. On a 1920-wide
            // display the width is 28 after truncation and the right margin is 22.
            int pdW = dw * 19 / 1280;
            pdParams.height = ctx.scaleByDesign(21, 19, 21);
            pdParams.width = pdW;
            pdParams.topMargin = ctx.scaleByDesign(10, 19, 21);
            pdParams.rightMargin = dw * 15 / 1280;

            /* === layKaliTop scaling, 250 wide === */
            int dpKT = dw * 250 / 1280;
            // Header row widths are fractions of the display width (250, 230, 260 and 230 over
            // 1280), while every height is scaleWidth(25) via scaleByDesign; at 1920 wide the
            // widths become 375, 345, 390 and 345.
            LinearLayout.LayoutParams kParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layKaliTop)).getLayoutParams();
            kParams.height = ctx.scaleByDesign(25, 250, 25);
            kParams.width = dpKT;
            /* === layKaiHukamTop and layLalHukamTop scaling, 230 wide === */
            int dpKHT = dw * 230 / 1280;
            LinearLayout.LayoutParams kHParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layKaiHukamTop)).getLayoutParams();
            // The 200 passed here differs from the 230 behind dpKHT, but only the first argument
            // reaches the scaler, so the height equals the other headers'.
            kHParams.height = ctx.scaleByDesign(25, 200, 25);
            kHParams.width = dpKHT;

            LinearLayout.LayoutParams kLHParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layLalHukamTop)).getLayoutParams();
            kLHParams.height = ctx.scaleByDesign(25, 200, 25);
            kLHParams.width = dpKHT;

            /* === layCharTop scaling, 260 wide === */
            int dpLT = dw * 260 / 1280;
            LinearLayout.LayoutParams cTParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layCharTop)).getLayoutParams();
            cTParams.height = ctx.scaleByDesign(25, 260, 25);
            cTParams.width = dpLT;
            /* === layFuliTop scaling, 230 wide === */
            int dpFT = dw * 230 / 1280;
            LinearLayout.LayoutParams fTParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layFuliTop)).getLayoutParams();
            fTParams.height = ctx.scaleByDesign(25, 230, 25);
            fTParams.width = dpFT;

            /* === layLalTop scaling, 230 wide === */
            LinearLayout.LayoutParams lTParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layLalTop)).getLayoutParams();
            lTParams.height = ctx.scaleByDesign(25, 230, 25);
            // The Lal header reuses dpFT, the Fuli width, so changing that value resizes both
            // rows.
            lTParams.width = dpFT;
            /* === Middle row layouts === */
            LinearLayout.LayoutParams lKParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layKali)).getLayoutParams();
            // Middle rows wrap their content; only margins are scaled. Left insets are 50 over
            // 1280 of the width (75 at 1920), and top gaps are 30 over 720 of the height (45 at
            // 1080).
            lKParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lKParams.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams lKHParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layKaliHukam)).getLayoutParams();
            lKHParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lKHParams.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
            lKHParams.leftMargin = dw * 50 / 1280;

            LinearLayout.LayoutParams lLHParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layLalHukam)).getLayoutParams();
            lLHParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lLHParams.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
            lLHParams.topMargin    = 30 * dh / 720;
            lLHParams.leftMargin = dw * 50 / 1280;
            LinearLayout.LayoutParams lCParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layChar)).getLayoutParams();
            lCParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lCParams.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
            lCParams.leftMargin = dw * 50 / 1280;
            lCParams.topMargin = 30 * dh / 720;
            LinearLayout.LayoutParams lFParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layFuli)).getLayoutParams();
            lFParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lFParams.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
            lFParams.leftMargin = dw * 50 / 1280;
            LinearLayout.LayoutParams lLParams = (LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.layLal)).getLayoutParams();
            lLParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lLParams.width  = ViewGroup.LayoutParams.WRAP_CONTENT;
            lLParams.topMargin    = 30 * dh / 720;
            /* TOP-ROW IMAGES */
            LinearLayout.LayoutParams imgParms=(LinearLayout.LayoutParams) ((ImageView)view.findViewById(R.id.imgKali)).getLayoutParams();
            // Suit icons take their height from the display width and their width from
            // scaleWidth(25), so they stay square only when those two results agree.
            int dpImgHeight = dw * 25 / 1280;
            int dpKaliWidth = ctx.scaleByDesign(25, 25, 25);
            imgParms.height=dpImgHeight;
            imgParms.width=dpKaliWidth;
            LinearLayout.LayoutParams imgLParms=(LinearLayout.LayoutParams) ((ImageView)view.findViewById(R.id.imgLal)).getLayoutParams();
            int dpLalWidth = ctx.scaleByDesign(25, 25, 25);
            imgLParms.height=dpImgHeight;
            imgLParms.width=dpLalWidth;

            LinearLayout.LayoutParams imgCParms=(LinearLayout.LayoutParams) ((ImageView)view.findViewById(R.id.imgChar)).getLayoutParams();
            int dpCharWidth = ctx.scaleByDesign(25, 25, 25);
            imgCParms.height=dpImgHeight;
            imgCParms.width=dpCharWidth;

            LinearLayout.LayoutParams imgFParms=(LinearLayout.LayoutParams) ((ImageView)view.findViewById(R.id.imgFuli)).getLayoutParams();
            int dpFuliWidth = ctx.scaleByDesign(25, 25, 25);
            imgFParms.height=dpImgHeight;
            imgFParms.width=dpFuliWidth;
            /* MIDDLE-ROW IMAGES */
            int dpHW = dw * 80 / 1280;
            // Card size for the trump images and every card row is 80 over 1280 of the display
            // width by scaleWidth(117). At 1920 wide the card is 120 wide, so the overlap margin
            // below is -60.
            int dpHH = ctx.scaleByDesign(117, 80, 117);
            // One params object is shared by both trump images, so any later edit to it would
            // resize both.
            LinearLayout.LayoutParams kLalParams = new LinearLayout.LayoutParams(dpHW, dpHH);
            ImageView kHuk = (ImageView) view.findViewById(R.id.imgKaiHukam7);
            kHuk.setLayoutParams(kLalParams);
            kHuk.setVisibility(View.VISIBLE);

            ImageView lHuk = (ImageView) view.findViewById(R.id.imglalHukam7);
            lHuk.setLayoutParams(kLalParams);
            lHuk.setVisibility(View.VISIBLE);
            /* === Build the card image views per suit, each overlapping the previous by half a card === */

            for (int i = 0; i < ctx.cardImagesK.length; i++) {
                // Both branches build the same size, and only later cards add a negative left
                // margin of half a card. Each card is therefore drawn over the right half of the
                // card before it, giving a fanned row.
                LinearLayout.LayoutParams parms = null;
                if (i == 0) {
                    parms = new LinearLayout.LayoutParams(dpHW, dpHH);
                } else {
                    parms = new LinearLayout.LayoutParams(dpHW, dpHH);
                    parms.leftMargin = -dpHW/2;
                }
                // Card views are created with the application context, and the Kali and Lal cards
                // at each index share one params object.
                ctx.kaliCards[i] = new ImageView(ctx.getApplicationContext());
                ctx.lalCards[i] = new ImageView(ctx.getApplicationContext());

                ctx.kaliCards[i].setLayoutParams(parms);
                ctx.lalCards[i].setLayoutParams(parms);

                ctx.kaliCards[i].setImageResource(ctx.cardImagesK[i]);
                ctx.lalCards[i].setImageResource(ctx.cardImagesL[i]);

                ctx.kaliCardLayout.addView(ctx.kaliCards[i]);
                ctx.lalCardLayout.addView(ctx.lalCards[i]);

                ctx.kaliCards[i].setVisibility(View.VISIBLE);
                ctx.lalCards[i].setVisibility(View.VISIBLE);
            }
            // Same construction for the Char and Fuli rows; the loop is bounded by cardImagesF but
            // also indexes cardImagesC and both view arrays.
            for (int i = 0; i < ctx.cardImagesF.length; i++) {
                LinearLayout.LayoutParams parms = null;
                if (i == 0) {
                    parms = new LinearLayout.LayoutParams(dpHW, dpHH);
                } else {
                    parms = new LinearLayout.LayoutParams(dpHW, dpHH);
                    parms.leftMargin = -dpHW/2;
                }
                ctx.charCards[i] = new ImageView(ctx.getApplicationContext());
                ctx.fuliCards[i] = new ImageView(ctx.getApplicationContext());

                ctx.charCards[i].setLayoutParams(parms);
                ctx.fuliCards[i].setLayoutParams(parms);

                ctx.charCards[i].setImageResource(ctx.cardImagesC[i]);
                ctx.fuliCards[i].setImageResource(ctx.cardImagesF[i]);

                ctx.charCardLayout.addView(ctx.charCards[i]);
                ctx.fuliCardLayout.addView(ctx.fuliCards[i]);

                ctx.charCards[i].setVisibility(View.VISIBLE);
                ctx.fuliCards[i].setVisibility(View.VISIBLE);
            }
        } else if (layoutId == R.layout.howtoplay2) {
            // Second page: three text-and-pointer pairs, a background frame pulled up behind them,
            // and a title.
            TextView title = (TextView) view.findViewById(R.id.activity_help_ctitle);
            TextView d1 = (TextView) view.findViewById(R.id.d1);
            TextView pd1 = (TextView) view.findViewById(R.id.pd1);
            TextView d2 = (TextView) view.findViewById(R.id.d2);
            TextView pd2 = (TextView) view.findViewById(R.id.pd2);
            TextView d3 = (TextView) view.findViewById(R.id.d3);
            TextView pd3 = (TextView) view.findViewById(R.id.pd3);

            /* === Text sizing === */
            d1.setTypeface(ctx.fontManager.typeface);
            d1.setTextSize(0, ctx.screenScaler.scaleHeight(30));
            d1.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));

            LinearLayout txtLayout = (LinearLayout) view.findViewById(R.id.txt);
            ((LinearLayout.LayoutParams) txtLayout.getLayoutParams()).topMargin = ctx.scaleByDesign(20, 1280, 720);
            LinearLayout txt2 = (LinearLayout) view.findViewById(R.id.txt2);
            ((LinearLayout.LayoutParams) txt2.getLayoutParams()).topMargin = ctx.scaleByDesign(20, 1280, 720);
            // The third text block gets a negative top margin of scaleWidth(85), pulling it
            // upward, while the two blocks above get scaleWidth(20) gaps.
            LinearLayout txt3 = (LinearLayout) view.findViewById(R.id.txt3);
            ((LinearLayout.LayoutParams) txt3.getLayoutParams()).topMargin = -ctx.scaleByDesign(85, 1280, 720);

            /* === First pointer === */
            LinearLayout.LayoutParams pd1Params = (LinearLayout.LayoutParams) pd1.getLayoutParams();
            // Pointer width is computed once and shared by the three pointers; each height and top
            // margin is scaleWidth(21) and scaleWidth(10).
            int dpPw = dw * 19 / 1280;
            pd1Params.height = ctx.scaleByDesign(21, 19, 21);
            pd1Params.width = dpPw;
            pd1Params.topMargin = ctx.scaleByDesign(10, 19, 21);
            pd1Params.rightMargin = dw * 15 / 1280;

            /* === Second text + pointer === */
            d2.setTypeface(ctx.fontManager.typeface);
            d2.setTextSize(0, ctx.screenScaler.scaleHeight(30));
            d2.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));
            LinearLayout.LayoutParams pd2Params = (LinearLayout.LayoutParams) pd2.getLayoutParams();
            pd2Params.height = ctx.scaleByDesign(21, 19, 21);
            pd2Params.width = dpPw;
            pd2Params.topMargin = ctx.scaleByDesign(10, 19, 21);
            pd2Params.rightMargin = dw * 15 / 1280;

            /* === Third text + pointer === */
            d3.setTypeface(ctx.fontManager.typeface);
            d3.setTextSize(0, ctx.screenScaler.scaleHeight(30));
            d3.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));
            LinearLayout.LayoutParams pd3Params = (LinearLayout.LayoutParams) pd3.getLayoutParams();
            pd3Params.height = ctx.scaleByDesign(21, 19, 21);
            pd3Params.width = dpPw;
            pd3Params.topMargin = ctx.scaleByDesign(10, 19, 21);
            pd3Params.rightMargin = dw * 15 / 1280;

            /* === BG card frame === */
            FrameLayout bgFrame = (FrameLayout) view.findViewById(R.id.middle_frame4);
            LinearLayout.LayoutParams bgP = (LinearLayout.LayoutParams) bgFrame.getLayoutParams();
            // The background frame is pulled up by scaleWidth(150) and sized scaleWidth(590) high
            // by 1050 over 1280 of the display width, which is 1575 at 1920.
            bgP.topMargin = -ctx.scaleByDesign(150, 670, 380);
            bgP.height = ctx.scaleByDesign(590, 1050, 590);
            bgP.width = dw * 1050 / 1280;

            /* === Title === */
            title.setTypeface(ctx.fontManager.typeface);
            title.setTextSize(0, ctx.screenScaler.scaleHeight(35));
            title.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));
            LinearLayout.LayoutParams titleP = (LinearLayout.LayoutParams) title.getLayoutParams();
            // Title width is 225 over 1280 of the display width, which is 337 at 1920 after
            // truncation.
            titleP.width = dw * 225 / 1280;
            titleP.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            ((LinearLayout.LayoutParams) title.getLayoutParams()).topMargin = ctx.scaleByDesign(10, 1280, 720);

        } else if (layoutId == R.layout.howtoplay3) {
            // Third page: five text blocks with pointers, a middle frame, a full-width background,
            // and a larger title.
            TextView title = (TextView) view.findViewById(R.id.activity_help_ctitle);
            TextView d1 = (TextView) view.findViewById(R.id.d1);
            TextView pd1 = (TextView) view.findViewById(R.id.pd1);
            TextView d2 = (TextView) view.findViewById(R.id.d2);
            TextView pd2 = (TextView) view.findViewById(R.id.pd2);
            TextView d3 = (TextView) view.findViewById(R.id.d3);
            TextView pd3 = (TextView) view.findViewById(R.id.pd3);
            TextView d4 = (TextView) view.findViewById(R.id.d4);
            TextView pd4 = (TextView) view.findViewById(R.id.pd4);
            TextView d5 = (TextView) view.findViewById(R.id.d5);
            TextView pd5 = (TextView) view.findViewById(R.id.pd5);

            d1.setTypeface(ctx.fontManager.typeface);
            d1.setTextSize(0, ctx.screenScaler.scaleHeight(25));
            d1.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));

            LinearLayout.LayoutParams pd1Params = (LinearLayout.LayoutParams) pd1.getLayoutParams();
            int dpPw = dw * 19 / 1280;
            // Pointer height comes from its width in a 21 to 19 ratio, so its shape depends on the
            // width alone; 28 wide at 1920 gives 588 / 19, truncated to 30.
            int dpPH = dpPw * 21 / 19;
            pd1Params.height = dpPH;
            pd1Params.width = dpPw;
            pd1Params.topMargin = ctx.scaleByDesign(10, 19, 21);
            pd1Params.rightMargin = dw * 15 / 1280;

            ((LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.txt)).getLayoutParams()).topMargin = ctx.scaleByDesign(20, 1280, 720);
            ((LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.txt2)).getLayoutParams()).topMargin = ctx.scaleByDesign(20, 1280, 720);
            ((LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.txt3)).getLayoutParams()).topMargin = -ctx.scaleByDesign(50, 1280, 720);
            ((LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.txt4)).getLayoutParams()).topMargin = ctx.scaleByDesign(0, 1280, 720);
            ((LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.txt5)).getLayoutParams()).topMargin = ctx.scaleByDesign(20, 1280, 720);

            d2.setTypeface(ctx.fontManager.typeface);
            d2.setTextSize(0, ctx.screenScaler.scaleHeight(25));
            d2.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));
            LinearLayout.LayoutParams pd2Params = (LinearLayout.LayoutParams) pd2.getLayoutParams();
            pd2Params.height = dpPH;
            pd2Params.width = dpPw;
            pd2Params.topMargin = ctx.scaleByDesign(10, 19, 21);
            pd2Params.rightMargin = dw * 15 / 1280;

            d3.setTypeface(ctx.fontManager.typeface);
            d3.setTextSize(0, ctx.screenScaler.scaleHeight(25));
            d3.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));
            LinearLayout.LayoutParams pd3Params = (LinearLayout.LayoutParams) pd3.getLayoutParams();
            pd3Params.height = dpPH;
            pd3Params.width = dpPw;
            pd3Params.topMargin = ctx.scaleByDesign(10, 19, 21);
            pd3Params.rightMargin = dw * 15 / 1280;

            d4.setTypeface(ctx.fontManager.typeface);
            d4.setTextSize(0, ctx.screenScaler.scaleHeight(25));
            d4.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));

            d5.setTypeface(ctx.fontManager.typeface);
            d5.setTextSize(0, ctx.screenScaler.scaleHeight(25));
            d5.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));
            LinearLayout.LayoutParams pd4Params = (LinearLayout.LayoutParams) pd4.getLayoutParams();
            pd4Params.height = dpPH;
            pd4Params.width = dpPw;
            pd4Params.topMargin = ctx.scaleByDesign(10, 19, 21);
            pd4Params.rightMargin = dw * 15 / 1280;

            LinearLayout.LayoutParams pd5Params = (LinearLayout.LayoutParams) pd5.getLayoutParams();
            pd5Params.height = dpPH;
            pd5Params.width = dpPw;
            pd5Params.topMargin = ctx.scaleByDesign(10, 19, 21);
            pd5Params.rightMargin = dw * 15 / 1280;

            FrameLayout midFrame = (FrameLayout) view.findViewById(R.id.middle_frame4);
            LinearLayout.LayoutParams midFrameParams = (LinearLayout.LayoutParams) midFrame.getLayoutParams();
            // Middle frame is scaleWidth(220) high and 670 over 1280 of the display width, which
            // is 1005 at 1920.
            midFrameParams.height = ctx.scaleByDesign(220, 670, 220);
            midFrameParams.width = dw * 670 / 1280;

            FrameLayout midBk = (FrameLayout) view.findViewById(R.id.middel_bk);
            FrameLayout.LayoutParams midBkParams = (FrameLayout.LayoutParams) midBk.getLayoutParams();
            midBkParams.height = ctx.scaleByDesign(720, 1280, 720);
            midBkParams.topMargin = ctx.scaleByDesign(50, 1280, 720);
            // dw * 1280 / 1280 is simply the display width; the background is scaleWidth(720)
            // high, centered, and moved down by scaleWidth(50).
            midBkParams.width = dw * 1280 / 1280;
            midBkParams.gravity = Gravity.CENTER;

            title.setTypeface(ctx.fontManager.typeface);
            title.setTextSize(0, ctx.screenScaler.scaleHeight(40));
            title.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));
            LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) title.getLayoutParams();
            // This title is wider than on the other pages (445 over 1280, which is 667 at 1920),
            // and its text is set at scaleHeight(40).
            titleParams.width = dw * 445 / 1280;
            titleParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            ((LinearLayout.LayoutParams) title.getLayoutParams()).topMargin = 20 * dh / 720;

        } else if (layoutId == R.layout.howtoplay4) {
            // Fourth page: two text-and-pointer pairs, a background frame, and a title.
            TextView title = (TextView) view.findViewById(R.id.activity_help_ctitle);
            TextView d1 = (TextView) view.findViewById(R.id.d1);
            TextView pd1 = (TextView) view.findViewById(R.id.pd1);
            TextView d2 = (TextView) view.findViewById(R.id.d2);
            TextView pd2 = (TextView) view.findViewById(R.id.pd2);

            d1.setTypeface(ctx.fontManager.typeface);
            d1.setTextSize(0, ctx.screenScaler.scaleHeight(30));
            d1.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));

            LinearLayout.LayoutParams pd1Params = (LinearLayout.LayoutParams) pd1.getLayoutParams();
            int dpPw = dw * 19 / 1280;
            // The first pointer's height uses the 21 to 19 ratio of its width, while the second
            // pointer's height is scaleWidth(21), so the two pointers can differ when those
            // results disagree.
            int dpPH = dpPw * 21 / 19;
            pd1Params.height = dpPH;
            pd1Params.width = dpPw;
            pd1Params.topMargin = ctx.scaleByDesign(10, 19, 21);
            pd1Params.rightMargin = dw * 15 / 1280;

            ((LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.txt)).getLayoutParams()).topMargin = ctx.scaleByDesign(20, 1280, 720);
            ((LinearLayout.LayoutParams) ((LinearLayout) view.findViewById(R.id.txt2)).getLayoutParams()).topMargin = ctx.scaleByDesign(20, 1280, 720);

            d2.setTypeface(ctx.fontManager.typeface);
            d2.setTextSize(0, ctx.screenScaler.scaleHeight(30));
            d2.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));
            LinearLayout.LayoutParams pd2Params = (LinearLayout.LayoutParams) pd2.getLayoutParams();
            pd2Params.height = ctx.scaleByDesign(21, 19, 21);
            pd2Params.width = dpPw;
            pd2Params.topMargin = ctx.scaleByDesign(10, 19, 21);
            pd2Params.rightMargin = dw * 15 / 1280;

            FrameLayout midFrame = (FrameLayout) view.findViewById(R.id.middle_frame4);
            LinearLayout.LayoutParams midP = (LinearLayout.LayoutParams) midFrame.getLayoutParams();
            // The background frame is pulled up by scaleWidth(240), more than on the second page,
            // and is 1050 over 1280 of the display width wide.
            midP.topMargin = -ctx.scaleByDesign(240, 1050, 590);
            midP.height = ctx.scaleByDesign(590, 1050, 590);
            midP.width = dw * 1050 / 1280;

            title.setTypeface(ctx.fontManager.typeface);
            title.setTextSize(0, ctx.screenScaler.scaleHeight(35));
            title.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));
            LinearLayout.LayoutParams titleP = (LinearLayout.LayoutParams) title.getLayoutParams();
            // Title width is 380 over 1280 of the display width, which is 570 at 1920.
            titleP.width = dw * 380 / 1280;
            titleP.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            ((LinearLayout.LayoutParams) title.getLayoutParams()).topMargin = ctx.scaleByDesign(10, 1280, 720);

        } else if (layoutId == R.layout.howtoplay6) {
            // Last page: a fixed title, six game texts, and the animated play button.
            TextView title = (TextView) view.findViewById(R.id.activity_help_ctitle);
            TextView gt1 = (TextView) view.findViewById(R.id.game_text1);
            TextView gt2 = (TextView) view.findViewById(R.id.game_text2);
            TextView gt3 = (TextView) view.findViewById(R.id.game_text3);
            TextView gt11 = (TextView) view.findViewById(R.id.game_text11);
            TextView gt22 = (TextView) view.findViewById(R.id.game_text22);
            TextView gt111 = (TextView) view.findViewById(R.id.game_text111);
            Button playBtn = (Button) view.findViewById(R.id.play_btn);

            FrameLayout.LayoutParams tP = (FrameLayout.LayoutParams) view.findViewById(R.id.activity_help_ctitle).getLayoutParams();
            tP.topMargin = ctx.screenScaler.scaleWidth(30);
            FrameLayout.LayoutParams lP = (FrameLayout.LayoutParams) view.findViewById(R.id.line31).getLayoutParams();
            lP.topMargin = ctx.screenScaler.scaleWidth(120);
            // The title text is set in code, replacing whatever the layout holds; fonts on this
            // page come from ctx.typeface.
            title.setText("Winner Of Game");
            title.setTypeface(ctx.typeface);
            title.setTextSize(0, ctx.screenScaler.scaleHeight(40));
            title.setPadding(0, 0, 0, ctx.screenScaler.scaleWidth(10));
            gt1.setTypeface(ctx.typeface); gt1.setTextSize(0, ctx.screenScaler.scaleHeight(30));
            gt2.setTypeface(ctx.typeface); gt2.setTextSize(0, ctx.screenScaler.scaleHeight(30));
            gt3.setTypeface(ctx.typeface); gt3.setTextSize(0, ctx.screenScaler.scaleHeight(30));
            gt11.setTypeface(ctx.typeface); gt11.setTextSize(0, ctx.screenScaler.scaleHeight(40));
            gt22.setTypeface(ctx.typeface); gt22.setTextSize(0, ctx.screenScaler.scaleHeight(40));
            gt111.setTypeface(ctx.typeface); gt111.setTextSize(0, ctx.screenScaler.scaleHeight(20));
            playBtn.setTypeface(ctx.typeface); playBtn.setTextSize(0, ctx.screenScaler.scaleHeight(35));

            FrameLayout.LayoutParams helpBkParams = (FrameLayout.LayoutParams) view.findViewById(R.id.help_bk).getLayoutParams();
            FrameLayout.LayoutParams hbP = (FrameLayout.LayoutParams) view.findViewById(R.id.help_bk1).getLayoutParams();
            // Background is scaleWidth(720) high and scaleHeight(1280) wide, anchored to the
            // bottom of its parent.
            hbP.height = ctx.scaleByDesign(720, 1280, 720);
            hbP.width = ctx.screenScaler.scaleHeight(1280);
            hbP.gravity = Gravity.BOTTOM;

            // New parameters replace the title's, so the topMargin set at the start of this branch
            // is discarded. The width follows the same viewportHeight * 400 / 1280 rule as the
            // first page, centered at the top.
            int fullH = GameUtils.viewportHeight * 400 / 1280;
            FrameLayout.LayoutParams titleLP = new FrameLayout.LayoutParams(
                    fullH, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            titleLP.topMargin = ctx.screenScaler.scaleWidth(10);
            title.setLayoutParams(titleLP);

            FrameLayout.LayoutParams l32P = (FrameLayout.LayoutParams) view.findViewById(R.id.line32).getLayoutParams();
            // A plain 10 pixels, not scaled with the screen.
            l32P.rightMargin = 10;

            LinearLayout.LayoutParams pbP = (LinearLayout.LayoutParams) view.findViewById(R.id.play_btn).getLayoutParams();
            pbP.topMargin = ctx.scaleByDesign(30, 200, 10);
            pbP.height = ctx.scaleByDesign(75, 200, 10);
            pbP.width = ctx.screenScaler.scaleHeight(200);
            // Both lookups return the play button's own params object, so these values replace the
            // three above: scaleWidth(30) top margin, scaleWidth(75) high, scaleHeight(225) wide,
            // and centered.
            pbP= (LinearLayout.LayoutParams) playBtn.getLayoutParams();
            pbP.topMargin = ctx.scaleByDesign(30, 225, 10);
            pbP.height = ctx.scaleByDesign(75, 225, 10);
            pbP.width = ctx.screenScaler.scaleHeight(225);
            pbP.gravity = (Gravity.CENTER);

            FrameLayout.LayoutParams gt111P = (FrameLayout.LayoutParams) view.findViewById(R.id.game_text111).getLayoutParams();
            // The small text is placed by margins alone: scaleHeight(780) from the left and
            // scaleWidth(180) from the bottom.
            gt111P.leftMargin = ctx.screenScaler.scaleHeight(780);
            gt111P.bottomMargin = ctx.screenScaler.scaleWidth(180);
            gt111P.topMargin = ctx.screenScaler.scaleWidth(10);

            // Starts the shared buttonAnimation, which onCreate loads before the adapter is
            // attached, so it is ready whenever this page is built.
            playBtn.startAnimation(ctx.buttonAnimation);
            // Click handling is delegated to a listener that receives this activity and the
            // button.
            playBtn.setOnClickListener(new LearnToPlayButtonClick(ctx, playBtn));
        }
    }

    /* Scales by the first value only; the design dimensions are not used. */
    public int scaleByDesign(int designPx, int dw, int dh) {
        // For example, scaleByDesign(21, 19, 21) returns exactly screenScaler.scaleWidth(21).
        return screenScaler.scaleWidth(designPx);
    }

    /**
     * Sets full screen, creates the shared helpers, and sizes the fixed controls. The adapter and
     * the touch and page listeners are attached last, after every field the pages read during
     * sizing has been set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar for this
        // window.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_how_to_play);

        soundManager = SoundEffects.getInstance(getApplicationContext());
        // fontManager must exist before the adapter is attached, because every page reads its
        // typeface while being sized.
        fontManager = new FontHolder(getAssets());
        int screenW = GameUtils.displayWidth;
        int screenH = GameUtils.viewportHeight;

        Animation heartAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hearbeat);
        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.hearbeat_btn);
        Animation handAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.handpointer);
        typeface = fontManager.typeface;
        Animation alphaAnim = AnimationUtils.loadAnimation(this, R.anim.alpha_anim);
        closeButton = (ImageView) findViewById(R.id.activity_help_closebtn);
        viewPager = (ViewPager) findViewById(R.id.activity_help_pager);

        // A launch without this extra reads false, so the close button shows and the back key
        // closes the screen.
        isFirstTime = getIntent().getBooleanExtra("isFirstTime", false);
        getIntent().getBooleanExtra("isFromTable", false);
        String playData = getIntent().getStringExtra("playcheck");

        FormatSettings game = gameData;

        prevArrow = (ImageView) findViewById(R.id.prevarrow);
        nextArrow = (ImageView) findViewById(R.id.nextarrow);

        prevArrow.setOnClickListener(this);
        nextArrow.setOnClickListener(this);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; the close button is hidden, though it keeps
        // its space, only on a first-time launch.
        closeButton.setVisibility(4);

        if (!isFirstTime) closeButton.setVisibility(0);

        closeButton.setOnClickListener(this);

        FrameLayout.LayoutParams bkParams = (FrameLayout.LayoutParams) findViewById(R.id.help_bk).getLayoutParams();

        FrameLayout.LayoutParams prevParams = (FrameLayout.LayoutParams) findViewById(R.id.prevarrow).getLayoutParams();
        // Arrow and close button sizes mix scaleHeight and scaleWidth; the close button is square
        // at scaleHeight(81).
        prevParams.width = screenScaler.scaleHeight(50);
        prevParams.height = screenScaler.scaleWidth(120);
        prevParams.leftMargin = screenScaler.scaleHeight(10);

        FrameLayout.LayoutParams nextParams = (FrameLayout.LayoutParams) findViewById(R.id.nextarrow).getLayoutParams();
        nextParams.width = screenScaler.scaleHeight(50);
        nextParams.height = screenScaler.scaleWidth(120);
        nextParams.leftMargin = screenScaler.scaleHeight(10);

        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams) findViewById(R.id.activity_help_closebtn).getLayoutParams();
        closeParams.width = screenScaler.scaleHeight(81);
        closeParams.height = screenScaler.scaleHeight(81);
        closeParams.topMargin = screenScaler.scaleWidth(20);
        closeParams.rightMargin = screenScaler.scaleHeight(20);

        FrameLayout.LayoutParams pagerParams = (FrameLayout.LayoutParams) findViewById(R.id.activity_help_pager).getLayoutParams();
        // The pager is scaleWidth(720) high and scaleHeight(1280) wide.
        pagerParams.height = screenScaler.scaleWidth(720);
        pagerParams.width = screenScaler.scaleHeight(1280);
        // The back arrow starts hidden because the pager opens on page 0, where there is no
        // earlier page.
        prevArrow.setVisibility(4);
        viewPager.setAdapter(new HelpPagerAdapter(null));
        // Touch and page-change handling are delegated to listeners that receive this activity.
        viewPager.setOnTouchListener(new LearnTouchBlocker(this));
        viewPager.setOnPageChangeListener(new LearnPagerListener(this));
        viewPager.setCurrentItem(0, true);
    }

    /**
     * Returns the current page plus offset with no bounds check. On page 0, an offset of -1 gives
     * -1, which ViewPager.setCurrentItem clamps to the first page.
     */
    public final int getTargetPage(int offset) {
        return this.viewPager.getCurrentItem() + offset;
    }

    /**
     * Sets the threshold from the stored amount's range, then opens a game when the
     * amount reaches it; otherwise notifies the dashboard. Closes this screen either way.
     */
    public void advanceOnScore(int i) {
        // Ranges are half-open and checked in order, so exactly one branch applies for amounts of
        // 100 or more. Below 100 none matches and pendingBets keeps its earlier value. For
        // example, 1200 falls in the 500 to 1499 range and sets 200.
        if (gameData.lastUpdate >= 100 && gameData.lastUpdate < 500) {
            gameData.pendingBets = 100;
        } else if (gameData.lastUpdate >= 500 && gameData.lastUpdate < 1500) {
            gameData.pendingBets = 200;
        } else if (gameData.lastUpdate >= 1500 && gameData.lastUpdate < 5000) {
            gameData.pendingBets = 500;
        } else if (gameData.lastUpdate >= 5000 && gameData.lastUpdate < 25000) {
            gameData.pendingBets = 1000;
        } else if (gameData.lastUpdate >= 25000 && gameData.lastUpdate < 50000) {
            gameData.pendingBets = 2000;
        } else if (gameData.lastUpdate >= 50000 && gameData.lastUpdate < 100000) {
            gameData.pendingBets = 5000;
        } else if (gameData.lastUpdate >= 100000 && gameData.lastUpdate < 250000) {
            gameData.pendingBets = 10000;
        } else if (gameData.lastUpdate >= 250000 && gameData.lastUpdate < 1000000) {
            gameData.pendingBets = 50000;
        } else if (gameData.lastUpdate >= 1000000 && gameData.lastUpdate < 5000000) {
            gameData.pendingBets = 100000;
        } else if (gameData.lastUpdate >= 5000000) {
            gameData.pendingBets = 500000;
        }

        // Each range's threshold is no larger than its lower bound, so any amount of 100 or more
        // always takes the launch branch. Only an amount below 100 can reach the dashboard branch,
        // and only if the earlier pendingBets exceeds it.
        if (gameData.lastUpdate >= gameData.pendingBets) {
            Intent intent = new Intent(getApplicationContext(), Playing_Activity.class);
            // Starts the playing screen with mode 235, then finishes this screen so it leaves the
            // back stack.
            intent.putExtra("mode", 235);
            startActivity(intent);
            finish();
        } else {
            // The message goes out only when the dashboard's static handler is set; this screen
            // finishes either way.
            if (TalsavoDashBoard.handler != null) {
                Message msg = new Message();
                msg.what = 1065;
                TalsavoDashBoard.handler.sendMessage(msg);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // On a first-time launch the back key does nothing, since neither super nor finish is
        // called. Otherwise the screen closes with the activity_gone exit animation.
        if (!isFirstTime) {
            finish();
            overridePendingTransition(R.anim.none, R.anim.activity_gone);
        }
    }

    @Override
    public void onClick(View v) {
        // Arrows move one page with smooth scrolling; the target index is logged, then recomputed
        // for the move.
        if (v == prevArrow) {
            soundManager.playButtonClick();
            System.out.println(DebugLog.log("pre-next btn =======================   pre    ").append(getTargetPage(-1)).toString());
            viewPager.setCurrentItem(getTargetPage(-1), true);
        } else if (v == nextArrow) {
            soundManager.playButtonClick();
            System.out.println(DebugLog.log("pre-next btn =======================   next    ").append(getTargetPage(1)).toString());
            viewPager.setCurrentItem(getTargetPage(1), true);
        } else if (v == closeButton) {
            soundManager.playButtonClick();
            viewPager.getCurrentItem();
            finish();
            // Finishes and slides this screen out to the right; 0 means no enter animation for the
            // screen underneath.
            overridePendingTransition(0, android.R.anim.slide_out_right);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any animation on the arrows as the screen is destroyed.
        prevArrow.clearAnimation();
        nextArrow.clearAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Shows a rating popup with five star rows and sends the user either to the app's store page or to
 * an email client, depending on which row was picked. onCreate looks up every view, applies bold
 * text and scaled sizes, and makes the activity the single click listener for the close button,
 * the five rows, and the submit and feedback buttons. onClick does all the work after that. Two
 * booleans carry state between clicks: a row click sets ratingSelected and sets rateOnStore (true
 * for three to five stars, false for one or two), and submit reads both. Close and back always end
 * the activity; submit ends it only once a row has been chosen, and feedback always does, each
 * recording the outcome through PreferenceManager counters.
 */
package com.talsavo.doteenpanch;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.game.BaseActivity;
import app.game.GameUtils;
import app.game.SoundEffects;

/**
 * One OnClickListener serves every clickable view, and onClick tells them apart by comparing
 * references with the fields below, so those fields must hold the same instances that had the
 * listener set.
 */
public class TalsavoRateUs extends BaseActivity implements View.OnClickListener {

	/**
	 * onClick compares a clicked view against these three buttons, so reassigning them after
	 * onCreate would stop their branches from matching.
	 */
	public Button closeButton, submitButton, feedbackButton;
	public TextView textFive, textFour, textThree, textTwo, textOne,
			rateUsText, titleText;

	/**
	 * Base value for scaleToScreen. onCreate fills it from GameUtils.displayWidth before the first
	 * scaleToScreen call; until then it is 0, and any scaled result would be 0.
	 */
	public int screenHeight;
	/**
	 * Each row shows as many filled icons as its star count. onClick makes only the chosen row's
	 * icons VISIBLE and hides every other row's icons, so at most one row looks filled at a time.
	 */
	public ImageView fiveStarIcon1, fiveStarIcon2, fiveStarIcon3,
			fiveStarIcon4, fiveStarIcon5;
	public ImageView fourStarIcon1, fourStarIcon2, fourStarIcon3,
			fourStarIcon4;
	public ImageView threeStarIcon1, threeStarIcon2, threeStarIcon3;
	public ImageView twoStarIcon1, twoStarIcon2;
	public ImageView oneStarIcon;
	/**
	 * The rows themselves, not the icons inside them, get the click listener; onClick matches on
	 * these layouts.
	 */
	public LinearLayout fiveStarLayout, fourStarLayout, threeStarLayout,
            twoStarLayout, oneStarLayout;

    /**
     * Assigned in onCreate only to set the popup's top padding.
     */
    public FrameLayout popupFrame;
	/**
	 * Picks the submit path: true after a five, four or three star row (store page), false after a
	 * two or one star row or before any choice (email). Only row clicks change it.
	 */
	public boolean rateOnStore = false;
	/**
	 * Stays false until a row is clicked, and while false submit returns without doing anything.
	 * No code in this class sets it back to false.
	 */
	public boolean ratingSelected = false;

	/**
	 * Shared GameUtils instance that supplies the typeface and the scaleHeight, scaleWidth and
	 * scaleHeightFloat conversions used in onCreate.
	 */
	public GameUtils scaler = GameUtils.getInstance();
	/**
	 * Only used here to play the button click sound, taken from the application context in
	 * onCreate.
	 */
	public SoundEffects adManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The BaseActivity setup runs before the layout is inflated.
		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById below, or those lookups return null
		// and the setOnClickListener calls throw.
		setContentView(R.layout.activity_rateus);
        // Must come before the first scaleToScreen call further down, since that method reads this
        // field.
        screenHeight = GameUtils.displayWidth;
        int screenWidth = GameUtils.viewportHeight;

        // Looked up from the application context, not the activity, so the instance is not tied to
        // this activity.
        adManager = SoundEffects.getInstance(getApplicationContext());

		// Each cast assumes the view with that id in activity_rateus is of that type; a mismatch
		// throws ClassCastException here.
		titleText = (TextView) findViewById(R.id.tv_tittle);
		closeButton = (Button) findViewById(R.id.btn_close);
		ImageView imageLine = (ImageView) findViewById(R.id.line);
		// The close button is wired straight away; every other listener is attached once its view
		// has been looked up.
		closeButton.setOnClickListener(this);

		rateUsText = (TextView) findViewById(R.id.tv_rateus_text);
		textFive = (TextView) findViewById(R.id.tv_text5);
		textFour = (TextView) findViewById(R.id.tv_text4);
		textThree = (TextView) findViewById(R.id.tv_text3);
		textTwo = (TextView) findViewById(R.id.tv_text2);
		textOne = (TextView) findViewById(R.id.tv_text1);

		fiveStarIcon1 = (ImageView) findViewById(R.id.iv_star_one_five);
		fiveStarIcon2 = (ImageView) findViewById(R.id.iv_star_two_five);
		fiveStarIcon3 = (ImageView) findViewById(R.id.iv_star_three_five);
		fiveStarIcon4 = (ImageView) findViewById(R.id.iv_star_four_five);
		fiveStarIcon5 = (ImageView) findViewById(R.id.iv_star_five_five);

		fourStarIcon1 = (ImageView) findViewById(R.id.iv_star_one_four);
		fourStarIcon2 = (ImageView) findViewById(R.id.iv_star_two_four);
		fourStarIcon3 = (ImageView) findViewById(R.id.iv_star_three_four);
		fourStarIcon4 = (ImageView) findViewById(R.id.iv_star_four_four);

		threeStarIcon1 = (ImageView) findViewById(R.id.iv_star_one_three);
		threeStarIcon2 = (ImageView) findViewById(R.id.iv_star_two_three);
		threeStarIcon3 = (ImageView) findViewById(R.id.iv_star_three_three);

		twoStarIcon1 = (ImageView) findViewById(R.id.iv_star_one_two);
		twoStarIcon2 = (ImageView) findViewById(R.id.iv_star_two_two);

		oneStarIcon = (ImageView) findViewById(R.id.iv_star_one_one);

		fiveStarLayout = (LinearLayout) findViewById(R.id.lnr_five_star);
		fourStarLayout = (LinearLayout) findViewById(R.id.lnr_four_star);
		threeStarLayout = (LinearLayout) findViewById(R.id.lnr_three_star);
		twoStarLayout = (LinearLayout) findViewById(R.id.lnr_two_star);
		oneStarLayout = (LinearLayout) findViewById(R.id.lnr_one_star);

		// The five row layouts receive the clicks that pick a rating; onClick matches on these
		// references.
		fiveStarLayout.setOnClickListener(this);
		fourStarLayout.setOnClickListener(this);
		threeStarLayout.setOnClickListener(this);
		twoStarLayout.setOnClickListener(this);
		oneStarLayout.setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.btn_submit);
		feedbackButton = (Button) findViewById(R.id.btn_feedback);
		// Submit and feedback go to the same onClick, which decides between store, email or
		// nothing from the two flags.
		submitButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);

        // COMPLEX_UNIT_PX makes the float from scaleHeightFloat a raw pixel size rather than sp,
        // so the system font-size setting does not enlarge it further.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleHeightFloat(40));
        // Each text view and button gets the shared GameUtils typeface in bold.
        titleText.setTypeface(scaler.typeface,Typeface.BOLD);

        rateUsText.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleHeightFloat(28));
        rateUsText.setTypeface(scaler.typeface,Typeface.BOLD);

        textFive.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleHeightFloat(32));
        textFive.setTypeface(scaler.typeface,Typeface.BOLD);
        textFour.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleHeightFloat(32));
        textFour.setTypeface(scaler.typeface,Typeface.BOLD);
        textThree.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleHeightFloat(32));
        textThree.setTypeface(scaler.typeface,Typeface.BOLD);
        textTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleHeightFloat(32));
        textTwo.setTypeface(scaler.typeface,Typeface.BOLD);
        textOne.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleHeightFloat(32));
        textOne.setTypeface(scaler.typeface,Typeface.BOLD);

        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleHeightFloat(32));
        feedbackButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,scaler.scaleHeightFloat(32));
        submitButton.setTypeface(scaler.typeface,Typeface.BOLD);
        feedbackButton.setTypeface(scaler.typeface,Typeface.BOLD);

        // Popup size in layout units: the width goes through scaler.scaleHeight and the height
        // through scaleToScreen. For example, with screenHeight 1080 the height is 1080*644/720 =
        // 966 pixels.
        int INITIAL_WIDTH=664;
        int INITIAL_HEIGHT=644;
        int initialFrameWidth = scaler.scaleHeight(INITIAL_WIDTH);
        int initialFrameHeight = scaleToScreen(INITIAL_HEIGHT);
        // The LayoutParams objects are changed in place without setLayoutParams. That works
        // because onCreate runs before the first layout pass, which reads these values. The cast
        // needs frm_popup's parent to be a FrameLayout.
        FrameLayout.LayoutParams initialFrameParams = (FrameLayout.LayoutParams) this.findViewById(R.id.frm_popup).getLayoutParams();
        initialFrameParams.width = initialFrameWidth;
        initialFrameParams.height = initialFrameHeight;

        popupFrame= (FrameLayout) this.findViewById(R.id.frm_popup);
        // Only the top edge is padded, pushing the popup's content down inside the frame.
        popupFrame.setPadding(0,scaler.scaleWidth(50),0,0);

        FrameLayout.LayoutParams titleTextParams = (FrameLayout.LayoutParams) titleText.getLayoutParams();
        // Only the title's height is changed here; its width stays as the layout set it.
        titleTextParams.height = scaleToScreen(78);

        int INITIAL_icon_WIDTH=70;
        int initialiconWidth = scaler.scaleHeight(INITIAL_icon_WIDTH);
        FrameLayout.LayoutParams closeIconParams = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
        closeIconParams.height = scaleToScreen(70);
        closeIconParams.width = initialiconWidth;
        // Gravity pins the close button to the frame's top right corner, and the top margin moves
        // it down from that edge.
        closeIconParams.gravity = Gravity.RIGHT|Gravity.TOP;
        closeIconParams.topMargin=scaleToScreen(40);
        closeIconParams.leftMargin=scaler.scaleHeight(50);

        // Width goes through scaler.scaleHeight, and only the width and top margin of lnr_middle
        // are applied below.
        int INITIAL_middle_WIDTH=805;
        int INITIAL_middle_HEIGHT=388;
        int initial_middle_Width = scaler.scaleHeight(INITIAL_middle_WIDTH);
        int initial_middle_Height = scaleToScreen(INITIAL_middle_HEIGHT);

        FrameLayout.LayoutParams frm_middle = (FrameLayout.LayoutParams) this.findViewById(R.id.lnr_middle).getLayoutParams();
        frm_middle.width = initial_middle_Width;
        // Top margin inside the popup frame, scaled the same way as the popup height: with
        // screenHeight 720 it is 108 pixels.
        frm_middle.topMargin=scaleToScreen(108);

        int INITIAL_line_WIDTH=564;
        int INITIAL_line_HEIGHT=3;

        // The divider is 3 units tall, and integer division truncates it: with screenHeight 1080
        // it becomes 3240/720 = 4 pixels, and with 480 it becomes 1440/720 = 2.
        FrameLayout.LayoutParams line_param = (FrameLayout.LayoutParams) this.findViewById(R.id.line).getLayoutParams();
        line_param.height = scaleToScreen(INITIAL_line_HEIGHT);
        line_param.width = scaler.scaleHeight(INITIAL_line_WIDTH);
        line_param.topMargin=scaleToScreen(70);

        // Computed once and used as the top margin of the rate-us text just below.
        int initial_text_title_topMargin=scaleToScreen(10);

        LinearLayout.LayoutParams rateUsText_Param = (LinearLayout.LayoutParams) rateUsText.getLayoutParams();
        rateUsText_Param.topMargin=initial_text_title_topMargin;

                    // Size of the container holding the five star rows, plus its gap below the
                    // rate-us text.
                    int INITIAL_star_list_WIDTH=550;
                    int INITIAL_star_list_HEIGHT=300;
                    int initialstar_listWidth = scaler.scaleHeight(INITIAL_star_list_WIDTH);
                    int initialstar_listHeight = scaleToScreen(INITIAL_star_list_HEIGHT);

                    LinearLayout.LayoutParams lnr_star_list_param = (LinearLayout.LayoutParams) this.findViewById(R.id.lnr_star_list).getLayoutParams();
                    lnr_star_list_param.width = initialstar_listWidth;
                    lnr_star_list_param.height = initialstar_listHeight;
                    lnr_star_list_param.topMargin=scaleToScreen(15);

            ((LinearLayout.LayoutParams) this.findViewById(R.id.lnr_five_star).getLayoutParams()).height = scaleToScreen(60);
            ((LinearLayout.LayoutParams) this.findViewById(R.id.lnr_four_star).getLayoutParams()).height = scaleToScreen(60);
            ((LinearLayout.LayoutParams) this.findViewById(R.id.lnr_three_star).getLayoutParams()).height = scaleToScreen(60);
            ((LinearLayout.LayoutParams) this.findViewById(R.id.lnr_two_star).getLayoutParams()).height = scaleToScreen(60);
            ((LinearLayout.LayoutParams) this.findViewById(R.id.lnr_one_star).getLayoutParams()).height = scaleToScreen(60);

            // One shared width for the five row labels, so the star areas after them line up in a
            // column.
            int INITIAL_star_list_text_width=198;
            int initialstar_list_textWidth = scaler.scaleHeight(INITIAL_star_list_text_width);

            ((LinearLayout.LayoutParams) this.findViewById(R.id.tv_text5).getLayoutParams()).width = initialstar_list_textWidth;
            ((LinearLayout.LayoutParams) this.findViewById(R.id.tv_text4).getLayoutParams()).width = initialstar_list_textWidth;
            ((LinearLayout.LayoutParams) this.findViewById(R.id.tv_text3).getLayoutParams()).width = initialstar_list_textWidth;
            ((LinearLayout.LayoutParams) this.findViewById(R.id.tv_text2).getLayoutParams()).width = initialstar_list_textWidth;
            ((LinearLayout.LayoutParams) this.findViewById(R.id.tv_text1).getLayoutParams()).width = initialstar_list_textWidth;


            // Height shared by the five row backgrounds; with screenHeight 720 it stays 56 pixels.
            int INITIAL_star_bg_list_height=56;
            int star_list_bg_height = scaleToScreen(INITIAL_star_bg_list_height);


            // Background widths go 352, 283, 208, 146 and 77 from the five star row down,
            // narrowing as the star count drops.
            int INITIAL_lnr_five_start_bg_WIDTH=352;
            int lnr_five_start_bgWidth = scaler.scaleHeight(INITIAL_lnr_five_start_bg_WIDTH);

            LinearLayout.LayoutParams lnr_five_start_bg_param = (LinearLayout.LayoutParams) this.findViewById(R.id.lnr_five_start_bg).getLayoutParams();
            lnr_five_start_bg_param.height = star_list_bg_height;
            lnr_five_start_bg_param.width = lnr_five_start_bgWidth;

            int INITIAL_lnr_four_start_bg_WIDTH=283;
            int lnr_four_start_bgWidth = scaler.scaleHeight(INITIAL_lnr_four_start_bg_WIDTH);

            LinearLayout.LayoutParams lnr_four_start_bg_param = (LinearLayout.LayoutParams) this.findViewById(R.id.lnr_four_start_bg).getLayoutParams();
            lnr_four_start_bg_param.height = star_list_bg_height;
            lnr_four_start_bg_param.width = lnr_four_start_bgWidth;

            int INITIAL_lnr_three_start_bg_WIDTH=208;
            int lnr_three_start_bgWidth = scaler.scaleHeight(INITIAL_lnr_three_start_bg_WIDTH);

            LinearLayout.LayoutParams lnr_three_start_bg_param = (LinearLayout.LayoutParams) this.findViewById(R.id.lnr_three_start_bg).getLayoutParams();
            lnr_three_start_bg_param.height = star_list_bg_height;
            lnr_three_start_bg_param.width = lnr_three_start_bgWidth;

            int INITIAL_lnr_two_start_bg_WIDTH=146;
            int lnr_two_start_bgWidth = scaler.scaleHeight(INITIAL_lnr_two_start_bg_WIDTH);

            LinearLayout.LayoutParams lnr_two_start_bg_param = (LinearLayout.LayoutParams) this.findViewById(R.id.lnr_two_start_bg).getLayoutParams();
            lnr_two_start_bg_param.height = star_list_bg_height;
            lnr_two_start_bg_param.width = lnr_two_start_bgWidth;

            int INITIAL_lnr_one_start_bg_WIDTH=77;
            int lnr_one_start_bgWidth = scaler.scaleHeight(INITIAL_lnr_one_start_bg_WIDTH);

            LinearLayout.LayoutParams lnr_one_start_bg_param = (LinearLayout.LayoutParams) this.findViewById(R.id.lnr_one_start_bg).getLayoutParams();
            lnr_one_start_bg_param.height = star_list_bg_height;
            lnr_one_start_bg_param.width = lnr_one_start_bgWidth;


        // Size of each empty-star slot inside the row backgrounds, reused for all fifteen slots
        // below.
        int INITIAL_star_list_icon_bg_height=37;
        int star_list_icon_bg_height = scaleToScreen(INITIAL_star_list_icon_bg_height);

        int INITIAL_star_list_icon_bg_WIDTH=38;
        int star_list_icon_bgWidth = scaler.scaleHeight(INITIAL_star_list_icon_bg_WIDTH);
        //==================================five star================================================
        LinearLayout.LayoutParams star_bg_one_five_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_one_five).getLayoutParams();
        star_bg_one_five_param.height = star_list_icon_bg_height;
        star_bg_one_five_param.width = star_list_icon_bgWidth;
        // The first slot in each row gets a left margin of 20 and every later slot 30, so slots
        // sit at the same offsets in every row.
        star_bg_one_five_param.leftMargin=scaler.scaleHeight(20);

        LinearLayout.LayoutParams star_bg_two_five_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_two_five).getLayoutParams();
        star_bg_two_five_param.height = star_list_icon_bg_height;
        star_bg_two_five_param.width = star_list_icon_bgWidth;
        // Second slot of the five star row; slots three to five repeat the same size and 30
        // margin.
        star_bg_two_five_param.leftMargin=scaler.scaleHeight(30);

        LinearLayout.LayoutParams star_bg_three_five_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_three_five).getLayoutParams();
        star_bg_three_five_param.height = star_list_icon_bg_height;
        star_bg_three_five_param.width = star_list_icon_bgWidth;
        star_bg_three_five_param.leftMargin=scaler.scaleHeight(30);

        LinearLayout.LayoutParams star_bg_four_five_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_four_five).getLayoutParams();
        star_bg_four_five_param.height = star_list_icon_bg_height;
        star_bg_four_five_param.width = star_list_icon_bgWidth;
        star_bg_four_five_param.leftMargin=scaler.scaleHeight(30);

        LinearLayout.LayoutParams star_bg_five_five_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_five_five).getLayoutParams();
        star_bg_five_five_param.height = star_list_icon_bg_height;
        star_bg_five_five_param.width = star_list_icon_bgWidth;
        star_bg_five_five_param.leftMargin=scaler.scaleHeight(30);

        //==================================Four star================================================
        LinearLayout.LayoutParams star_bg_one_four_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_one_four).getLayoutParams();
        star_bg_one_four_param.height = star_list_icon_bg_height;
        star_bg_one_four_param.width = star_list_icon_bgWidth;
        // The four star row starts with the same 20 margin as the five star row, so its slots line
        // up under those above.
        star_bg_one_four_param.leftMargin=scaler.scaleHeight(20);

        LinearLayout.LayoutParams star_bg_two_four_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_two_four).getLayoutParams();
        star_bg_two_four_param.height = star_list_icon_bg_height;
        star_bg_two_four_param.width = star_list_icon_bgWidth;
        star_bg_two_four_param.leftMargin=scaler.scaleHeight(30);

        LinearLayout.LayoutParams star_bg_three_four_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_three_four).getLayoutParams();
        star_bg_three_four_param.height = star_list_icon_bg_height;
        star_bg_three_four_param.width = star_list_icon_bgWidth;
        star_bg_three_four_param.leftMargin=scaler.scaleHeight(30);

        LinearLayout.LayoutParams star_bg_four_four_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_four_four).getLayoutParams();
        star_bg_four_four_param.height = star_list_icon_bg_height;
        star_bg_four_four_param.width = star_list_icon_bgWidth;
        star_bg_four_four_param.leftMargin=scaler.scaleHeight(30);

        //==================================three star================================================
        LinearLayout.LayoutParams star_bg_one_three_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_one_three).getLayoutParams();
        star_bg_one_three_param.height = star_list_icon_bg_height;
        star_bg_one_three_param.width = star_list_icon_bgWidth;
        // The three star row follows the same 20-then-30 margin pattern.
        star_bg_one_three_param.leftMargin=scaler.scaleHeight(20);

        LinearLayout.LayoutParams star_bg_two_three_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_two_three).getLayoutParams();
        star_bg_two_three_param.height = star_list_icon_bg_height;
        star_bg_two_three_param.width = star_list_icon_bgWidth;
        star_bg_two_three_param.leftMargin=scaler.scaleHeight(30);

        LinearLayout.LayoutParams star_bg_three_three_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_three_three).getLayoutParams();
        star_bg_three_three_param.height = star_list_icon_bg_height;
        star_bg_three_three_param.width = star_list_icon_bgWidth;
        star_bg_three_three_param.leftMargin=scaler.scaleHeight(30);

        //==================================two star================================================
        LinearLayout.LayoutParams star_bg_one_two_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_one_two).getLayoutParams();
        star_bg_one_two_param.height = star_list_icon_bg_height;
        star_bg_one_two_param.width = star_list_icon_bgWidth;
        // The two star row uses the same first-slot margin.
        star_bg_one_two_param.leftMargin=scaler.scaleHeight(20);

        LinearLayout.LayoutParams star_bg_two_two_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_two_two).getLayoutParams();
        star_bg_two_two_param.height = star_list_icon_bg_height;
        star_bg_two_two_param.width = star_list_icon_bgWidth;
        star_bg_two_two_param.leftMargin=scaler.scaleHeight(30);

        //==================================one star================================================
        LinearLayout.LayoutParams star_bg_one_one_param = (LinearLayout.LayoutParams) this.findViewById(R.id.iv_star_bg_one_one).getLayoutParams();
        star_bg_one_one_param.height = star_list_icon_bg_height;
        star_bg_one_one_param.width = star_list_icon_bgWidth;
        // The one star row has a single slot, so only the 20 margin applies.
        star_bg_one_one_param.leftMargin=scaler.scaleHeight(20);

        // Filled icons are 34 by 33 units against the 38 by 37 empty slots, and their FrameLayout
        // params cast means each filled icon's parent is a FrameLayout.
        int INITIAL_star_list_icon_WIDTH=34;
        int INITIAL_star_list_icon_HEIGHT=33;
        int initialstar_list_iconWidth = scaler.scaleHeight(INITIAL_star_list_icon_WIDTH);
        int initialstar_list_iconHeight = scaleToScreen(INITIAL_star_list_icon_HEIGHT);

        //==================================five star================================================
        FrameLayout.LayoutParams star_one_five_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_one_five).getLayoutParams();
        // All five filled icons of the top row get their params fetched first, then sized together
        // in one chained assignment.
        FrameLayout.LayoutParams star_two_five_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_two_five).getLayoutParams();
        FrameLayout.LayoutParams star_three_five_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_three_five).getLayoutParams();
        FrameLayout.LayoutParams star_four_five_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_four_five).getLayoutParams();
        FrameLayout.LayoutParams star_five_five_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_five_five).getLayoutParams();

        // Java assignment chains run right to left, so every params object in the chain gets the
        // same height value.
        star_one_five_param.height=star_two_five_param.height=star_three_five_param.height=star_four_five_param.height=star_five_five_param.height=initialstar_list_iconHeight;
        star_one_five_param.width=star_two_five_param.width=star_three_five_param.width=star_four_five_param.width=star_five_five_param.width=initialstar_list_iconWidth;
        //==================================Four star================================================
        FrameLayout.LayoutParams star_one_four_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_one_four).getLayoutParams();
        FrameLayout.LayoutParams star_two_four_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_two_four).getLayoutParams();
        FrameLayout.LayoutParams star_three_four_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_three_four).getLayoutParams();
        FrameLayout.LayoutParams star_four_four_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_four_four).getLayoutParams();

        // Same chained sizing for the four star row's filled icons.
        star_one_four_param.height= star_two_four_param.height= star_three_four_param.height= star_four_four_param.height=initialstar_list_iconHeight;
        star_one_four_param.width= star_two_four_param.width= star_three_four_param.width= star_four_four_param.width=initialstar_list_iconWidth;

        //==================================three star================================================
        FrameLayout.LayoutParams star_one_three_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_one_three).getLayoutParams();
        FrameLayout.LayoutParams star_two_three_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_two_three).getLayoutParams();
        FrameLayout.LayoutParams star_three_three_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_three_three).getLayoutParams();

        // Same chained sizing for the three star row.
        star_one_three_param.height= star_two_three_param.height= star_three_three_param.height=initialstar_list_iconHeight;
        star_one_three_param.width= star_two_three_param.width= star_three_three_param.width=initialstar_list_iconWidth;

        //==================================two star================================================
        FrameLayout.LayoutParams star_one_two_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_one_two).getLayoutParams();
        FrameLayout.LayoutParams star_two_two_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_two_two).getLayoutParams();

        // Same chained sizing for the two star row.
        star_one_two_param.height= star_two_two_param.height=initialstar_list_iconHeight;
        star_one_two_param.width= star_two_two_param.width=initialstar_list_iconWidth;

        //==================================one star================================================
        FrameLayout.LayoutParams star_one_one_param = (FrameLayout.LayoutParams) this.findViewById(R.id.iv_star_one_one).getLayoutParams();
        // The one star row has a single filled icon, sized on its own.
        star_one_one_param.height=initialstar_list_iconHeight;
        star_one_one_param.width=initialstar_list_iconWidth;



                        // Submit and feedback use identical sizes, width through
                        // scaler.scaleHeight and height through scaleToScreen; with screenHeight
                        // 1080 the height is 1080*70/720 = 105.
                        int INITIAL_btn_submit_WIDTH=180;
                        int INITIAL_btn_submit_HEIGHT=70;
                        int btn_submitWidth = scaler.scaleHeight(INITIAL_btn_submit_WIDTH);
                        int btn_submitHeight = scaleToScreen(INITIAL_btn_submit_HEIGHT);

                        LinearLayout.LayoutParams btn_submit_param = (LinearLayout.LayoutParams) submitButton.getLayoutParams();
                        btn_submit_param.width = btn_submitWidth;
                        btn_submit_param.height = btn_submitHeight;
                        btn_submit_param.topMargin=scaleToScreen(30);

                        int INITIAL_btn_feedback_WIDTH=180;
                        int INITIAL_btn_feedback_HEIGHT=70;
                        int btn_feedbackWidth = scaler.scaleHeight(INITIAL_btn_feedback_WIDTH);
                        int btn_feedbackHeight = scaleToScreen(INITIAL_btn_feedback_HEIGHT);

                        LinearLayout.LayoutParams btn_feedback_param = (LinearLayout.LayoutParams) feedbackButton.getLayoutParams();
                        btn_feedback_param.width = btn_feedbackWidth;
                        btn_feedback_param.height = btn_feedbackHeight;
                        btn_feedback_param.topMargin=scaleToScreen(30);
                        // Only the feedback button gets a right margin, and it is scaled with
                        // scaleToScreen rather than scaler.scaleHeight.
                        btn_feedback_param.rightMargin=scaleToScreen(30);

                        LinearLayout.LayoutParams lnr_param = (LinearLayout.LayoutParams) this.findViewById(R.id.lnr_btn).getLayoutParams();
                        // Gap between the star list and the row of buttons.
                        lnr_param.topMargin=scaleToScreen(15);

	}

	/**
	 * Scales a length from a 720-unit base to screenHeight. It multiplies before dividing so
	 * truncation happens once at the end: with screenHeight 1000 and 37 it returns 37000/720 = 51.
	 * The product stays far below int overflow for the inputs used here.
	 */
	public final int scaleToScreen(int INITIAL_HEIGHT) {
		return ((screenHeight*INITIAL_HEIGHT)/720);
	}

	/**
	 * Dispatches by reference. Close exits, a row click updates the icons and flags, submit acts
	 * on the flags, and feedback always opens email. Row clicks for five to two stars fall through
	 * to the shared lines after the if chain, while the other branches return first.
	 */
	@Override
	public void onClick(View view) {

        // Close does not need a rating and records nothing in PreferenceManager.
        if (view == closeButton) {
            adManager.playButtonClick();

			finish();
            // Called right after finish, so this activity uses to_top as its exit animation and
            // none for the screen coming back.
            overridePendingTransition(R.anim.none, R.anim.to_top);
        } else {
            // Shows this row's five icons and hides every other row's, so a previous choice is
            // cleared whatever it was.
            if (view == fiveStarLayout) {
                fiveStarIcon1.setVisibility(View.VISIBLE);
                fiveStarIcon2.setVisibility(View.VISIBLE);
                fiveStarIcon3.setVisibility(View.VISIBLE);
                fiveStarIcon4.setVisibility(View.VISIBLE);
                fiveStarIcon5.setVisibility(View.VISIBLE);

                hideFourStars();
                hideThreeStars();
                hideTwoStars();
                hideOneStarIcon();
                // Set before the fall-through to the shared lines that mark a rating as chosen.
                rateOnStore = true;

            } else if (view == fourStarLayout) {
                hideFiveStars();
                fourStarIcon1.setVisibility(View.VISIBLE);
                fourStarIcon2.setVisibility(View.VISIBLE);
                fourStarIcon3.setVisibility(View.VISIBLE);
                fourStarIcon4.setVisibility(View.VISIBLE);
                hideThreeStars();
                hideTwoStars();
                hideOneStarIcon();
                // Four stars also counts as a store rating.
                rateOnStore = true;

            } else if (view == threeStarLayout) {
                hideFiveStars();
                hideFourStars();
                threeStarIcon1.setVisibility(View.VISIBLE);
                threeStarIcon2.setVisibility(View.VISIBLE);
                threeStarIcon3.setVisibility(View.VISIBLE);
                hideTwoStars();
                hideOneStarIcon();
                // Three is the lowest star count that sends submit to the store page.
                rateOnStore = true;

            } else if (view == twoStarLayout) {
                hideFiveStars();
                hideFourStars();
                hideThreeStars();
                twoStarIcon1.setVisibility(View.VISIBLE);
                twoStarIcon2.setVisibility(View.VISIBLE);
                hideOneStarIcon();
                // Two stars switches submit to the email path, and a rating is still marked as
                // chosen after the if chain.
                rateOnStore = false;

            } else if (view == oneStarLayout) {
                // This branch plays the click and sets ratingSelected itself, then returns, so it
                // ends in the same state as rows five to two.
                adManager.playButtonClick();
                hideFiveStars();
                hideFourStars();
                hideThreeStars();
                hideTwoStars();
                oneStarIcon.setVisibility(View.VISIBLE);
                ratingSelected = true;
                rateOnStore = false;
                return;
            } else if (view == submitButton) {
                // Returns with no sound or message when no row has been chosen, and the activity
                // stays open.
                if (!ratingSelected)
                    return;

                // Store path for three to five stars, email path for one or two.
                if (rateOnStore) {
                    adManager.playButtonClick();
                    // The package name fills in the store details link, so it always points at
                    // whichever package this code runs in.
                    final String appName = getApplicationContext().getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id="
                                    + appName)));
                    // This startActivity is outside the try block, so the count is only raised
                    // when the view intent starts without throwing.
                    PreferenceManager.setRateCount(PreferenceManager.getRateCount() + 1);
                } else {
                    adManager.playButtonClick();
                    // The try covers only the email path; ActivityNotFoundException is caught
                    // there and a toast is shown.
                    try {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.putExtra(
                                Intent.EXTRA_EMAIL,
                                new String[]{"info@studio.example"});
                        sendIntent
                                .putExtra(Intent.EXTRA_SUBJECT, "235 The Bridge Offline Feedback(Android V1.7)");
                        // The body starts empty and the user writes it in the mail app.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "");

                        // message/rfc822 limits the choice to apps that accept email, and
                        // createChooser always shows a picker, even when one app matches.
                        sendIntent.setType("message/rfc822");
                        startActivity(Intent.createChooser(sendIntent,
                                "Choose an Email client :"));
                        // Skipped if startActivity throws, so a failed send does not raise the
                        // count.
                        PreferenceManager.setRateCount(PreferenceManager.getRateCount() + 1);
                    } catch (ActivityNotFoundException ex) {
                        // Shown instead of crashing when no app can take the send intent.
                        Toast.makeText(
                                getApplicationContext(),
                                "There no app installed to perform this action.",
                                Toast.LENGTH_LONG).show();
                        ex.printStackTrace();
                    }
                }
                // Runs after either path, even when the email exception was caught, so the app is
                // marked as rated and the popup closes in every submit that gets past the
                // ratingSelected check.
                PreferenceManager.setRated(true);
                finish();
                return;
            } else if (view == feedbackButton) {
                // Feedback needs no rating and opens the same email intent as the low-rating
                // submit path, but without a try block or an EXTRA_TEXT.
                adManager.playButtonClick();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{"info@studio.example"});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                        "235 The Bridge Offline Feedback(Android V1.7)");
                sendIntent.setType("message/rfc822");
                startActivity(Intent.createChooser(sendIntent,
                        "Choose an Email client :"));
                // Unlike submit, feedback resets the reminder count to 0 and does not call
                // setRated.
                PreferenceManager.setRateCount(PreferenceManager.getRateCount() + 1);
                PreferenceManager.setReminderCount(0);
                // Closes without the custom transition used by close and back.
                finish();
                return;
            } else {
                // Any other view returns with no sound and no state change.
                return;
            }
            // A star row other than one star was chosen
            ratingSelected = true;
            // Rows five to two get their click sound here, after the shared flag update; the one
            // star row has already played its sound and returned.
            adManager.playButtonClick();
        }
	}

	/**
	 * GONE, not INVISIBLE, so a hidden icon takes no space in its FrameLayout parent. onClick
	 * calls these helpers to clear every row except the one chosen.
	 */
	public final void hideFiveStars() {
		fiveStarIcon1.setVisibility(View.GONE);
		fiveStarIcon2.setVisibility(View.GONE);
		fiveStarIcon3.setVisibility(View.GONE);
		fiveStarIcon4.setVisibility(View.GONE);
		fiveStarIcon5.setVisibility(View.GONE);
	}

	/**
	 * Clears the four filled icons of the four star row.
	 */
	public final void hideFourStars() {
		fourStarIcon1.setVisibility(View.GONE);
		fourStarIcon2.setVisibility(View.GONE);
		fourStarIcon3.setVisibility(View.GONE);
		fourStarIcon4.setVisibility(View.GONE);
	}

	/**
	 * Clears the three filled icons of the three star row.
	 */
	public final void hideThreeStars() {
		threeStarIcon1.setVisibility(View.GONE);
		threeStarIcon2.setVisibility(View.GONE);
		threeStarIcon3.setVisibility(View.GONE);
	}

	/**
	 * Clears the two filled icons of the two star row.
	 */
	public final void hideTwoStars() {
		twoStarIcon1.setVisibility(View.GONE);
		twoStarIcon2.setVisibility(View.GONE);
	}

	/**
	 * Clears the single filled icon of the one star row.
	 */
	public final void hideOneStarIcon() {
		oneStarIcon.setVisibility(View.GONE);
	}

	/**
	 * Does not call super.onBackPressed. It closes with the same transition as the close button
	 * but plays no sound.
	 */
	@Override
	public void onBackPressed() {
		finish();
        overridePendingTransition(R.anim.none, R.anim.to_top);
	}

	/**
	 * This override and the two after it only call through to BaseActivity and add no behaviour of
	 * their own.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}

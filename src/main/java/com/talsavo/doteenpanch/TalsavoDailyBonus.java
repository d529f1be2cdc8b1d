/*
 * Shows a seven-day chip reward screen and pays out one day's chips per visit. onCreate builds
 * seven day cards and sizes every view from a 720 by 1280 design grid. It then reads stored
 * preferences to decide whether the streak continues, and marks earlier days as collected and the
 * current one as today. Pressing collect flies coins toward the chip counter, advances the stored
 * streak index, and adds the reward to the stored chip total and the user database. Counting,
 * clearing and finishing are then posted as timed tasks built with this activity, so its public
 * views, timer and chip counts are state they share with it.
 */
package com.talsavo.doteenpanch;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.particles.ParticleEmitter;
import app.particles.anim.TimedFloatTween;
import app.particles.anim.TimedIntTween;
import app.game.SoundEffects;
import app.game.TranslateAnimationHelper;
import app.game.UserDatabase;
import app.game.FontHolder;
import app.game.GameUtils;
import app.game.DailyBonusHandlerCallback;
import app.game.BaseActivity;
import app.game.DailyBonusTask;
import app.game.ClearBonusAnimationTask;
import app.game.FinishBonusTask;
import app.game.DailyBonusCollectTask;
import app.game.BonusTimerTask;
import app.game.SlotHideListener2;
import app.util.DebugLog;

import java.util.Calendar;
import java.util.Timer;

/**
 * Every size on screen is derived from the displayWidth and viewportHeight fields of the shared
 * GameUtils instance, so those fields must hold real values before this activity is created; zero
 * would make every view zero-sized.
 */
public class TalsavoDailyBonus extends BaseActivity implements View.OnClickListener {

	/**
	 * Ten coin images for the collect flight. onCreate creates them and adds them only to today's
	 * frame, and they stay GONE until collect makes them visible.
	 */
	public ImageView pProgress[] = new ImageView[10];

	/**
	 * Chip total read just before the reward is added. The static getCollectTime and
	 * setCollectTime expose it to code that holds only a reference to this activity.
	 */
	public long collectTime;


	/**
	 * Per-day views, index 0 for the first day through 6 for the seventh, filled in onCreate in
	 * the order of the layout ids; the loops over them assume seven entries.
	 */
	public FrameLayout frmInner[] = new FrameLayout[7];
	public ImageView middleChip[] = new ImageView[7];
	public ImageView imgMainBk[] = new ImageView[7];
	public ImageView ivToday[] = new ImageView[7];
	public LinearLayout linInner[] = new LinearLayout[7];
	/**
	 * Shared game state used here for display sizes, the streak index roundIndex, the day number
	 * playerCount that the streak check uses, and startTime, which receives the new chip total.
	 */
	public GameUtils settings = GameUtils.getInstance();

	/**
	 * Streak index read from preferences and held to 0 to 6 after onCreate; it picks the reward
	 * and how many cards are filled in.
	 */
	public int currentDay;

	public TextView tvTittle;
	public TextView tvDay[] = new TextView[7];
	public TextView tvInnerChip[] = new TextView[7];
	public ImageView IvLineTittle;

	public Button btnChip;
	public Button btnCollect;

	public TextView tvYouWinTittle;
	public TextView tvYouWinChip;
	public TextView tvChip;
	public TextView tvCongras[] = new TextView[7];


	/**
	 * Amount text of today's card, set only when the fill loop reaches selectedDay.
	 */
	public String selectedAmount = null;
	/**
	 * Chip reward for each day index. It is parsed with Long.valueOf and Integer.parseInt, so
	 * entries must stay plain digit strings; a stored index of 3 pays 1000 chips.
	 */
	public String chipAmmount[] = {"100","250","500","1000","1500","2000","2500",};

	public FontHolder tfHolder;
	/**
	 * Runs the counting task; it is replaced on each collect and cancelled in onDestroy.
	 */
	public Timer timer = new Timer();
	public UserDatabase dbHelper;
	public SoundEffects sounds;
	/**
	 * Elapsed-realtime stamp of the last accepted click, shared by both buttons, so a click on
	 * either one blocks the other for one second.
	 */
	public long lastClickTime;

	public Animation anim_chip;
	public Animation shakeAnim;

	public TranslateAnimationHelper animSet;
	/**
	 * Today's reward as a number, taken from chipAmmount[selectedDay]; it goes to the stored
	 * total, the database and the dashboard message.
	 */
	public long rewardChip;

	public ImageView imgCoin1;

	public TextView txtCoin1;

	public TextView txtOR;

	public ImageView imgCoin2;

	public TextView txtCoin2;

	public Button btnVideo;

	/**
	 * Created in onCreate on the main thread around DailyBonusHandlerCallback; the delayed clear,
	 * finish and video collect tasks are posted through it.
	 */
	public Handler handlerDailyBonus;

	public LinearLayout btnLay;

	/**
	 * Views are found, sized and filled here; no screen positions are read in onCreate, those are
	 * taken in onClick.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.daily_bonus_new);
		
		tfHolder = new FontHolder(getAssets());
		tfHolder.typeface = tfHolder.typeface;

		dbHelper = new UserDatabase(getApplicationContext());
		sounds = SoundEffects.getInstance(getApplicationContext());


		// anim_chip runs on today's chip until collect clears it; shakeAnim is only handed out
		// through getShakeAnim.
		anim_chip = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.freechipanim22);
		shakeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_anim);


		// The lookups below follow the layout's numbered ids; each array slot must resolve,
		// because the loops and layout blocks dereference every one.
		LinearLayout linearMain = (LinearLayout) findViewById(R.id.lnMaincenter);

		linInner[0] = (LinearLayout) findViewById(R.id.lnfrmreward1);
		linInner[1] = (LinearLayout) findViewById(R.id.lnfrmreward2);
		linInner[2] = (LinearLayout) findViewById(R.id.lnfrmreward3);
		linInner[3] = (LinearLayout) findViewById(R.id.lnfrmreward4);
		linInner[4] = (LinearLayout) findViewById(R.id.lnfrmreward5);
		linInner[5] = (LinearLayout) findViewById(R.id.lnfrmreward6);
		linInner[6] = (LinearLayout) findViewById(R.id.lnfrmreward7);

		frmInner[0] = (FrameLayout) findViewById(R.id.frmInner1);
		frmInner[1] = (FrameLayout) findViewById(R.id.frmInner2);
		frmInner[2] = (FrameLayout) findViewById(R.id.frmInner3);
		frmInner[3] = (FrameLayout) findViewById(R.id.frmInner4);
		frmInner[4] = (FrameLayout) findViewById(R.id.frmInner5);
		frmInner[5] = (FrameLayout) findViewById(R.id.frmInner6);
		frmInner[6] = (FrameLayout) findViewById(R.id.frmInner7);

		tvCongras[0] = (TextView) findViewById(R.id.tvCongras1);
		tvCongras[1] = (TextView) findViewById(R.id.tvCongras2);
		tvCongras[2] = (TextView) findViewById(R.id.tvCongras3);
		tvCongras[3] = (TextView) findViewById(R.id.tvCongras4);
		tvCongras[4] = (TextView) findViewById(R.id.tvCongras5);
		tvCongras[5] = (TextView) findViewById(R.id.tvCongras6);
		tvCongras[6] = (TextView) findViewById(R.id.tvCongras7);

		tvInnerChip[0] = (TextView) findViewById(R.id.tvinnerchip1);
		tvInnerChip[1] = (TextView) findViewById(R.id.tvinnerchip2);
		tvInnerChip[2] = (TextView) findViewById(R.id.tvinnerchip3);
		tvInnerChip[3] = (TextView) findViewById(R.id.tvinnerchip4);
		tvInnerChip[4] = (TextView) findViewById(R.id.tvinnerchip5);
		tvInnerChip[5] = (TextView) findViewById(R.id.tvinnerchip6);
		tvInnerChip[6] = (TextView) findViewById(R.id.tvinnerchip7);

		middleChip[0] = (ImageView) findViewById(R.id.ivmiddlechip1);
		middleChip[1] = (ImageView) findViewById(R.id.ivmiddlechip2);
		middleChip[2] = (ImageView) findViewById(R.id.ivmiddlechip3);
		middleChip[3] = (ImageView) findViewById(R.id.ivmiddlechip4);
		middleChip[4] = (ImageView) findViewById(R.id.ivmiddlechip5);
		middleChip[5] = (ImageView) findViewById(R.id.ivmiddlechip6);
		middleChip[6] = (ImageView) findViewById(R.id.ivmiddlechip7);

		imgMainBk[0] = (ImageView) findViewById(R.id.ivmiddlemain1);
		imgMainBk[1] = (ImageView) findViewById(R.id.ivmiddlemain2);
		imgMainBk[2] = (ImageView) findViewById(R.id.ivmiddlemain3);
		imgMainBk[3] = (ImageView) findViewById(R.id.ivmiddlemain4);
		imgMainBk[4] = (ImageView) findViewById(R.id.ivmiddlemain5);
		imgMainBk[5] = (ImageView) findViewById(R.id.ivmiddlemain6);
		imgMainBk[6] = (ImageView) findViewById(R.id.ivmiddlemain7);

		ivToday[0] = (ImageView) findViewById(R.id.ivtoday1);
		ivToday[1] = (ImageView) findViewById(R.id.ivtoday2);
		ivToday[2] = (ImageView) findViewById(R.id.ivtoday3);
		ivToday[3] = (ImageView) findViewById(R.id.ivtoday4);
		ivToday[4] = (ImageView) findViewById(R.id.ivtoday5);
		ivToday[5] = (ImageView) findViewById(R.id.ivtoday6);
		ivToday[6] = (ImageView) findViewById(R.id.ivtoday7);

		tvDay[0] = (TextView) findViewById(R.id.tvday1);
		tvDay[1] = (TextView) findViewById(R.id.tvday2);
		tvDay[2] = (TextView) findViewById(R.id.tvday3);
		tvDay[3] = (TextView) findViewById(R.id.tvday4);
		tvDay[4] = (TextView) findViewById(R.id.tvday5);
		tvDay[5] = (TextView) findViewById(R.id.tvday6);
		tvDay[6] = (TextView) findViewById(R.id.tvday7);

		tvTittle = (TextView) findViewById(R.id.tvTittle);
		// Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so text sizes are raw pixels scaled from the
		// 1280 design height; 40 becomes 60 on a 1920-pixel viewport.
		tvTittle.setTextSize(0, scaleHeight(40));
		tvTittle.setTypeface(tfHolder.typeface);

		IvLineTittle = (ImageView) findViewById(R.id.ivlinetittle);
	
		// The bound is chipAmmount.length, so the reward table and the seven-slot view arrays must
		// keep the same length. Congratulation labels and today badges start hidden; only today's
		// label is shown later.
		for (int i = 0; i < chipAmmount.length; i++) {

			tvDay[i].setTextSize(0, scaleHeight(28));
			tvDay[i].setTypeface(tfHolder.typeface, Typeface.BOLD_ITALIC);

			tvCongras[i].setTextSize(0, scaleHeight(17));
			tvCongras[i].setTypeface(tfHolder.typeface, Typeface.BOLD_ITALIC);
			tvCongras[i].setVisibility(View.INVISIBLE);

			tvInnerChip[i].setTextSize(0, scaleHeight(20));
			tvInnerChip[i].setTypeface(tfHolder.typeface);

			// Builds labels such as "1500 Chips" from the reward table.
			String strInner = "";
			strInner = strInner + chipAmmount[i] + " Chips";
			tvInnerChip[i].setText(strInner);

			ivToday[i].setVisibility(View.INVISIBLE);

		}


		LinearLayout linDayChip = (LinearLayout) findViewById(R.id.linearMAin);

		btnChip = (Button) findViewById(R.id.btnchip);
		btnChip.setTextSize(0, scaleHeight(30));
		btnChip.setTypeface(tfHolder.typeface);


		LinearLayout linYouWin = (LinearLayout) findViewById(R.id.lnYouWin);

		tvYouWinTittle = (TextView) findViewById(R.id.tvyouwintittle);
		tvYouWinTittle.setTextSize(0, scaleHeight(28));
		tvYouWinTittle.setTypeface(tfHolder.typeface);
		tvYouWinTittle.setVisibility(View.GONE);

		tvYouWinChip = (TextView) findViewById(R.id.tvyouwinchip);
		tvYouWinChip.setTextSize(0, scaleHeight(28));
		tvYouWinChip.setTypeface(tfHolder.typeface, Typeface.BOLD);

		tvChip = (TextView) findViewById(R.id.tvchiptext);
		tvChip.setTextSize(0, scaleHeight(28));
		tvChip.setTypeface(tfHolder.typeface);

		btnCollect = (Button) findViewById(R.id.btncollect);
		btnCollect.setTextSize(0, scaleHeight(28));
		btnCollect.setTypeface(tfHolder.typeface);

		btnCollect.setOnClickListener(this);

		LinearLayout linLayMainParent2 = (LinearLayout) findViewById(R.id.lnMaincenter2);

		// Outer container margins use scaleWidth, which scales against a 720 base with
		// displayWidth; 90 becomes 135 when displayWidth is 1080.
		FrameLayout.LayoutParams fmMainAll = (FrameLayout.LayoutParams) linDayChip.getLayoutParams();
		fmMainAll.topMargin = scaleWidth(90);

		LinearLayout.LayoutParams lnMainCenter = (LinearLayout.LayoutParams) linearMain.getLayoutParams();
		lnMainCenter.topMargin = scaleWidth(10);

		LinearLayout.LayoutParams lnMainCenter2 = (LinearLayout.LayoutParams) linLayMainParent2.getLayoutParams();
		lnMainCenter2.topMargin = scaleWidth(10);


		// Each day frame gets the same scaled top margin and is centered in its row.
		LinearLayout.LayoutParams llp_inner = (LinearLayout.LayoutParams) frmInner[0].getLayoutParams();
		llp_inner.topMargin = (scaleWidth(10));
		llp_inner.gravity=Gravity.CENTER;

		LinearLayout.LayoutParams llp_inner1 = (LinearLayout.LayoutParams) frmInner[1].getLayoutParams();
		llp_inner1.topMargin = (scaleWidth(10));
		llp_inner1.gravity=Gravity.CENTER;

		LinearLayout.LayoutParams llp_inner2 = (LinearLayout.LayoutParams) frmInner[2].getLayoutParams();
		llp_inner2.topMargin = (scaleWidth(10));
		llp_inner2.gravity=Gravity.CENTER;

		LinearLayout.LayoutParams llp_inner3 = (LinearLayout.LayoutParams) frmInner[3].getLayoutParams();
		llp_inner3.topMargin = (scaleWidth(10));
		llp_inner3.gravity=Gravity.CENTER;

		LinearLayout.LayoutParams llp_inner4 = (LinearLayout.LayoutParams) frmInner[4].getLayoutParams();
		llp_inner4.topMargin = (scaleWidth(10));
		llp_inner4.gravity=Gravity.CENTER;

		LinearLayout.LayoutParams llp_inner5 = (LinearLayout.LayoutParams) frmInner[5].getLayoutParams();
		llp_inner5.topMargin = (scaleWidth(10));
		llp_inner5.gravity=Gravity.CENTER;

		LinearLayout.LayoutParams llp_inner6 = (LinearLayout.LayoutParams) frmInner[6].getLayoutParams();
		llp_inner6.topMargin = (scaleWidth(10));
		llp_inner6.gravity=Gravity.CENTER;


		// Left gap before each card; through scaleHeight, 20 becomes 30 on a 1920 viewport.
		LinearLayout.LayoutParams lp_parent = (LinearLayout.LayoutParams) linInner[0].getLayoutParams();
		lp_parent.leftMargin = (scaleHeight(20));


		LinearLayout.LayoutParams lp_parent1 = (LinearLayout.LayoutParams) linInner[1].getLayoutParams();
		lp_parent1.leftMargin = (scaleHeight(20));

		LinearLayout.LayoutParams lp_parent2 = (LinearLayout.LayoutParams) linInner[2].getLayoutParams();
		lp_parent2.leftMargin = (scaleHeight(20));

		LinearLayout.LayoutParams lp_parent3 = (LinearLayout.LayoutParams) linInner[3].getLayoutParams();
		lp_parent3.leftMargin = (scaleHeight(20));

		LinearLayout.LayoutParams lp_parent4 = (LinearLayout.LayoutParams) linInner[4].getLayoutParams();
		lp_parent4.leftMargin = (scaleHeight(20));

		LinearLayout.LayoutParams lp_parent5 = (LinearLayout.LayoutParams) linInner[5].getLayoutParams();
		lp_parent5.leftMargin = (scaleHeight(20));

		LinearLayout.LayoutParams lp_parent6 = (LinearLayout.LayoutParams) linInner[6].getLayoutParams();
		lp_parent6.leftMargin = (scaleHeight(20));



		// Card backgrounds are 200 by 210 design units. Here and below, widths go through
		// scaleHeight and heights through scaleWidth, so each axis follows a different display
		// field.
		FrameLayout.LayoutParams fm_middleMain = (FrameLayout.LayoutParams) imgMainBk[0].getLayoutParams();
		fm_middleMain.width = (scaleHeight(200));
		fm_middleMain.height = (scaleWidth(210));
		fm_middleMain.topMargin = scaleWidth(10);

		FrameLayout.LayoutParams fm_middleMain1 = (FrameLayout.LayoutParams) imgMainBk[1].getLayoutParams();
		fm_middleMain1.width = (scaleHeight(200));
		fm_middleMain1.height = (scaleWidth(210));
		fm_middleMain1.topMargin = scaleWidth(10);

		FrameLayout.LayoutParams fm_middleMain2 = (FrameLayout.LayoutParams) imgMainBk[2].getLayoutParams();
		fm_middleMain2.width = (scaleHeight(200));
		fm_middleMain2.height = (scaleWidth(210));
		fm_middleMain2.topMargin = scaleWidth(10);

		FrameLayout.LayoutParams fm_middleMain3 = (FrameLayout.LayoutParams) imgMainBk[3].getLayoutParams();
		fm_middleMain3.width = (scaleHeight(200));
		fm_middleMain3.height = (scaleWidth(210));
		fm_middleMain3.topMargin = scaleWidth(10);

		FrameLayout.LayoutParams fm_middleMain4 = (FrameLayout.LayoutParams) imgMainBk[4].getLayoutParams();
		fm_middleMain4.width = (scaleHeight(200));
		fm_middleMain4.height = (scaleWidth(210));
		fm_middleMain4.topMargin = scaleWidth(10);

		FrameLayout.LayoutParams fm_middleMain5 = (FrameLayout.LayoutParams) imgMainBk[5].getLayoutParams();
		fm_middleMain5.width = (scaleHeight(200));
		fm_middleMain5.height = (scaleWidth(210));
		fm_middleMain5.topMargin = scaleWidth(10);

		FrameLayout.LayoutParams fm_middleMain6 = (FrameLayout.LayoutParams) imgMainBk[6].getLayoutParams();
		fm_middleMain6.width = (scaleHeight(200));
		fm_middleMain6.height = (scaleWidth(210));
		fm_middleMain6.topMargin = scaleWidth(10);



		// Day labels share a 142-unit width and a 20-unit top margin. Left margins are 6 for the
		// first card, 8 for the middle ones and 12 for the last.
		FrameLayout.LayoutParams fm_middledayText = (FrameLayout.LayoutParams) tvDay[0].getLayoutParams();
		fm_middledayText.width = scaleHeight(142);
		fm_middledayText.topMargin = scaleWidth(20);
		fm_middledayText.leftMargin = scaleHeight(6);

		FrameLayout.LayoutParams fm_middledayText1 = (FrameLayout.LayoutParams) tvDay[1].getLayoutParams();
		fm_middledayText1.width = scaleHeight(142);
		fm_middledayText1.topMargin = scaleWidth(20);
		fm_middledayText1.leftMargin = scaleHeight(8);

		FrameLayout.LayoutParams fm_middledayText2 = (FrameLayout.LayoutParams) tvDay[2].getLayoutParams();
		fm_middledayText2.width = scaleHeight(142);
		fm_middledayText2.topMargin = scaleWidth(20);
		fm_middledayText2.leftMargin = scaleHeight(8);

		FrameLayout.LayoutParams fm_middledayText3 = (FrameLayout.LayoutParams) tvDay[3].getLayoutParams();
		fm_middledayText3.width = scaleHeight(142);
		fm_middledayText3.topMargin = scaleWidth(20);
		fm_middledayText3.leftMargin = scaleHeight(8);

		FrameLayout.LayoutParams fm_middledayText4 = (FrameLayout.LayoutParams) tvDay[4].getLayoutParams();
		fm_middledayText4.width = scaleHeight(142);
		fm_middledayText4.topMargin = scaleWidth(20);
		fm_middledayText4.leftMargin = scaleHeight(8);

		FrameLayout.LayoutParams fm_middledayText5 = (FrameLayout.LayoutParams) tvDay[5].getLayoutParams();
		fm_middledayText5.width = scaleHeight(142);
		fm_middledayText5.topMargin = scaleWidth(20);
		fm_middledayText5.leftMargin = scaleHeight(8);

		FrameLayout.LayoutParams fm_middledayText6 = (FrameLayout.LayoutParams) tvDay[6].getLayoutParams();
		fm_middledayText6.width = scaleHeight(142);
		fm_middledayText6.topMargin = scaleWidth(20);
		fm_middledayText6.leftMargin = scaleHeight(12);



		// Congratulation labels sit 150 units down, just under the chip image, which spans 70 to
		// 146. Left margins are 10, 15 and 20 in the same first, middle and last pattern.
		FrameLayout.LayoutParams fm_cngrasText = (FrameLayout.LayoutParams) tvCongras[0].getLayoutParams();
		fm_cngrasText.topMargin = (scaleWidth(150));
		fm_cngrasText.leftMargin = scaleHeight(10);
		fm_cngrasText.width = scaleHeight(142);

		FrameLayout.LayoutParams fm_cngrasText1 = (FrameLayout.LayoutParams) tvCongras[1].getLayoutParams();
		fm_cngrasText1.topMargin = (scaleWidth(150));
		fm_cngrasText1.leftMargin = scaleHeight(15);
		fm_cngrasText1.width = scaleHeight(142);

		FrameLayout.LayoutParams fm_cngrasText2 = (FrameLayout.LayoutParams) tvCongras[2].getLayoutParams();
		fm_cngrasText2.topMargin = (scaleWidth(150));
		fm_cngrasText2.leftMargin = scaleHeight(15);
		fm_cngrasText2.width = scaleHeight(142);

		FrameLayout.LayoutParams fm_cngrasText3 = (FrameLayout.LayoutParams) tvCongras[3].getLayoutParams();
		fm_cngrasText3.topMargin = (scaleWidth(150));
		fm_cngrasText3.leftMargin = scaleHeight(15);
		fm_cngrasText3.width = scaleHeight(142);

		FrameLayout.LayoutParams fm_cngrasText4 = (FrameLayout.LayoutParams) tvCongras[4].getLayoutParams();
		fm_cngrasText4.topMargin = (scaleWidth(150));
		fm_cngrasText4.leftMargin = scaleHeight(15);
		fm_cngrasText4.width = scaleHeight(142);

		FrameLayout.LayoutParams fm_cngrasText5 = (FrameLayout.LayoutParams) tvCongras[5].getLayoutParams();
		fm_cngrasText5.topMargin = (scaleWidth(150));
		fm_cngrasText5.leftMargin = scaleHeight(15);
		fm_cngrasText5.width = scaleHeight(142);

		FrameLayout.LayoutParams fm_cngrasText6 = (FrameLayout.LayoutParams) tvCongras[6].getLayoutParams();
		fm_cngrasText6.topMargin = (scaleWidth(150));
		fm_cngrasText6.leftMargin = scaleHeight(20);
		fm_cngrasText6.width = scaleHeight(142);


		// Chip image is 130 by 76 units at top 70. Its screen position is the start of the coin
		// flight in onClick.
		FrameLayout.LayoutParams fm_middleIvChip = (FrameLayout.LayoutParams) middleChip[0].getLayoutParams();
		fm_middleIvChip.width = scaleHeight(130);
		fm_middleIvChip.height = scaleWidth(76);
		fm_middleIvChip.leftMargin = scaleHeight(18);
		fm_middleIvChip.topMargin = scaleWidth(70);

		FrameLayout.LayoutParams fm_middleIvChip1 = (FrameLayout.LayoutParams) middleChip[1].getLayoutParams();
		fm_middleIvChip1.width = scaleHeight(130);
		fm_middleIvChip1.height = scaleWidth(76);
		fm_middleIvChip1.leftMargin = scaleHeight(18);
		fm_middleIvChip1.topMargin = scaleWidth(70);

		FrameLayout.LayoutParams fm_middleIvChip2 = (FrameLayout.LayoutParams) middleChip[2].getLayoutParams();
		fm_middleIvChip2.width = scaleHeight(130);
		fm_middleIvChip2.height = scaleWidth(76);
		fm_middleIvChip2.leftMargin = scaleHeight(18);
		fm_middleIvChip2.topMargin = scaleWidth(70);

		FrameLayout.LayoutParams fm_middleIvChip3 = (FrameLayout.LayoutParams) middleChip[3].getLayoutParams();
		fm_middleIvChip3.width = scaleHeight(130);
		fm_middleIvChip3.height = scaleWidth(76);
		fm_middleIvChip3.leftMargin = scaleHeight(20);
		fm_middleIvChip3.topMargin = scaleWidth(70);

		FrameLayout.LayoutParams fm_middleIvChip4 = (FrameLayout.LayoutParams) middleChip[4].getLayoutParams();
		fm_middleIvChip4.width = scaleHeight(130);
		fm_middleIvChip4.height = scaleWidth(76);
		fm_middleIvChip4.leftMargin = scaleHeight(20);
		fm_middleIvChip4.topMargin = scaleWidth(70);

		FrameLayout.LayoutParams fm_middleIvChip5 = (FrameLayout.LayoutParams) middleChip[5].getLayoutParams();
		fm_middleIvChip5.width = scaleHeight(130);
		fm_middleIvChip5.height = scaleWidth(76);
		fm_middleIvChip5.leftMargin = scaleHeight(20);
		fm_middleIvChip5.topMargin = scaleWidth(70);

		FrameLayout.LayoutParams fm_middleIvChip6 = (FrameLayout.LayoutParams) middleChip[6].getLayoutParams();
		fm_middleIvChip6.width = scaleHeight(130);
		fm_middleIvChip6.height = scaleWidth(76);
		fm_middleIvChip6.leftMargin = scaleHeight(25);
		fm_middleIvChip6.topMargin = scaleWidth(70);




		// Amount label is pinned to the frame bottom with a 10-unit gap; the last card is shifted
		// 5 units further right, as with the other last-card margins.
		FrameLayout.LayoutParams fm_tvfrmInner = (FrameLayout.LayoutParams) tvInnerChip[0].getLayoutParams();
		fm_tvfrmInner.width = (scaleHeight(126));
		fm_tvfrmInner.height = scaleWidth(29);
		fm_tvfrmInner.leftMargin = scaleHeight(25);
		fm_tvfrmInner.bottomMargin = scaleWidth(10);
		fm_tvfrmInner.gravity = android.view.Gravity.BOTTOM;

		FrameLayout.LayoutParams fm_tvfrmInner1 = (FrameLayout.LayoutParams) tvInnerChip[1].getLayoutParams();
		fm_tvfrmInner1.width = (scaleHeight(126));
		fm_tvfrmInner1.height = scaleWidth(29);
		fm_tvfrmInner1.leftMargin = scaleHeight(25);
		fm_tvfrmInner1.bottomMargin = scaleWidth(10);
		fm_tvfrmInner1.gravity = android.view.Gravity.BOTTOM;

		FrameLayout.LayoutParams fm_tvfrmInner2 = (FrameLayout.LayoutParams) tvInnerChip[2].getLayoutParams();
		fm_tvfrmInner2.width = (scaleHeight(126));
		fm_tvfrmInner2.height = scaleWidth(29);
		fm_tvfrmInner2.leftMargin = scaleHeight(25);
		fm_tvfrmInner2.bottomMargin = scaleWidth(10);
		fm_tvfrmInner2.gravity = android.view.Gravity.BOTTOM;

		FrameLayout.LayoutParams fm_tvfrmInner3 = (FrameLayout.LayoutParams) tvInnerChip[3].getLayoutParams();
		fm_tvfrmInner3.width = (scaleHeight(126));
		fm_tvfrmInner3.height = scaleWidth(29);
		fm_tvfrmInner3.leftMargin = scaleHeight(25);
		fm_tvfrmInner3.bottomMargin = scaleWidth(10);
		fm_tvfrmInner3.gravity = android.view.Gravity.BOTTOM;

		FrameLayout.LayoutParams fm_tvfrmInner4 = (FrameLayout.LayoutParams) tvInnerChip[4].getLayoutParams();
		fm_tvfrmInner4.width = (scaleHeight(126));
		fm_tvfrmInner4.height = scaleWidth(29);
		fm_tvfrmInner4.leftMargin = scaleHeight(25);
		fm_tvfrmInner4.bottomMargin = scaleWidth(10);
		fm_tvfrmInner4.gravity = android.view.Gravity.BOTTOM;

		FrameLayout.LayoutParams fm_tvfrmInner5 = (FrameLayout.LayoutParams) tvInnerChip[5].getLayoutParams();
		fm_tvfrmInner5.width = (scaleHeight(126));
		fm_tvfrmInner5.height = scaleWidth(29);
		fm_tvfrmInner5.leftMargin = scaleHeight(25);
		fm_tvfrmInner5.bottomMargin = scaleWidth(10);
		fm_tvfrmInner5.gravity = android.view.Gravity.BOTTOM;

		FrameLayout.LayoutParams fm_tvfrmInner6 = (FrameLayout.LayoutParams) tvInnerChip[6].getLayoutParams();
		fm_tvfrmInner6.width = (scaleHeight(126));
		fm_tvfrmInner6.height = scaleWidth(29);
		fm_tvfrmInner6.leftMargin = scaleHeight(30);
		fm_tvfrmInner6.bottomMargin = scaleWidth(10);
		fm_tvfrmInner6.gravity = android.view.Gravity.BOTTOM;


		// The today badge is square because both sides use scaleHeight(57).
		FrameLayout.LayoutParams fm_ivToday = (FrameLayout.LayoutParams) ivToday[0].getLayoutParams();
		fm_ivToday.width = (scaleHeight(57));
		fm_ivToday.height = scaleHeight(57);
		fm_ivToday.topMargin = scaleWidth(11);

		FrameLayout.LayoutParams fm_ivToday1 = (FrameLayout.LayoutParams) ivToday[1].getLayoutParams();
		fm_ivToday1.width = (scaleHeight(57));
		fm_ivToday1.height = scaleHeight(57);
		fm_ivToday1.topMargin = scaleWidth(11);

		FrameLayout.LayoutParams fm_ivToday2 = (FrameLayout.LayoutParams) ivToday[2].getLayoutParams();
		fm_ivToday2.width = (scaleHeight(57));
		fm_ivToday2.height = scaleHeight(57);
		fm_ivToday2.topMargin = scaleWidth(11);

		FrameLayout.LayoutParams fm_ivToday3 = (FrameLayout.LayoutParams) ivToday[3].getLayoutParams();
		fm_ivToday3.width = (scaleHeight(57));
		fm_ivToday3.height = scaleHeight(57);
		fm_ivToday3.topMargin = scaleWidth(11);

		FrameLayout.LayoutParams fm_ivToday4 = (FrameLayout.LayoutParams) ivToday[4].getLayoutParams();
		fm_ivToday4.width = (scaleHeight(57));
		fm_ivToday4.height = scaleHeight(57);
		fm_ivToday4.topMargin = scaleWidth(11);

		FrameLayout.LayoutParams fm_ivToday5 = (FrameLayout.LayoutParams) ivToday[5].getLayoutParams();
		fm_ivToday5.width = (scaleHeight(57));
		fm_ivToday5.height = scaleHeight(57);
		fm_ivToday5.topMargin = scaleWidth(11);

		FrameLayout.LayoutParams fm_ivToday6 = (FrameLayout.LayoutParams) ivToday[6].getLayoutParams();
		fm_ivToday6.width = (scaleHeight(57));
		fm_ivToday6.height = scaleHeight(57);
		fm_ivToday6.topMargin = scaleWidth(11);




		// Title at 40 units down, and its underline at 95 units, 850 units wide and 8 high.
		FrameLayout.LayoutParams fm_brdLine = (FrameLayout.LayoutParams) tvTittle.getLayoutParams();
		fm_brdLine.topMargin = (scaleWidth(40));

		FrameLayout.LayoutParams fm_brdLineTwo = (FrameLayout.LayoutParams) IvLineTittle.getLayoutParams();
		fm_brdLineTwo.topMargin = (scaleWidth(95));
		fm_brdLineTwo.width = scaleHeight(850);
		fm_brdLineTwo.height = scaleWidth(8);

		// Chip counter button. Its screen position is the target of the coin flight, and onResume
		// writes the stored total on it.
		FrameLayout.LayoutParams fm_btnChip = (FrameLayout.LayoutParams) btnChip.getLayoutParams();
		fm_btnChip.width = (scaleHeight(244));
		fm_btnChip.height = (scaleWidth(85));
		fm_btnChip.topMargin = scaleWidth(10);
		fm_btnChip.leftMargin = scaleHeight(20);


		// The win row is lifted 90 units from the bottom; both of its texts stay GONE in this
		// class.
		FrameLayout.LayoutParams fm_linWin = (FrameLayout.LayoutParams) linYouWin.getLayoutParams();
		fm_linWin.bottomMargin = scaleWidth(90);

		// Collect button is 200 by 66 units.
		LinearLayout.LayoutParams fm_btnCollect = (LinearLayout.LayoutParams) btnCollect.getLayoutParams();
		fm_btnCollect.height = (scaleWidth(66));
		fm_btnCollect.width = scaleHeight(200);
		fm_btnCollect.topMargin = scaleWidth(20);



		// Bottom row: the plain amount beside one coin, an OR label, and twice the amount beside
		// the other coin for the video button.
		btnLay = (LinearLayout) findViewById(R.id.btnLay);
		LinearLayout linLay1 = (LinearLayout) findViewById(R.id.linLay1);
		LinearLayout linLay2 = (LinearLayout) findViewById(R.id.linLay2);
		imgCoin1 = (ImageView) findViewById(R.id.imgCoin1);
		imgCoin2 = (ImageView) findViewById(R.id.imgCoin2);
		txtCoin1 = (TextView) findViewById(R.id.txtCoin1);
		txtCoin2 = (TextView) findViewById(R.id.txtCoin2);
		txtOR = (TextView) findViewById(R.id.txtOR);
		btnVideo = (Button) findViewById(R.id.btnVideo);
		btnVideo.setOnClickListener(this);

		FrameLayout.LayoutParams fmBtnLay = (FrameLayout.LayoutParams) btnLay.getLayoutParams();
		fmBtnLay.bottomMargin =  scaleWidth(10);

		LinearLayout.LayoutParams fmImgCoin1 = (LinearLayout.LayoutParams) imgCoin1.getLayoutParams();
		fmImgCoin1.height =  scaleWidth(22);
		fmImgCoin1.width =  scaleHeight(21);
		fmImgCoin1.gravity = android.view.Gravity.CENTER_VERTICAL;


		LinearLayout.LayoutParams fmImgCoin2 = (LinearLayout.LayoutParams) imgCoin2.getLayoutParams();
		fmImgCoin2.height =  scaleWidth(22);
		fmImgCoin2.width =  scaleHeight(21);
		fmImgCoin2.gravity = android.view.Gravity.CENTER_VERTICAL;


		LinearLayout.LayoutParams fmTxtCoin1 = (LinearLayout.LayoutParams) txtCoin1.getLayoutParams();
		fmTxtCoin1.leftMargin =  scaleHeight(10);
		fmTxtCoin1.gravity = android.view.Gravity.CENTER_VERTICAL;


		LinearLayout.LayoutParams fmTxtCoin2 = (LinearLayout.LayoutParams) txtCoin2.getLayoutParams();
		fmTxtCoin2.leftMargin =  scaleHeight(10);
		fmTxtCoin2.gravity = android.view.Gravity.CENTER_VERTICAL;

		// OR gets new params instead of editing its existing ones, with 35-unit side margins and a
		// 20-unit top margin.
		final LinearLayout.LayoutParams paramsOR = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		paramsOR.leftMargin = paramsOR.rightMargin = scaleHeight(35);
		paramsOR.topMargin =  scaleWidth(20);
		paramsOR.gravity = android.view.Gravity.CENTER_VERTICAL;
		txtOR.setLayoutParams(paramsOR);

		// These labels take settings.typeface rather than the FontHolder typeface used for the
		// cards.
		txtCoin1.setTextSize(0, scaleHeight(30));
		txtCoin1.setTypeface(settings.typeface);
		txtCoin2.setTextSize(0, scaleHeight(30));
		txtCoin2.setTypeface(settings.typeface);
		txtOR.setTextSize(0, scaleHeight(40));
		txtOR.setTypeface(settings.typeface);


		LinearLayout.LayoutParams fmBtnvideo = (LinearLayout.LayoutParams) btnVideo.getLayoutParams();
		fmBtnvideo.height = (scaleWidth(66));
		fmBtnvideo.width = scaleHeight(220);
		fmBtnvideo.topMargin = scaleWidth(20);

		btnVideo.setTextSize(0, scaleHeight(28));
		btnVideo.setTypeface(settings.typeface);

		scaleHeight(65);



		// Handler callbacks and the delayed tasks both receive this activity, so they act on its
		// fields directly.
		this.handlerDailyBonus = new Handler(new DailyBonusHandlerCallback(this));

		// Day number of the last collection; 0 means none is recorded, and then the stored streak
		// is kept as is.
		int dbCollectedDay = PreferenceManager.getDbCollectDay();

		// The streak resets unless the last collection was yesterday (including the year change)
		if(dbCollectedDay != 0 && ((settings.playerCount - dbCollectedDay) != 1 && !(settings.playerCount==1 && dbCollectedDay == 365) && !(settings.playerCount==1 && dbCollectedDay == 366))) {
			// Worked cases: playerCount 120 with a stored day of 119 keeps the streak, and a
			// stored day of 117 resets it to 0. playerCount 1 with 365 or 366 keeps it across the
			// year end. A stored day equal to playerCount gives a difference of 0 and also resets.
			settings.roundIndex = 0;
			PreferenceManager.setDbCount(settings.roundIndex);
		}

		// Read after any reset, so a broken streak shows the first card as today.
		currentDay = PreferenceManager.getDbCount();
		String bonusDayInfo = "_DAY FOR BONUS :  "+currentDay+" . .. "+PreferenceManager.getDbCount()+" . ."+PreferenceManager.getDbCollectDay();
		// A stored 7 is held at the last card so the lookups stay inside the seven-entry table;
		// any other stored value must already be 0 to 6.
		if(currentDay == 7) {
			currentDay = 6;
			settings.roundIndex = currentDay;
		}

		// selectedDay equals currentDay from here on; the fill loop and collect both index the day
		// arrays with it.
		selectedDay = currentDay;
		rewardChip = Long.valueOf(chipAmmount[selectedDay]);

		// Coins are children of today's frame, so their margins are measured from that frame's
		// corner.
		for(int i =0;i<pProgress.length;i++) {
			pProgress[i] = new ImageView(getApplicationContext());
			pProgress[i].setImageResource(R.drawable.coin_icon);
			frmInner[selectedDay].addView(pProgress[i]);
			pProgress[i].setVisibility(View.GONE);
		}

		// Coin side comes from a 48-pixel design at 1280 height: 48 on a 1280 viewport, 72 on
		// 1920.
		int sideLength = (48*settings.viewportHeight)/1280;
		// This one params object is shared by all ten coins, so changing it moves every coin. Its
		// margins are set on collect, once the views have their places.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(sideLength, sideLength);
		for(int i =0;i<pProgress.length;i++)
			pProgress[i].setLayoutParams(params);


		// The won amount is filled in now but stays hidden in this class.
		tvYouWinChip.setText(" "+chipAmmount[selectedDay]);
		tvYouWinChip.setVisibility(View.GONE);


		// Fills cards 0 through currentDay. Earlier cards show Collected at 60 percent opacity,
		// and today's card shows Today with its congratulation label and animated chip. The next
		// card shows Tomorrow, and later cards keep their layout defaults. On day 6, Tomorrow goes
		// to card 0 and overwrites the Collected set there in the first pass.
		for (int i = 0; i <= currentDay; i++) {
			if (i == selectedDay) {
				tvDay[i].setText("Today");
				if (i == 6) {
					tvDay[0].setText("Tomorrow");
				} else {
					tvDay[i + 1].setText("Tomorrow");
				}
				middleChip[selectedDay].startAnimation(anim_chip);

				selectedAmount = chipAmmount[selectedDay];
				txtCoin1.setText(""+selectedAmount);
				// The video offer is twice the amount, so 500 shows as 1000.
				txtCoin2.setText(""+(Integer.parseInt(selectedAmount)+Integer.parseInt(selectedAmount)));

				tvCongras[i].setVisibility(View.VISIBLE);
				// Today's background depends on position (first, last or middle); earlier cards
				// use the first or the middle variant.
				if (i == 0) {

					imgMainBk[i].setBackgroundResource(R.drawable.dailyrewardbk2);
				}else if(i == 6){
					imgMainBk[i].setBackgroundResource(R.drawable.dailyrewardbk2_5);
				

				}
				else {

					imgMainBk[i].setBackgroundResource(R.drawable.dailyrewardbk2234);
				
				}
				tvInnerChip[i].setBackgroundResource(R.drawable.d_bkgchips_select);

			} else {
				if (i == 0) {
					imgMainBk[i].setBackgroundResource(R.drawable.dailyrewardbk2);
				
				} else {
				
					imgMainBk[i].setBackgroundResource(R.drawable.dailyrewardbk2234);
				}
				tvDay[i].setText("Collected");
				linInner[i].setAlpha(0.6f);
				tvInnerChip[i].setBackgroundResource(R.drawable.d_bkgchips_select);
			}
		}


	}

	/**
	 * Delays in milliseconds after collect: the clear task runs at 1.5 seconds and the finish task
	 * at 1.8, both on handlerDailyBonus, so clearing comes first.
	 */
	private static final int CALLBACK_CLEARBONUS_ANIMATION = 1500;
	private static final int CALLBACK_FINISHBONUS_ANIMATION = 1800;

	/**
	 * Collect pays today's reward and starts the animations and tasks; the video button only
	 * checks readiness, posts a collect task and messages the dashboard.
	 */
	@Override
	public void onClick(View view) {
		if (view == btnCollect) {
			// Clicks within 1000 ms of the last accepted one are dropped; elapsedRealtime counts
			// from boot, so wall-clock changes do not affect it.
			if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
				return;
			}
			lastClickTime = SystemClock.elapsedRealtime();

			// The buttons are never re-enabled in this class, so one visit can collect only once.
			btnCollect.setEnabled(false);
			btnVideo.setEnabled(false);

			// Stops today's chip animation and hides the chip the coins start from.
			if(middleChip[selectedDay].getAnimation() != null){
				middleChip[selectedDay].clearAnimation();
				middleChip[selectedDay].setVisibility(View.INVISIBLE);
			}
			
	        ParticleEmitter particlesBurst;
	        
			// One-shot dust burst at today's chip. An alpha tween from 255 to 0 and a scale tween
			// from 0.5 to 1.5 are added as modifiers before oneShot starts it.
			particlesBurst =  new ParticleEmitter(this,4,R.drawable.dust,1000);
			particlesBurst.setSpeedRange(-0.025f,0.025f,-0.060f,-0.080f);
			particlesBurst.setAcceleration(0.00001f,30);
			particlesBurst.setInitialRotationRange(0,360);
			TimedIntTween alphaTween = new TimedIntTween(255,0,750,1250,new LinearInterpolator());
			particlesBurst.modifiers.add(alphaTween);
			TimedFloatTween scaleTween = new TimedFloatTween(0.5f,1.5f,0,1250);
			particlesBurst.modifiers.add(scaleTween);
			particlesBurst.oneShot(middleChip[selectedDay],4);

			sounds.stopAll();

			// Travel distances of the coin animation between the day's chip and the chip counter
			int x_cord = getViewX(btnChip);
			int x_cord_middle = getViewX(middleChip[selectedDay]);

			// The horizontal offset of 40 scales with viewportHeight over 1280 and the vertical 65
			// with displayWidth over 720, the same as the start margins below.
			float translateXValue = DebugLog.scaledDelta(settings.viewportHeight, 40, 1280, x_cord_middle, x_cord);

			int y_cord = getViewY(btnChip);
			int y_cord_middle = getViewY(middleChip[selectedDay]);

			float translateYValue = DebugLog.scaledDelta(settings.displayWidth, 65, 720, y_cord_middle, y_cord);
			System.out.println("ANIMATION TESTING . . . . . "+translateXValue+" . . "+translateYValue);
			// The coins start on today's chip, where the translations start, inside today's frame.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pProgress[0].getLayoutParams();
			// Screen positions become margins inside today's frame by subtracting the frame's own
			// screen position. A chip at x 300 and a frame at x 280 on a 1280 viewport give 300 +
			// 40 - 280 = 60.
			params.leftMargin = x_cord_middle + (settings.viewportHeight * 40) / 1280 - getViewX(frmInner[selectedDay]);
			params.topMargin = y_cord_middle + (settings.displayWidth * 65) / 720 - getViewY(frmInner[selectedDay]);
			// allocate must run before prepareTranslations and before animations[i] is read; it
			// makes one animation per coin.
			animSet = new TranslateAnimationHelper();
			animSet.allocate(pProgress.length);
			animSet.prepareTranslations(0,translateXValue,0 , translateYValue);



			sounds.stopAll();

			// Each coin becomes visible and runs its own animation, with a listener that is given
			// the coin's index.
			for (int i = 0; i < pProgress.length; i++) {
				pProgress[i].setVisibility(View.VISIBLE);
				pProgress[i].startAnimation(animSet.animations[i]);
				animSet.animations[i].setAnimationListener(new SlotHideListener2(this, i));
			}
			// DailyBonusTask runs 150 ms later through a new main-thread Handler, separate from
			// handlerDailyBonus.
			new Handler().postDelayed(new DailyBonusTask(this),150);


			// Advances the streak index and wraps after the seventh day, so 6 becomes 0 and the
			// next visit starts again at 100 chips.
			settings.roundIndex += 1;
			if (settings.roundIndex > 6)
				settings.roundIndex = 0;
			PreferenceManager.setDbCount(settings.roundIndex);
			// COLLECT_DB_DATE and DB_COLLECT_DAY are written through the shared editor and
			// committed straight away.
			int dateToSave = PreferenceManager.getDate();
			PreferenceManager.editor.putInt("COLLECT_DB_DATE", dateToSave).commit();

			sounds.resumeAll();

			// Counter step for each timer tick, a quarter of the reward by integer division: 1000
			// gives 250, and 250 gives 62.
			long increment = rewardChip / 4;
			// The old total goes to collectTime and the new total to settings.startTime before the
			// new total is stored.
			collectTime = PreferenceManager.getChips();
			settings.startTime = (PreferenceManager.getChips() + (rewardChip));
			PreferenceManager.setChips(settings.startTime);
			PreferenceManager.setDbCount(settings.roundIndex);
			// The stored collect day is settings.playerCount, the same field the streak check in
			// onCreate subtracts the stored day from.
			int day = settings.playerCount;
			Editor edit = PreferenceManager.editor;
			edit.putInt("DB_COLLECT_DAY", day).commit();

			// The database gets the reward as an int; the largest table entry, 2500, fits easily.
			dbHelper.adjustChips(PreferenceManager.getUserID(), Integer.parseInt(String.valueOf(rewardChip)), true);
			PreferenceManager.setDbCollected(true);
			PreferenceManager.setDbDate(Calendar.getInstance().get(Calendar.DATE));
			// PendingChips is zeroed once the reward has been recorded.
			PreferenceManager.editor.putInt("PendingChips",0).commit();

			// A cancelled Timer cannot schedule again, so a fresh one is created; the task starts
			// after 300 ms and repeats every 100 ms.
			if(timer != null){
				timer.cancel();
			}
			timer = new Timer();
			try {
				timer.scheduleAtFixedRate(new BonusTimerTask(this,increment),300,100);
			} catch (Exception e) {
				e.printStackTrace();
				btnChip.setVisibility(View.GONE);
				btnChip.setText("");
				if(timer != null)
					timer.cancel();
			}

			handlerDailyBonus.postDelayed(new ClearBonusAnimationTask(this), CALLBACK_CLEARBONUS_ANIMATION);
			handlerDailyBonus.postDelayed(new FinishBonusTask(this), CALLBACK_FINISHBONUS_ANIMATION);

			// The dashboard is told last; with no dashboard handler the method ends here, after
			// every stored change is already made.
			if(TalsavoDashBoard.handler == null) return;
			Message message =new Message();
			// Code 7777 identifies this collect message to the dashboard, and arg1 carries the
			// reward.
			message.what = 7777;
			message.arg1 = (int)rewardChip;

			TalsavoDashBoard.handler.sendMessage(message);
		}else if(view == btnVideo){

			if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
				return;
			}
			lastClickTime = SystemClock.elapsedRealtime();
			// With no network, a dialog is shown and nothing else happens.
			if (!isNetworkAvailable()) {
				settings.showDialog(this, false, false, "No network is available.\n Please check your network connections.", "No Internet Available");
				return;
			} else if (!TalsavoDashBoard.interstitialAd3.isVideoReady()) {
				settings.showDialog(this, false, false, "Video Loading process is running...", "Please wait");
			} else {

				handlerDailyBonus.postDelayed(new DailyBonusCollectTask(this), 500);

				if (TalsavoDashBoard.handler == null)
					return;
				Message message = new Message();
				message.what = 7500;
				message.obj = rewardChip;

				TalsavoDashBoard.handler.sendMessage(message);
			}


		}

	}

	/**
	 * Scales a 720-based design size by displayWidth with integer division, so results round down;
	 * 10 becomes 15 at a displayWidth of 1080.
	 */
	public int scaleWidth(int width) {
		return ((width * settings.displayWidth) / 720);
	}

	/**
	 * Scales a 1280-based design size by viewportHeight with integer division; 20 becomes 30 at
	 * 1920.
	 */
	public int scaleHeight(int height) {
		return ((height * settings.viewportHeight) / 1280);
	}

	/**
	 * Index of today's card; the chip, frame, coin and reward lookups all use it.
	 */
	public int selectedDay;

	/**
	 * Screen x of the view's top-left corner, meaningful only after layout; onClick uses it for
	 * the coin flight.
	 */
	public final int getViewX(View v) {
		int[] position = new int[2];
		v.getLocationOnScreen(position);

		return position[0];
	}

	/**
	 * True only when an active network exists and reports connected; a null active network counts
	 * as offline.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Screen y of the view's top-left corner, paired with getViewX.
	 */
	public final int getViewY(View v) {
		int[] position = new int[2];
		v.getLocationOnScreen(position);

		return position[1];
	}

	/**
	 * Back is ignored and super is not called, so the back key does not finish this activity.
	 */
	@Override
	public void onBackPressed() {
		return;
	}

	/**
	 * Removes backgrounds from the day views and buttons, stops the chip animations and cancels
	 * the timer, so the counting task has no further runs.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		for(int i =0;i<7;i++){
			middleChip[i].setBackgroundResource(0);
			ivToday[i].setBackgroundResource(0);
			imgMainBk[i].setBackgroundResource(0);
			tvInnerChip[i].setBackgroundResource(0);
		}
		IvLineTittle.setBackgroundResource(0);
		btnChip.setBackgroundResource(0);
		btnCollect.setBackgroundResource(0);

		// Only today's chip can be animating, because onCreate starts anim_chip on no other card.
		if(middleChip[selectedDay].getAnimation()!=null){
			middleChip[selectedDay].clearAnimation();
		}if(btnChip.getAnimation()!=null){
			btnChip.clearAnimation();
		}if(timer != null){
			timer.cancel();
		}
	}

	/**
	 * Static accessor for collectTime that takes the activity as its argument.
	 */
	public static long getCollectTime(TalsavoDailyBonus bonus) {
		return bonus.collectTime;
	}

	/**
	 * Stores the value and returns it, so a caller can assign and use it in one expression.
	 */
	public static long setCollectTime(TalsavoDailyBonus bonus, long collectTime) {
		bonus.collectTime = collectTime;
		return collectTime;
	}

	/**
	 * Static accessor for the shake animation loaded in onCreate.
	 */
	public static Animation getShakeAnim(TalsavoDailyBonus bonus) {
		return bonus.shakeAnim;
	}

	/**
	 * Each resume reloads the stored chip total into settings.startTime and shows it formatted on
	 * the chip button.
	 */
	@Override
	public void onResume() {
		super.onResume();
		settings.startTime = PreferenceManager.getChips();
		btnChip.setText(""+PreferenceManager.formatNumber(PreferenceManager.getChips()));
	}
}

package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.CollectClickListener;
import app.game.CountdownTask;
import app.game.FontHolder;
import app.game.FormatSettings;
import app.game.GameUtils;
import app.game.ModeDialogDismissListener;
import app.game.PlayingModeClick;
import app.game.RateAppClickListener;
import app.game.ShowCardsTask2;
import app.game.SoundEffects;
import app.game.TranslateAnimationHelper;
import app.game.UserDatabase;

import app.util.DebugLog;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * Game screen activity. Its static helpers take the activity as a parameter and work directly on
 * its public view fields and arrays.
 */
public class PlayingMode78 extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	public ImageView imageView1;
	public LinearLayout linearLayout1;
	public TextView textView1;
	public ImageView imageView2;
	public TextView textView2;
	public ImageView imageView3;
	public TextView textView3;
	public ImageView imageView4;
	public TextView textView4;
	public ImageView imageView5;
	public TextView textView5;
	public ImageView imageView6;
	public TextView textView6;
	public ImageView imageView7;
	public TextView textView7;
	public ImageView imageView8;
	public TextView textView8;
	public ImageView imageView9;
	public TextView textView9;
	public ImageView imageView10;
	public TextView textView10;
	public ImageView imageView11;
	public TextView textView11;
	public ImageView imageView12;
	public TextView textView12;
	public ImageView imageView13;
	public TextView textView13;
	public ImageView imageView14;
	public TextView textView14;
	public TextView textView15;
	public TextView textView16;
	public TextView textView17;
	public TextView textView18;
	public TextView playerNameLabel;
	public ObjectAnimator animator;
	public Dialog dialog1;
	public CountDownTimer countDownTimer;
	public Animation animation1;
	public CheckBox checkBox1;
	public FrameLayout frameLayout1;
	public ImageView imageView15;
	public LinearLayout.LayoutParams layoutParams;
	public LinearLayout linearLayout2;
	public TextView textView19;
	public UserDatabase balanceStore;
	public SoundEffects soundEffects;
	public TranslateAnimationHelper translateHelper;
	public FontHolder fontHolder;
	public FormatSettings appFonts;
	public CardGameState gameState;
	public CircularImageView circularImage1;
	public RoundedImageView roundedImage1;
	public Timer roundTimer;
	public int value1;
	public Dialog pauseDialog;
	public Animation animation2;
	public CheckBox checkBox2;
	public FrameLayout frameLayout2;
	public ImageView imageView16;
	public LinearLayout linearLayout3;
	public TextView textView20;
	public CircularImageView circularImage2;
	public RoundedImageView roundedImage2;
	public int value2;
	public Dialog dialog2;
	public Animation animation3;
	public FrameLayout frameLayout3;
	public ImageView imageView17;
	public LinearLayout linearLayout4;
	public TextView textView21;
	public int value3;
	public Dialog dialog3;
	public FrameLayout frameLayout4;
	public ImageView imageView18;
	public LinearLayout linearLayout5;
	public TextView countdownText;
	public int value4;
	public Dialog dialog4;
	public FrameLayout frameLayout5;
	public ImageView imageView19;
	public LinearLayout linearLayout6;
	public TextView textView22;
	public Dialog dialog5;
	public FrameLayout frameLayout6;
	public ImageView imageView20;
	public LinearLayout linearLayout7;
	public TextView textView23;
	public FrameLayout frameLayout7;
	public ImageView imageView21;
	public LinearLayout linearLayout8;
	public TextView textView24;
	public int value5;
	public FrameLayout frameLayout8;
	public ImageView imageView22;
	public LinearLayout linearLayout9;
	public TextView textView25;
	public int value6;
	public FrameLayout frameLayout9;
	public ImageView imageView23;
	public LinearLayout linearLayout10;
	public TextView textView26;
	public int value7;
	public FrameLayout frameLayout10;
	public ImageView imageView24;
	public LinearLayout linearLayout11;
	public TextView textView27;
	public int value8;
	public FrameLayout frameLayout11;
	public ImageView imageView25;
	public LinearLayout linearLayout12;
	public TextView textView28;
	public FrameLayout frameLayout12;
	public ImageView imageView26;
	public LinearLayout linearLayout13;
	public TextView textView29;
	public FrameLayout frameLayout13;
	public ImageView imageView27;
	public LinearLayout linearLayout14;
	public TextView textView30;
	public FrameLayout frameLayout14;
	public ImageView imageView28;
	public LinearLayout linearLayout15;
	public TextView textView31;
	public FrameLayout frameLayout15;
	public ImageView imageView29;
	public LinearLayout linearLayout16;
	public TextView textView32;
	public FrameLayout frameLayout16;
	public ImageView imageView30;
	public LinearLayout linearLayout17;
	public TextView textView33;
	public FrameLayout frameLayout17;
	public ImageView imageView31;
	public LinearLayout linearLayout18;
	public TextView textView34;
	public FrameLayout frameLayout18;
	public ImageView imageView32;
	public LinearLayout linearLayout19;
	public TextView textView35;
	public FrameLayout frameLayout19;
	public ImageView imageView33;
	public LinearLayout linearLayout20;
	public TextView textView36;
	public ImageView opponentImage1;
	public LinearLayout opponentRow1;
	public TextView opponentText1;
	public ImageView opponentImage2;
	public LinearLayout opponentRow2;
	public TextView opponentText2;
	public ImageView opponentImage3;
	public LinearLayout opponentRow3;
	public TextView opponentText3;
	public ImageView opponentImage4;
	public LinearLayout opponentRow4;
	public TextView opponentText4;
	public ImageView opponentImage5;
	public LinearLayout opponentRow5;
	public TextView opponentText5;
	public ImageView opponentImage6;
	public LinearLayout opponentRow6;
	public TextView opponentText6;
	public ImageView opponentImage7;
	public LinearLayout opponentRow7;
	public TextView opponentText7;
	public HashMap<String, String> dataMap = new HashMap<String, String>();
	public View.OnClickListener actionClickListener = new CollectClickListener(
			this);
	public View.OnClickListener modeClickListener = new PlayingModeClick(this);
	public ImageView[] backCardImages = new ImageView[15];
	public ImageView[] bottomCardImages = new ImageView[16];
	public boolean flag1 = false;
	public ImageView[] imageArray1 = new ImageView[10];
	public int value9 = 2;
	public ImageView[] imageArray2 = new ImageView[5];
	public TextView[] textArray1 = new TextView[6];
	public int value10 = 1;
	public int countdownSeconds = 5;
	public boolean flag2 = false;
	public boolean flag3 = false;
	public int[] intArray1 = new int[10];
	public ImageView[] imageArray3 = new ImageView[6];
	public ImageView[] imageArray4 = new ImageView[6];
	public FrameLayout[] frameArray = new FrameLayout[6];
	public String currentSuit = "";
	public TextView[] textArray2 = new TextView[6];
	public ArrayList<Integer> intList = new ArrayList<Integer>();
	/**
	 * Grey at alpha 150 of 255 (about 59 percent), used by setColorFilter to dim cards that cannot
	 * be picked.
	 */
	public int dimColor = Color.argb(150, 77, 77, 77);
	public int value11 = 0;
	public ImageView[] bottomCards = new ImageView[15];
	public ImageView[] imageArray5 = new ImageView[15];
	public int value12 = 0;
	public int[] intArray2 = { 0, 0 };
	public int[] intArray3 = new int[2];
	public int value13 = 0;
	public int value14 = 0;
	public int mode = 0;
	public int value15 = 0;
	public int transparentColor = Color.argb(0, 0, 0, 0);
	public int[] intArray4 = new int[3];
	public int value16 = 150000000;
	public Dialog dialog6 = null;
	public int[] intArray5 = new int[3];
	public char chosenOption = 'N';
	public boolean flag4 = true;
	public boolean flag5 = true;
	public boolean flag6 = false;
	public boolean flag7 = false;
	public long lastClickTime = 0;
	public ImageView[] imageArray6 = new ImageView[15];
	public int maxRounds2 = 6;
	public int[] stepValues = { 300, 600, 1200, 2700, 5400, 7200 };
	public int currentRound2 = 0;
	public GameUtils settings = GameUtils.getInstance();
	public int value17 = 0;
	public int value18 = 0;
	public int value19 = 0;
	public int value20 = 0;
	public ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
	public int value21 = 0;
	public int[] amountValues = { 100, 250, 500, 1000, 2500, 5000 };
	public int value22 = 0;
	public int value23 = 3;
	public String[] cardParts = new String[5];
	public String[] cardSuitNames = new String[5];
	public final int screenWidth = GameUtils.displayWidth;
	public final int screenHeight = GameUtils.displayHeight;
	public int value24 = 0;
	public int value25 = 500;
	public ArrayList<String> cardNames = new ArrayList<String>();
	public int value26 = 15;
	public ImageView[] cardSlots = new ImageView[15];
	public int value27 = 0;
	public boolean flag8 = false;

	/**
	 * Draws each discard entry into bottomCards at the same index. bottomCards and cardSlots have
	 * 15 slots, so discardPile must hold at most 15 entries.
	 */
	public static void showSelectedCards(PlayingMode78 activity) {

		// The list is replaced with the sorted result before drawing, so slot i always shows the
		// i-th card in sorted order.
		activity.gameState.discardPile = activity
				.formatSortedKeys(activity.gameState.discardPile);

		for (int i = 0; i < activity.gameState.discardPile.size(); i++) {
			// Matching is by substring. If several cardCodes occur in one entry, each match sets
			// the image again, so the highest matching j is the one shown.
			for (int j = 0; j < activity.gameState.cardCodes.length; j++) {

				if (activity.gameState.discardPile.get(i).contains(
						activity.gameState.cardCodes[j])) {

					// cardParts is a shared field, overwritten for every matching card. Only the
					// text before the first "-" is compared below.
					activity.cardParts = activity.gameState.discardPile.get(i)
							.split("-");

					// Entries containing "15" or "16" get fixed images before chosenOption is
					// checked, so they never fall through to the per-code images.
					if (activity.gameState.discardPile.get(i).contains("15")) {
						System.out
								.println("rrrrrrrrrrrrrjdgngjdrrrrrr" + i
										+ "..hukam selected.." + j + "...."
										+ activity.cardParts[0]
										+ "................"
										+ activity.gameState.discardPile.get(i));
						activity.bottomCards[i]
								.setImageResource(R.drawable.card_hukum_l_15);
					} else if (activity.gameState.discardPile.get(i).contains(
							"16")) {
						System.out
								.println("rrrrrrrrrrrrrjdgngjdrrrrrr" + i
										+ "..hukam selected..." + j + "...."
										+ activity.cardParts[0]
										+ "................"
										+ activity.gameState.discardPile.get(i));
						activity.bottomCards[i]
								.setImageResource(R.drawable.card_hukum_k_16);
					} else {
						// The chosenOption char is compared as a one-letter string, ignoring case.
						// With the default 'N', a card only uses hukumCardImages if its prefix is
						// "n" or "N".
						if (activity.cardParts[0].equalsIgnoreCase(String
								.valueOf(activity.chosenOption))) {
							System.out
									.println("rrrrrrrrrrrrrrrrrrr" + i
											+ "..hukam selected..." + j
											+ "...." + activity.cardParts[0]
											+ "................"
											+ activity.gameState.discardPile.get(i));
							activity.bottomCards[i]
									.setImageResource(activity.gameState.hukumCardImages[j]);

						} else {
							System.out
									.println("rand11111111111111om" + i
											+ "..." + j + "...."
											+ activity.gameState.defaultCardImages[j]
											+ "................"
											+ activity.gameState.discardPile.get(i));
							activity.bottomCards[i]
									.setImageResource(activity.gameState.defaultCardImages[j]);
						}

					}

				}

			}

		}

		// This loop only logs and draws nothing. The log reads discardPile at the same index, so
		// discardPile must be at least as long as playerHand.
		for (int i = 0; i < activity.gameState.playerHand.size(); i++) {
			for (int j = 0; j < activity.gameState.cardCodes.length; j++) {

				if (activity.gameState.playerHand.get(i).contains(
						activity.gameState.cardCodes[j])) {

					activity.cardParts = activity.gameState.playerHand.get(i)
							.split("-");

					if (activity.cardParts[0].equalsIgnoreCase(String
							.valueOf(activity.chosenOption)))

					{
						System.out.println("rrrrrrrrrrrrrrrrrrr" + i
								+ "..hukam selected..." + j + "...."
								+ activity.cardParts[0] + "................"
								+ activity.gameState.discardPile.get(i));
					} else {
						System.out.println("rand11111111111111om" + i + "..."
								+ j + "...."
								+ activity.gameState.defaultCardImages[j]
								+ "................"
								+ activity.gameState.discardPile.get(i));
					}

				}

			}

		}

		System.out.println("rand11111111111111om"
				+ activity.gameState.discardPile);
		System.out.println("rand11111111111111om"
				+ activity.gameState.playerHand);
		System.out.println("rand11111111111111om"
				+ activity.gameState.rejectedCards);

		// Slots past discardPile.size() keep whatever visibility they already had.
		for (int ii = 0; ii < activity.gameState.discardPile.size(); ii++) {

			System.out.println("visisiivbiblitytytyr .... " + ii);
			activity.bottomCards[ii].setVisibility(View.VISIBLE);
			activity.cardSlots[ii].setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Builds and shows a one-button rate prompt in pauseDialog, replacing any dialog already held
	 * there.
	 */
	public static void showRateDialog(PlayingMode78 activity) {

		// The old dialog is dismissed before the field is overwritten, so at most one is on
		// screen.
		if (activity.pauseDialog != null) {
			if (activity.pauseDialog.isShowing()) {
				activity.pauseDialog.dismiss();
			}
			activity.pauseDialog = null;
		}

		activity.pauseDialog = new Dialog(activity, R.style.Transparent);
		activity.pauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.pauseDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		activity.pauseDialog.setContentView(R.layout.dialog);

		FrameLayout frmExtra = (FrameLayout) activity.pauseDialog
				.findViewById(R.id.frmExtra);
		frmExtra.setVisibility(View.VISIBLE);

		TextView tvTitle = (TextView) activity.pauseDialog
				.findViewById(R.id.tvTitle);
		TextView tvTitle1 = (TextView) activity.pauseDialog
				.findViewById(R.id.tvTitle1);
		// Left and right padding are scaled by height, and top and bottom by width.
		tvTitle.setPadding(GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20), GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20));
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameUtils.scaleHeight(36));
		tvTitle.setTypeface(activity.settings.typeface);
		// tvTitle stays GONE even though it is styled again below. tvTitle1 is the heading that is
		// shown.
		tvTitle.setVisibility(View.GONE);

		tvTitle1.setPadding(GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20), GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20));
		tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameUtils.scaleHeight(36));
		tvTitle1.setTypeface(activity.settings.typeface);
		tvTitle1.setText("Rate US");

		tvTitle.setPadding(GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20), GameUtils.scaleHeight(20),
				GameUtils.scaleWidth(20));
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameUtils.scaleHeight(36));
		tvTitle.setTypeface(activity.appFonts.typeface);
		tvTitle.setText("Rate US");

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.pauseDialog
				.findViewById(R.id.line).getLayoutParams();
		lp.height = GameUtils.scaleWidth(4);
		lp.width = GameUtils.scaleHeight(600);

		TextView tvMessage = (TextView) activity.pauseDialog
				.findViewById(R.id.tvMessage);
		tvMessage.setTypeface(activity.settings.typeface);
		tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameUtils.scaleHeight(32));

		Button button1 = (Button) activity.pauseDialog
				.findViewById(R.id.button1);
		button1.setTypeface(activity.appFonts.typeface);
		button1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				GameUtils.scaleHeight(24));

		button1.setText("Rate Now");

		ImageView dialog_close = (ImageView) activity.pauseDialog
				.findViewById(R.id.dialog_close);

		FrameLayout.LayoutParams lpClose = (FrameLayout.LayoutParams) activity.pauseDialog
				.findViewById(R.id.dialog_close).getLayoutParams();

		lpClose.topMargin = GameUtils.scaleWidth(5);
		lpClose.rightMargin = GameUtils.scaleWidth(5);
		// 53 is Gravity.TOP (48) | Gravity.RIGHT (5), which pins the close icon to the top-right
		// corner.
		lpClose.gravity = 53;// 0x35;
		lpClose.height = GameUtils.scaleWidth(70);
		lpClose.width = GameUtils.scaleHeight(70);

		dialog_close.setVisibility(View.VISIBLE);

		dialog_close
				.setOnClickListener(new ModeDialogDismissListener(activity));

		Button button2 = (Button) activity.pauseDialog
				.findViewById(R.id.button2);
		// Only button1 ("Rate Now") is offered. The close icon is the other way out.
		button2.setVisibility(View.GONE);

		lp = (android.widget.LinearLayout.LayoutParams) activity.pauseDialog
				.findViewById(R.id.button1).getLayoutParams();
		lp.height = GameUtils.scaleWidth(60);
		lp.width = GameUtils.scaleHeight(180);

		lp = (android.widget.LinearLayout.LayoutParams) activity.pauseDialog
				.findViewById(R.id.tvMessage).getLayoutParams();
		lp.topMargin = GameUtils.scaleWidth(30);

		lp = (android.widget.LinearLayout.LayoutParams) activity.pauseDialog
				.findViewById(R.id.llButtons).getLayoutParams();
		lp.topMargin = GameUtils.scaleWidth(30);

		tvMessage
				.setText("If you love our game, please take\n a moment to Rate it in the Play Store.");

		button1.setOnClickListener(new RateAppClickListener(activity));

		// Showing a dialog on a finishing activity would fail, because its window token is going
		// away.
		if (!activity.isFinishing()) {
			// The window is non-focusable while it is shown and its decor view is handed to
			// DebugLog.syncDecorView. Focus is restored afterwards so the buttons accept input.
			activity.pauseDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

			activity.pauseDialog.show();
			DebugLog.syncDecorView(activity, activity.pauseDialog.getWindow()
					.getDecorView());
			activity.pauseDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}

	/**
	 * Restarts the per-second round countdown. Calling it again never leaves two timers running.
	 */
	public static void startRoundCountdown(PlayingMode78 activity) {

		// A cancelled java.util.Timer cannot be reused, so a new one is created each time.
		if (activity.roundTimer != null) {
			activity.roundTimer.cancel();
			activity.roundTimer = null;
		}
		activity.countdownText.bringToFront();
		activity.countdownText.setVisibility(View.VISIBLE);
		// The first text is set here so the label is filled before the first tick.
		activity.countdownText.setText("New round will start in "
				+ activity.countdownSeconds);
		activity.roundTimer = new Timer();
		// The first tick runs immediately (delay 0), then every 1000 ms on the Timer's own thread,
		// not the UI thread.
		activity.roundTimer.scheduleAtFixedRate(new CountdownTask(activity),
				0, 1000);
	}

	/**
	 * Locks and dims every slot that holds a discard card, then leaves a single card back on top
	 * as a face-down stack.
	 */
	public static void showCardBacks(PlayingMode78 activity) {

		for (int ii = 0; ii < activity.gameState.discardPile.size(); ii++) {

			// bottomCardImages has 16 slots and backCardImages has 15, so discardPile must not
			// exceed 15 here.
			activity.bottomCardImages[ii].setEnabled(false);
			activity.bottomCardImages[ii].setColorFilter(activity.dimColor);
			activity.backCardImages[ii].setEnabled(false);
			activity.backCardImages[ii].setColorFilter(activity.dimColor);

			activity.backCardImages[ii].setImageResource(R.drawable.back_card);

			// only the first back card stays visible
			if (ii != 0) {
				activity.backCardImages[ii].setVisibility(View.GONE);
			} else {
				activity.backCardImages[ii].setVisibility(View.VISIBLE);
			}

		}

		// new Handler() binds to the calling thread's Looper, so this must be called from a thread
		// that has one, such as the UI thread.
		Handler delay = new Handler();
		// The 800 ms pause lets the dimmed back card be seen before ShowCardsTask2 runs.
		delay.postDelayed(new ShowCardsTask2(activity), 800);

		// Only mode 1 shows the prompt to pick from the named player's cards. Other modes leave
		// opponentText7 unchanged.
		if (activity.mode == 1) {
			activity.opponentText7.setText("Select a card from "
					+ activity.playerNameLabel.getText()
					+ "'s cards to withdraw card");

		}

	}

}

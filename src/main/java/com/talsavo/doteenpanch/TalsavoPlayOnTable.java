/*
 * Shows a table-selection screen where the player picks a game mode (235 or 78) with two radio
 * buttons and a stake from a grid whose rows come from gameConfig.setNames and
 * gameConfig.betAmounts. onCreate sizes every view from GameUtils screen values, resets the mode
 * to 235 and builds chipOptions from the same arrays the grid adapter reads, so grid position i
 * and chipOptions index i describe the same stake. selectChip takes such a position and either
 * writes the chosen stake and mode into the shared GameUtils singleton and starts the matching
 * game activity, or shows an out-of-chips dialog. selectedMode is shared state set by onClick and
 * read by selectChip.
 */
package com.talsavo.doteenpanch;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.game.BaseActivity;
import app.game.DialogDismissClick;
import app.game.ExitGameClick;
import app.game.FontHolder;
import app.game.GameUtils;
import app.game.SoundEffects;
import app.game.TableExitClick;
import app.game.TableSlotClickListener;
import app.game.TableSlotTapListener;

import java.util.ArrayList;
import java.util.HashMap;

public class TalsavoPlayOnTable extends BaseActivity implements OnClickListener {

	public ImageView   closeButton, separatorImage;
	public SoundEffects audioManager;
	public GridView chipsList;
	public int screenWidth, screenHeight;
	public TextView titleText;
	public TextView label78Text, label235Text;
	public RadioButton mode235Button, mode78Button;
	public TextView modeText;
	public FrameLayout backgroundFrame;
	/**
	 * Handed to the grid adapter, whose constructor does not keep it; grid rows come from
	 * gameConfig instead.
	 */
	public ArrayList<HashMap<String, String>> chipItems = new ArrayList<HashMap<String, String>>();
	/**
	 * Only 235 and 78 are acted on by updateModeButtons and selectChip.
	 */
	public int selectedMode = 235;
	/**
	 * Timestamps from SystemClock.elapsedRealtime used as one-second debounces: lastClickTime for
	 * onClick, lastSelectTime for selectChip.
	 */
	public long lastClickTime = 0, lastSelectTime = 0;
	public GameUtils gameConfig = GameUtils.getInstance();
	/**
	 * One map per stake holding its boot value under bootValueKey and its name under nameKey; it
	 * stays empty until onCreate fills it.
	 */
	public ArrayList<HashMap<String, String>> chipOptions = new ArrayList<HashMap<String, String>>();

	public FontHolder fontLoader;

	/**
	 * Index i must be a valid chipOptions position, so this only works after onCreate has filled
	 * the list; the boot value string must parse as an integer or Integer.valueOf throws.
	 */
	public void selectChip(int i) {
		// The stamp is taken before the affordability check, so a refused tap also blocks further
		// selections for one second.
		if (SystemClock.elapsedRealtime() - lastSelectTime < 1000)
			return;
		lastSelectTime = SystemClock.elapsedRealtime();
		audioManager.playButtonClick();
		// A stake is playable when its boot value is at most the player's current chip count;
		// equal counts as affordable.
		if (Integer.valueOf(chipOptions.get(i).get(gameConfig.bootValueKey)) <= PreferenceManager.getChips()) {
			// These shared fields are written before the mode switch, so an unrecognised mode
			// still leaves them updated even though no activity starts.
			gameConfig.gameId = selectedMode;
			gameConfig.setIndex = Integer.valueOf(chipOptions.get(i).get(gameConfig.bootValueKey));
			gameConfig.defaultSetName = chipOptions.get(i).get(gameConfig.nameKey);
			Intent intent;
			switch (selectedMode) {
			case 235:
				// Records the chip count at game start for the game screen; both modes do the same
				// and differ only in the target activity.
				PreferenceManager.setStartingGameChips(PreferenceManager.getChips());
				intent = new Intent(getApplicationContext(), Playing_Activity.class);
				break;
			case 78:
				PreferenceManager.setStartingGameChips(PreferenceManager.getChips());
				intent = new Intent(getApplicationContext(), PlayingMode78.class);
				break;
			default:
				return;
			}
			// The same mode and boot value stored in gameConfig are also passed as extras.
			intent.putExtra("mode", selectedMode);
			intent.putExtra("bootval", gameConfig.setIndex);
			startActivity(intent);
			// Must follow startActivity so the enter animation applies, and finishing removes this
			// screen from the back stack.
			overridePendingTransition(R.anim.actanim, R.anim.none);
			this.finish();
		} else {
			// Built fresh on each refused tap; it cannot be cancelled with back, so the close
			// image or the Free Chips button must dismiss it.
			final Dialog d = new Dialog(this, 2131558676);
			d.setContentView(R.layout.activity_dialog_threebutton);
			d.setCancelable(false);
			TextView dialog_title1 = (TextView) d.findViewById(R.id.dialog_title1);
			dialog_title1.setTypeface(fontLoader.typeface);
			TextView dialog_message1 = (TextView) d.findViewById(R.id.dialog_message1);
			dialog_message1.setTypeface(fontLoader.typeface);
			TextView dialog_btn11 = (TextView) d.findViewById(R.id.dialog_btn11);
			TextView dialog_btn21 = (TextView) d.findViewById(R.id.dialog_btn21);
			TextView dialog_btn31 = (TextView) d.findViewById(R.id.dialog_btn31);
			ImageView closeimg = (ImageView) d.findViewById(R.id.closeimg);
			closeimg.setVisibility(View.VISIBLE);

			dialog_btn11.setTypeface(fontLoader.typeface);
			dialog_btn21.setTypeface(fontLoader.typeface);
			// With the second and third buttons hidden, only Free Chips and the close image remain
			// visible.
			dialog_btn31.setVisibility(View.GONE);
			dialog_btn21.setVisibility(View.GONE);
			dialog_title1.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeight(36));
			dialog_message1.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeight(30));
			dialog_btn11.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeight(24));
			dialog_btn21.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeight(24));

			// These layout params are edited in place without setLayoutParams, so they take effect
			// when the dialog is first laid out by show().
			LayoutParams p = (LayoutParams) d.findViewById(R.id.dialog_frame11).getLayoutParams();
			p.height = gameConfig.scaleWidth(360);
			p.width = gameConfig.scaleHeight(700);

			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) d.findViewById(R.id.dialog_line1).getLayoutParams();
			lp.height = gameConfig.scaleWidth(2);
			lp.width = gameConfig.scaleHeight(400);

			LayoutParams l = (LayoutParams) d.findViewById(R.id.dialog_linear1).getLayoutParams();
			l.bottomMargin = gameConfig.scaleWidth(30);
			lp.bottomMargin = gameConfig.scaleWidth(10);

			LinearLayout.LayoutParams btn1 = (LinearLayout.LayoutParams) d.findViewById(R.id.dialog_btn11).getLayoutParams();
			btn1.width = gameConfig.scaleHeight(200);
			btn1.height = gameConfig.scaleWidth(65);

			LinearLayout.LayoutParams btn2 = (LinearLayout.LayoutParams) d.findViewById(R.id.dialog_btn21).getLayoutParams();
			btn2.width = gameConfig.scaleHeight(200);
			btn2.height = gameConfig.scaleWidth(65);

			LayoutParams close = (LayoutParams) d.findViewById(R.id.closeimg).getLayoutParams();
			close.width = gameConfig.scaleHeight(70);
			close.height = gameConfig.scaleWidth(70);
			close.gravity = Gravity.RIGHT | Gravity.TOP;

			LinearLayout.LayoutParams title = (LinearLayout.LayoutParams) d.findViewById(R.id.dialog_title1).getLayoutParams();
			title.topMargin = gameConfig.scaleWidth(30);

			dialog_btn11.setText("Free Chips");
			dialog_btn11.setVisibility(View.VISIBLE);
			dialog_title1.setText("Out of Chips");
			dialog_message1.setText("You don't have enough chips!\n Collect Free Chips Reward..!");
			dialog_message1.setPadding(50, 0, 50, 0);

			// Each listener receives the activity and the dialog so it can act on both.
			dialog_btn11.setOnClickListener(new ExitGameClick(this, d));
			dialog_btn21.setOnClickListener(new TableExitClick(this, d));
			closeimg.setOnClickListener(new DialogDismissClick(this, d));
			// Showing a dialog needs a live activity window, so nothing is shown once the activity
			// is finishing.
			if (!isFinishing()) {
				// The window is kept unfocusable while shown, the activity's system UI visibility
				// is copied onto the dialog's decor view, and only then is focus allowed, so the
				// fullscreen look is in place before the dialog takes focus.
				d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				d.show();
				d.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
				d.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			}

		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.play_on_table1);
		fontLoader = new FontHolder(getAssets());
		audioManager = SoundEffects.getInstance(getApplicationContext());

		// Both values come from GameUtils statics and drive the proportional sizes below, measured
		// against a 1280 by 720 layout.
		screenWidth = GameUtils.viewportHeight;
		screenHeight = GameUtils.displayWidth;
		FrameLayout rl = (FrameLayout) findViewById(R.id.main_frame);
		backgroundFrame = (FrameLayout) findViewById(R.id.bkg_p);
		titleText = (TextView) findViewById(R.id.title);
		modeText = (TextView) findViewById(R.id.ModeText);
		label235Text = (TextView) findViewById(R.id.txt235);
		label78Text = (TextView) findViewById(R.id.txt78);
		closeButton = (ImageView) findViewById(R.id.close);
		chipsList = (GridView) findViewById(R.id.chips_list);
		separatorImage = (ImageView) findViewById(R.id.img1);
		mode235Button = (RadioButton) findViewById(R.id.mode235);
		mode78Button = (RadioButton) findViewById(R.id.mode78);
		mode235Button.setOnClickListener(this);
		mode78Button.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeightFloat(40));
		modeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeightFloat(30));
		label78Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeightFloat(25));
		label235Text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeightFloat(25));

		titleText.setTypeface(fontLoader.typeface);
		modeText.setTypeface(fontLoader.typeface);
		label235Text.setTypeface(fontLoader.typeface);
		label78Text.setTypeface(fontLoader.typeface);

		// Width is 84/1280 of screenWidth and height is 83/84 of that; with screenWidth 1920 the
		// width is 126 and the height 124 after integer truncation.
		int scaledHeight = (screenWidth * 84) / 1280;
		int scaledWidth = (scaledHeight * 83) / 84;
		LayoutParams closeParamas = new LayoutParams(scaledHeight, scaledWidth, Gravity.RIGHT | Gravity.TOP);
		closeParamas.rightMargin = (screenWidth * 18) / 1280;
		closeParamas.topMargin = (screenHeight * 14) / 720;
		closeButton.setLayoutParams(closeParamas);

		// gravity places the title top-center
		android.widget.LinearLayout.LayoutParams temp = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		temp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		// With screenHeight 1080 this is 1080*20/720 = 30 pixels.
		temp.topMargin = (screenHeight * 20) / 720;
		titleText.setLayoutParams(temp);

		LinearLayout.LayoutParams temp1 = (LinearLayout.LayoutParams) chipsList.getLayoutParams();
		// The grid is made wider than the background strip (1100 against 1077 scaled units) and
		// grows with its content.
		temp1.width = gameConfig.scaleHeight(1100);
		temp1.height = LayoutParams.WRAP_CONTENT;
		temp1.topMargin = (screenHeight * 5) / 720;

		LinearLayout.LayoutParams separatorLayoutParams = (LinearLayout.LayoutParams) separatorImage.getLayoutParams();
		separatorLayoutParams.width = gameConfig.scaleHeight(3);
		// Each scaleToScreen call here passes matching old and new values, so the result tracks
		// value alone, apart from truncation.
		separatorLayoutParams.height = scaleToScreen(44, 3, 44);
		separatorLayoutParams.leftMargin = separatorLayoutParams.rightMargin = gameConfig.scaleHeight(15);
		separatorLayoutParams.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams bkgParams = (LinearLayout.LayoutParams) backgroundFrame.getLayoutParams();
		bkgParams.width = gameConfig.scaleHeight(1077);
		bkgParams.height = scaleToScreen(64, 1077, 64);
		bkgParams.topMargin = gameConfig.scaleWidth(5);
		bkgParams.gravity = Gravity.CENTER_HORIZONTAL;

		LinearLayout.LayoutParams btnLayoutParams = (LinearLayout.LayoutParams) mode235Button.getLayoutParams();
		btnLayoutParams.width = gameConfig.scaleHeight(33);
		btnLayoutParams.height = scaleToScreen(30, 33, 30);
		btnLayoutParams.leftMargin = btnLayoutParams.rightMargin = gameConfig.scaleHeight(15);
		btnLayoutParams.gravity = Gravity.CENTER;

		btnLayoutParams = (LinearLayout.LayoutParams) mode78Button.getLayoutParams();
		btnLayoutParams.width = gameConfig.scaleHeight(33);
		btnLayoutParams.height = scaleToScreen(30, 33, 30);
		btnLayoutParams.leftMargin = btnLayoutParams.rightMargin = gameConfig.scaleHeight(15);
		btnLayoutParams.gravity = Gravity.CENTER;

		LinearLayout.LayoutParams txtLayoutParams = (LinearLayout.LayoutParams) label235Text.getLayoutParams();
		txtLayoutParams.gravity = Gravity.CENTER;

		txtLayoutParams = (LinearLayout.LayoutParams) label78Text.getLayoutParams();
		txtLayoutParams.gravity = Gravity.CENTER;

		// Resets to the default mode on every creation so the checked radio button below matches
		// selectedMode.
		selectedMode = 235;

		// Cleared first so a re-creation does not append duplicates; betAmounts must have at least
		// setNames.length entries or the loop throws.
		chipOptions.clear();
		for (int i = 0; i < gameConfig.setNames.length; i++) {
			HashMap<String, String> option = new HashMap<String, String>();
			option.put(gameConfig.bootValueKey, gameConfig.betAmounts[i]);
			option.put(gameConfig.nameKey, gameConfig.setNames[i]);
			chipOptions.add(option);
		}
		new StringBuilder("LOGOGOGO :  dnjvnj    ").append(GameUtils.displayWidth).append(" . .   ").append(GameUtils.viewportHeight).toString();

		mode78Button.setChecked(false);
		mode235Button.setChecked(true);
		// The adapter reads setNames and betAmounts directly, the same order used for chipOptions
		// above.
		chipsList.setAdapter(new ChipListAdapter(chipItems));
	}

	/**
	 * Integer division runs left to right, truncating at each step; with viewportHeight 1920,
	 * value 30, oldHeight 33, newHeight 30 it goes 63360/1280=49, 49*30/33=44, 44*30/30=44,
	 * against an exact 45. At viewportHeight 1280 it returns value unchanged, and oldHeight and
	 * newHeight must not be zero.
	 */
	public int scaleToScreen(int value, int oldHeight, int newHeight) {
		return (GameUtils.viewportHeight * oldHeight) / 1280 * newHeight / oldHeight * value / newHeight;
	}

	/**
	 * Any mode other than 235 or 78 leaves both buttons as they were.
	 */
	public final void updateModeButtons() {

		if (selectedMode == 235) {
			mode78Button.setChecked(false);
			mode235Button.setChecked(true);
		} else if (selectedMode == 78) {
			mode78Button.setChecked(true);
			mode235Button.setChecked(false);
		}
	}

	@Override
	public void onBackPressed() {
		// The exit animation call must come right after finish to replace the default transition.
		this.finish();
		overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
	}

	@Override
	public void onClick(View v) {
		// Mode switches run before the debounce, so they are never throttled.
		if (v == mode235Button) {
			audioManager.playButtonClick();
			selectedMode = 235;
			updateModeButtons();
		} else if (v == mode78Button) {
			audioManager.playButtonClick();
			selectedMode = 78;
			updateModeButtons();
		}

		// A mode click also falls through to here and, if a second has passed, restamps
		// lastClickTime, so a close tap within a second of switching modes is ignored.
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
			return;
		lastClickTime = SystemClock.elapsedRealtime();

		if (v == closeButton) {
			audioManager.playButtonClick();
			this.finish();
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Every row reads its name and boot value from gameConfig at position i and hands the adapter
	 * and that position to the slot listeners.
	 */
	public class ChipListAdapter extends BaseAdapter {
		/** The screen that the table listeners call selectChip on. */
		public final TalsavoPlayOnTable table = TalsavoPlayOnTable.this;

		public ChipListAdapter(ArrayList<HashMap<String, String>> i) {
			super();
		}

		@Override
		public int getCount() {
			// The row count follows setNames, matching the size of chipOptions built in onCreate.
			return gameConfig.setNames.length;
		}

		@Override
		public Object getItem(int position) {
			// The item is the position itself, boxed as an Integer.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewgroup) {
			// A recycled view keeps its layout; only its text and listeners are rebound.
			if (view != null) {
				((TextView) view.findViewById(R.id.chips_get)).setText(gameConfig.setNames[i] + "");
				((TextView) view.findViewById(R.id.original_price)).setText(gameConfig.chipFormat.format(Integer.parseInt(gameConfig.betAmounts[i])));
				// New listener objects replace the old ones on every rebind, so a recycled row
				// never keeps the position of the row it last showed; here this is the adapter,
				// whose table field leads back to the activity.
				view.findViewById(R.id.price).setOnClickListener(new TableSlotClickListener(this, i));
				view.findViewById(R.id.main_rel).setOnClickListener(new TableSlotTapListener(this, i));
				return view;
			}

			View v;
			LayoutInflater vi = getLayoutInflater();
			// Passing false attaches the row to the grid only when the GridView adds it, while the
			// parent still supplies layout params of the right type.
			v = vi.inflate(R.layout.table_selection_list_item, viewgroup, false);

			ImageView icon_buy = (ImageView) v.findViewById(R.id.icon_buy);
			ImageView Glow = (ImageView) v.findViewById(R.id.glow);

			TextView chipsget_text = (TextView) v.findViewById(R.id.chips_get);
			TextView org_price_text = (TextView) v.findViewById(R.id.original_price);
			TextView roundNo = (TextView) v.findViewById(R.id.txtRoundNo);

			Button price = (Button) v.findViewById(R.id.price);

			FrameLayout offerbox = (FrameLayout) v.findViewById(R.id.offer_box);
			FrameLayout main_rel = (FrameLayout) v.findViewById(R.id.main_rel);
			FrameLayout fram_header = (FrameLayout) v.findViewById(R.id.fram_header);

			// Offer box and header share one size: 200 scaled units wide and a height from
			// scaleToScreen, so at viewport height 1280 they are 200 by 225.
			FrameLayout.LayoutParams p0 = new FrameLayout.LayoutParams(gameConfig.scaleHeight(200), scaleToScreen(225, 200, 225));
			p0.leftMargin = p0.rightMargin = gameConfig.scaleHeight(5);
			p0.topMargin = scaleToScreen(15, 200, 225);
			offerbox.setLayoutParams(p0);

			FrameLayout.LayoutParams fram_headerParams = new FrameLayout.LayoutParams(gameConfig.scaleHeight(200), scaleToScreen(225, 200, 225));
			fram_header.setLayoutParams(fram_headerParams);

			FrameLayout.LayoutParams priceParams = (FrameLayout.LayoutParams) price.getLayoutParams();
			priceParams.width = gameConfig.scaleHeight(150);
			priceParams.height = scaleToScreen(49, 134, 49);
			// Unlike the other calls, oldHeight and newHeight differ here (139 and 49), so
			// truncation in the intermediate steps can shift this margin by a few pixels.
			priceParams.topMargin = scaleToScreen(215, 139, 49);
			priceParams.gravity = Gravity.CENTER_HORIZONTAL;
			price.setPadding(0, 0, 0, gameConfig.scaleWidth(8));

			FrameLayout.LayoutParams glowParams = (FrameLayout.LayoutParams) Glow.getLayoutParams();
			glowParams.width = gameConfig.scaleHeight(152);
			glowParams.height = scaleToScreen(3, 152, 3);
			glowParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			glowParams.topMargin = scaleToScreen(45, 220, 245);

			FrameLayout.LayoutParams org_price_text_Params = (FrameLayout.LayoutParams) org_price_text.getLayoutParams();
			org_price_text_Params.topMargin = scaleToScreen(162, 200, 225);
			org_price_text_Params.gravity = Gravity.CENTER_HORIZONTAL;

			FrameLayout.LayoutParams roundNo_Params = (FrameLayout.LayoutParams) roundNo.getLayoutParams();
			roundNo_Params.topMargin = scaleToScreen(55, 220, 245);
			roundNo_Params.gravity = Gravity.CENTER_HORIZONTAL;

			icon_buy.setImageResource(R.drawable.icon_buy5);

			// Appending an empty string turns the name into its text form; the boot value beneath
			// is parsed and run through gameConfig.chipFormat for display.
			chipsget_text.setText(gameConfig.setNames[i] + "");

			org_price_text.setText(gameConfig.chipFormat.format(Integer.parseInt(gameConfig.betAmounts[i])));

			chipsget_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeightFloat(25));
			org_price_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeightFloat(25));
			roundNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeightFloat(20));
			price.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameConfig.scaleHeightFloat(30));

			chipsget_text.setTypeface(fontLoader.typeface);
			org_price_text.setTypeface(fontLoader.typeface);
			roundNo.setTypeface(fontLoader.typeface);
			price.setTypeface(fontLoader.typeface);
			FrameLayout.LayoutParams temp = (FrameLayout.LayoutParams) chipsget_text.getLayoutParams();
			temp.topMargin = gameConfig.scaleWidth(8);
			temp.gravity = Gravity.CENTER_HORIZONTAL;
			// The same two listener types as the recycled branch, so a new row and a rebound row
			// react to taps in the same way.
			price.setOnClickListener(new TableSlotClickListener(this, i));
			main_rel.setOnClickListener(new TableSlotTapListener(this, i));
			return v;
		}

	}

}

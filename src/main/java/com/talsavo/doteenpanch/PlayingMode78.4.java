package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.CollectButtonClick;
import app.game.FontHolder;
import app.game.FormatSettings;
import app.game.GameUtils;
import app.game.HideViewTask2;
import app.game.ModeDismissClickListener;
import app.game.ModeResultClickListener;
import app.game.SingleSlotCheckRunnable;
import app.game.SoundEffects;
import app.util.DebugLog;

public class PlayingMode78 extends BaseActivity
		implements View.OnClickListener, CompoundButton.OnCheckedChangeListener   {
	
	
	public FrameLayout bottomCardFrame,leftFrame,backMenuFrame,adFrame,dismissLayer,bottomFrame, bottomProfileFrame;
	public ImageView cardImage13,cardImage12,cardImage7,cardImage5,discardImage;
	public ImageView actionButton, charButton,frameIcon,bottomProgressRing,lalButton,bottomIcon;
	/**
	 * Holds up to 15 bottom cards, which caps the discard-pile loop in highlightIndex.
	 */
	public ImageView[] bottomCards = new ImageView[15];
	public ImageView[] lineDividers = new ImageView[5];
	public ImageView[] chipLabelsA = new ImageView[6];
	public ImageView[] chipLabelsB = new ImageView[6];
	public ImageView exitButton,closeButton;
	public TextView[] coinTexts = new TextView[6];
	public TextView[] magicTimeTexts = new TextView[6];
	public TextView magicTimeText,balanceText,exitText,rankText;
	public GameUtils settings = GameUtils.getInstance();
	public TextView chipText;
	public long lastClickTime = 0;
	public Dialog exitDialog3 = null;
	public CardGameState gameState;
	public ObjectAnimator cardAnimator;
	public LinearLayout mainLayout;
	public FrameLayout[] cardFrames = new FrameLayout[6];
	public TextView helpText, bootAmountText;
	public int defaultSlot = 1;
	public ImageView bidImage,handImage;
	// Remaining magic timer time, in seconds.
	public int maxRounds2 = 6;
	/**
	 * Reward timer durations in seconds, one per row, shown as mm:ss. For example, 300 shows as
	 * 05:00 and 2700 as 45:00. Minutes are not wrapped into hours, so 7200 shows as 120:00.
	 */
	public int[] bidValues = new int[] { 300, 600, 1200, 2700, 5400, 7200 };
	public int[] chipValues = new int[] { 100, 250, 500, 1000, 2500, 5000 };
	public Dialog confirmDialog2;
	
	public FontHolder fontHolder;
	public int maxPlayers = 2;
	
	public Animation fadeAnimation,slideAnimation,shakeAnimation;
	
	public TextView opponentText2;
	public int pairCount;
	public int betAmount = 0;
	public char chosenOption = 'N';
	
	public SoundEffects adManager;
	public FormatSettings appFonts;
	
	public boolean resumeEnabled = true;

	public final void initViews() {
		// The saved index of the next reward. It must stay within 0..5, because it indexes
		// bidValues below and bounds the "Collected" loop over coinTexts.
		settings.scoreA = PreferenceManager.prefs.getInt("MAGIC_TIMER", 0);
		bottomCardFrame = (FrameLayout) findViewById(R.id.pot_text);
		leftFrame = (FrameLayout) findViewById(R.id.magic_popup);
		leftFrame.setVisibility(View.INVISIBLE);
		cardImage13 = (ImageView) findViewById(R.id.pot_ring);
		cardImage12 = (ImageView) findViewById(R.id.pot_green_glow);
		magicTimeText = (TextView) findViewById(R.id.magic_time);

		// Each of the six rows pairs the glow, ring, timer label, chip label and frame that share
		// index i in their resource id names.
		for (int i = 0; i < chipLabelsA.length; i++) {
			chipLabelsA[i] = (ImageView) DebugLog.findViewByName(this, getResources(),
					"pot_green_glow" + i, "id");
			
			chipLabelsA[i].setVisibility(View.INVISIBLE);
			FrameLayout.LayoutParams set = (FrameLayout.LayoutParams) chipLabelsA[i]
					.getLayoutParams();
			set.width = settings.scaleHeight(89);
			set.height = scaleProportional(43, 89, 43);
			set.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
			set.topMargin = scaleProportional(4, 89, 43);
			set.rightMargin = settings.scaleHeight(4);
			

			chipLabelsB[i] = (ImageView) DebugLog.findViewByName(this, getResources(),
					"pot_ring" + i, "id");
			
			chipLabelsB[i].setVisibility(View.INVISIBLE);
			set = (FrameLayout.LayoutParams) chipLabelsB[i]
					.getLayoutParams();
			set.width = settings.scaleHeight(56);
			set.height = scaleProportional(56, 56, 56);
			set.gravity = Gravity.LEFT;
			
			magicTimeTexts[i] = (TextView) DebugLog.findViewByName(this, getResources(),
					"magic_time" + i, "id");
			
			set = (FrameLayout.LayoutParams) magicTimeTexts[i].getLayoutParams();
			set.gravity = Gravity.CENTER;
			set.leftMargin = settings.scaleHeight(20);
			set.topMargin = settings.scaleWidth(3);
			magicTimeTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(20));
			magicTimeTexts[i].setTypeface(fontHolder.typeface);
			// maxRounds2 is borrowed here only to format each row's label, and is reset after the
			// loop.
			maxRounds2 = bidValues[i];
			int minutes = maxRounds2 / 60;
			int seconds = maxRounds2 % 60;

			String timeFormatted = String.format("%02d:%02d", minutes, seconds);
			magicTimeTexts[i].setText("" + timeFormatted);

			coinTexts[i] = (TextView) DebugLog.findViewByName(this, getResources(),
					"txt_coin" + i, "id");
			
			LinearLayout.LayoutParams setParams = (LinearLayout.LayoutParams) coinTexts[i].getLayoutParams();
			setParams.gravity = Gravity.CENTER_VERTICAL;
			setParams.leftMargin = settings.scaleHeight(30);
			setParams.topMargin = settings.scaleWidth(5);
			coinTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(25));
			coinTexts[i].setTypeface(fontHolder.typeface);
			coinTexts[i].setText(this.chipValues[i] + " Chips");
			
			cardFrames[i] = (FrameLayout) DebugLog.findViewByName(this, getResources(),
					"pot_text" + i, "id");
			cardFrames[i].setLayoutParams(new LinearLayout.LayoutParams(
					settings.scaleHeight(130), scaleProportional(56, 130, 56)));

			// Five dividers sit between the six rows, so the last row gets none. The ids run from
			// line00 to line04.
			if (i < 5) {
				lineDividers[i] = (ImageView) DebugLog.findViewByName(this, getResources(),
						"line0" + i, "id");
				
				LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) lineDividers[i]
						.getLayoutParams();
				lps.gravity = Gravity.CENTER_HORIZONTAL;
				lps.width = settings.scaleHeight(285);
				lps.height = scaleProportional(3, 285, 3);
				lps.topMargin = settings.scaleWidth(3);
			}
		
		}
		// maxRounds2 is cleared after its use as scratch in the loop, before the real timer value
		// is chosen below.
		maxRounds2 = 0;
		bottomCardFrame.setLayoutParams(new LinearLayout.LayoutParams(
				settings.scaleHeight(201), scaleProportional(86, 201, 86), 53));
		

		FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) cardImage13
				.getLayoutParams();
		lps.width = settings.scaleHeight(87);
		lps.height = scaleProportional(86, 87, 86);
		lps.gravity = Gravity.LEFT;

		lps = (FrameLayout.LayoutParams) cardImage12.getLayoutParams();

		lps.width = settings.scaleHeight(139);
		lps.height = scaleProportional(68, 139, 68);
		lps.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
		lps.topMargin = scaleProportional(4, 139, 67);
		lps.rightMargin = settings.scaleHeight(4);
		
		lps = (FrameLayout.LayoutParams) magicTimeText.getLayoutParams();
		lps.gravity = Gravity.CENTER;
		lps.leftMargin = settings.scaleHeight(30);
		lps.topMargin = settings.scaleWidth(4);
		magicTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeightFloat(30));
		magicTimeText.setTypeface(fontHolder.typeface);
		
	
		 lps = new FrameLayout.LayoutParams(
				settings.scaleHeight(336),
				scaleProportional(395, 336, 395), 53);
		lps.rightMargin = settings.scaleHeight(140);
		lps.topMargin = scaleProportional(110, 336, 395);
		leftFrame.setLayoutParams(lps);
		leftFrame.setPadding(settings.scaleHeight(20),
				settings.scaleWidth(20), 0, 0);
		
		bottomCardFrame.setOnClickListener(new CollectButtonClick(this));
		// Starts the timer from the full duration of the next uncollected reward, unless scoreB
		// and scoreC hold saved minutes and seconds. For example, scoreB 3 and scoreC 15 give 195
		// seconds.
		maxRounds2 = bidValues[settings.scoreA];
		if (settings.scoreA != 0) {
			// Rows before the saved index are already claimed, so they show "Collected" instead of
			// their chip amount.
			for (int i = 0; i < settings.scoreA; i++) {
				coinTexts[i].setText("Collected");
			}
		}
		if (settings.scoreB == 0 && settings.scoreC == 0) {
			maxRounds2 = bidValues[settings.scoreA];
		} else {
			maxRounds2 = (settings.scoreB * 60) + settings.scoreC;
		}

		// The timer only starts when resumeEnabled is set; otherwise maxRounds2 is prepared but
		// not counted down here.
		if (resumeEnabled)
			startTurnTimer();
	}
	
	public final void highlightIndex(int index) {
		System.out.println("indexxxx ... " + index);

		// Both indicators are cleared and hidden first, so at most one slot is ever highlighted.
		if (bottomProgressRing.getAnimation() != null)
			bottomProgressRing.clearAnimation();

		if (cardImage7.getAnimation() != null)
			cardImage7.clearAnimation();

		bottomProgressRing.setVisibility(View.INVISIBLE);

		cardImage7.setVisibility(View.INVISIBLE);

		// Slot 1 (defaultSlot) gets the bottom ring, seat buttons and optional vibration. Slot 2
		// (maxPlayers) disables the seats and shakes cardImage7 instead.
		if (index == defaultSlot) {
			
					// This shares lastClickTime with onClick. A turn highlight arriving here also
					// swallows taps for the next second, and a recent tap stops the delayed check
					// from being posted.
					if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
						lastClickTime = SystemClock.elapsedRealtime();
						new Handler().postDelayed(new SingleSlotCheckRunnable(this), 900);
					}
		
			enableSeats(0);
			if (isOnlyOneLeft()) {

				// Disables one bottom card per discard-pile entry. The pile size must not exceed
				// the 15 slots in bottomCards.
				for (int i = 0; i < gameState.discardPile.size(); i++) {
					bottomCards[i].setEnabled(false);
				}
			}

			bottomProgressRing.setVisibility(View.VISIBLE);
			bottomProgressRing.startAnimation(shakeAnimation);

			if (PreferenceManager.isVibrate()) {
				Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vib.vibrate(500); // 500 ms vibration
			}

		} else if (index == maxPlayers) {
			disableSeats();
			cardImage7.setVisibility(View.VISIBLE);
			cardImage7.startAnimation(shakeAnimation);
		}

		// With defaultSlot 1 and maxPlayers 2, index 0 matches neither branch above and leaves
		// both indicators hidden.
		if (index == 0) {
			bottomProgressRing.setVisibility(View.INVISIBLE);
			cardImage7.setVisibility(View.INVISIBLE);
		}

	}
	
	@Override
	public void onBackPressed() {
		adManager.playButtonClick();
		// The back key toggles the menu. While it is open, cardImage5 is disabled so it cannot
		// reopen the menu. Any state other than GONE counts as open and is hidden.
		if (backMenuFrame.getVisibility() == View.GONE) {
			backMenuFrame.setVisibility(View.VISIBLE);
			backMenuFrame.startAnimation(slideAnimation);
			cardImage5.setEnabled(false);
		} else {
			backMenuFrame.setVisibility(View.GONE);
			backMenuFrame.startAnimation(fadeAnimation);
			cardImage5.setEnabled(true);
		}
	}

	
	@Override
	public void onClick(View view) {

		// Open overlays are closed before the one-second tap filter. Any tap therefore dismisses
		// them, even one that is then ignored.
		if (dismissLayer == view || leftFrame.getVisibility() == View.VISIBLE
				|| mainLayout.getVisibility() == View.VISIBLE) {
			leftFrame.setVisibility(View.INVISIBLE);

			mainLayout.setVisibility(View.INVISIBLE);
		}
	
				// Ignore taps that come within a second of the previous one.
				if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
					lastClickTime = SystemClock.elapsedRealtime();
				} else {
					return;
				}
		
		

		// This is not part of the else-if chain below. After showing the scoreboard it falls
		// through to the final else, which returns.
		if (view == actionButton) {
			adManager.playButtonClick();
			showScoreboard(false);

			
		}
		if (view == cardImage5) {
			adManager.playButtonClick();
			backMenuFrame.setVisibility(View.VISIBLE);
			backMenuFrame.startAnimation(slideAnimation);
			cardImage5.setEnabled(false);
			
		} else if (view == closeButton) {
			adManager.playButtonClick();
			
			backMenuFrame.setVisibility(View.GONE);
			backMenuFrame.startAnimation(fadeAnimation);
			cardImage5.setEnabled(true);
			return;
		} else if (view == exitButton || view == exitText) {
			adManager.playButtonClick();
			
			// This reduces to exitDialog3 != null. Any earlier exit dialog is dismissed before
			// being replaced, so two cannot stack.
			if (exitDialog3 != null || (exitDialog3 != null && exitDialog3.isShowing())) {
		        if (exitDialog3.isShowing()) {
		        	exitDialog3.dismiss();
		        }
		        exitDialog3 = null;
		    }
			exitDialog3 = new Dialog(this, R.style.Transparent);
			exitDialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitDialog3.setContentView(R.layout.dialog);
			exitDialog3.setCancelable(false);
			TextView tvTitle = (TextView) exitDialog3.findViewById(R.id.tvTitle);
			tvTitle.setPadding(settings.scaleHeight(20), settings.scaleWidth(20), settings.scaleHeight(20), settings.scaleWidth(20));
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeight(36));
			tvTitle.setTypeface(appFonts.typeface, Typeface.BOLD);
			tvTitle.setText("Confirm Exit");
			LinearLayout.LayoutParams linePrm = (LinearLayout.LayoutParams) exitDialog3.findViewById(R.id.line).getLayoutParams();
			linePrm.height = settings.scaleWidth(4);
			linePrm.width = settings.scaleHeight(600);
			
			TextView tvMessage = (TextView) exitDialog3.findViewById(R.id.tvMessage);
			tvMessage.setTypeface(appFonts.typeface, Typeface.BOLD);
			tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeight(32));
			Button button1 = (Button) exitDialog3.findViewById(R.id.button1);
			button1.setTypeface(appFonts.typeface, Typeface.BOLD);
			button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeight(24));
			button1.setText("Yes");
			button1.setBackgroundResource(R.drawable.talsavo_green);
			Button button2 = (Button) exitDialog3.findViewById(R.id.button2);
			button2.setTypeface(appFonts.typeface, Typeface.BOLD);
			button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.scaleHeight(24));
			button2.setText("No");
			button2.setBackgroundResource(R.drawable.talsavo_green);
			
			 linePrm = (LinearLayout.LayoutParams) exitDialog3.findViewById(R.id.button1).getLayoutParams();
			linePrm.height = settings.scaleWidth(60);
			linePrm.width = settings.scaleHeight(150);
			 linePrm = (LinearLayout.LayoutParams) exitDialog3.findViewById(R.id.tvMessage).getLayoutParams();
			 linePrm.topMargin = settings.scaleWidth(30);
			 linePrm = (LinearLayout.LayoutParams) exitDialog3.findViewById(R.id.llButtons).getLayoutParams();
			 linePrm.topMargin = settings.scaleWidth(30);
			 linePrm = (LinearLayout.LayoutParams) exitDialog3.findViewById(R.id.button2).getLayoutParams();
			 linePrm.height = settings.scaleWidth(60);
			 linePrm.width = settings.scaleHeight(150);
			
			tvMessage.setText("Do you want to close the game?");
			button1.setOnClickListener(new ModeResultClickListener(this));
			button2.setOnClickListener(new ModeDismissClickListener(this));
			// Showing a dialog on a finishing activity throws a window token error, so the show is
			// skipped. The back menu is still closed below.
			if (!isFinishing())
				exitDialog3.show();
			cardImage5.setEnabled(true);
			backMenuFrame.setVisibility(View.GONE);
			backMenuFrame.startAnimation(fadeAnimation);
			return;
		}
		else if (view == bidImage || view == helpText || view == handImage) {
			adManager.playButtonClick();

			Intent i = new Intent(getApplicationContext(), TalsavoHelpInfo.class);
					i.putExtra("DATA", false);
					startActivity(i);
					overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
			backMenuFrame.setVisibility(View.GONE);
			backMenuFrame.startAnimation(fadeAnimation);
			cardImage5.setEnabled(true);
					
		} else if (view == rankText || view == discardImage) {
			adManager.playButtonClick();
				backMenuFrame.setVisibility(View.GONE);
				backMenuFrame.startAnimation(fadeAnimation);
				// Shows the table info panel with the current set name, boot amount and game id,
				// then posts HideViewTask2 to run 4 seconds later.
				mainLayout.setVisibility(View.VISIBLE);
				cardImage5.setEnabled(true);
				
				
				opponentText2.setText("" + settings.defaultSetName);
				bootAmountText.setText(""+betAmount);
				chipText.setText(""+settings.gameId);
			
				
				new Handler().postDelayed(new HideViewTask2(this), 4000);
				
					
				
		} else if (view == balanceText) {
			adManager.playButtonClick();

			return;
			
		} else if (view == bottomProfileFrame) {
			adManager.playButtonClick();
			Intent i = new Intent(this, TalsavoProfilescreen.class);
			i.putExtra("playing", true);
			startActivity(i);
			return;
		} else if (view == charButton) {
			lastClickTime = SystemClock.elapsedRealtime();
			adManager.playButtonClick();
			adFrame.setVisibility(View.INVISIBLE);
			balanceText.setEnabled(true);
			cardImage5.setEnabled(true);
			
				// Each of these four buttons records its own option letter before the same
				// animation runs. playHukumAnimation reads chosenOption, so the assignment must
				// come first.
				chosenOption = 'S';

			playHukumAnimation();
		} else if (view == frameIcon) {
			lastClickTime = SystemClock.elapsedRealtime();
			adManager.playButtonClick();
			adFrame.setVisibility(View.INVISIBLE);
			balanceText.setEnabled(true);
			cardImage5.setEnabled(true);
			

				chosenOption = 'K';

			playHukumAnimation();
		} else if (view == lalButton) {
			lastClickTime = SystemClock.elapsedRealtime();
			adManager.playButtonClick();
			adFrame.setVisibility(View.INVISIBLE);
			balanceText.setEnabled(true);
			cardImage5.setEnabled(true);
			
				chosenOption = 'L';

			playHukumAnimation();
		} else if (view == bottomIcon) {
			lastClickTime = SystemClock.elapsedRealtime();
			adManager.playButtonClick();
			adFrame.setVisibility(View.INVISIBLE);
			balanceText.setEnabled(true);
			cardImage5.setEnabled(true);
			
				chosenOption = 'F';

			playHukumAnimation();
		} else {
			return;
		}

		
	}

}

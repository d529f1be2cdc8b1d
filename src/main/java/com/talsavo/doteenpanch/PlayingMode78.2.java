package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.BaseActivity;
import app.game.CardFlipAnimationListener2;
import app.game.CardGameState;
import app.game.FormatSettings;
import app.game.GameUtils;
import app.game.ModeAnimationEndListener;
import app.game.ModeCardAnimationListener;
import app.game.ModeRoundRunnable;
import app.game.MoveAnimationListener;
import app.game.ScoreButtonListener;
import app.game.SoundEffects;
import app.game.TranslateAnimationHelper;
import app.game.UserDatabase;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity for one game mode. The static helpers take the instance as an argument and work on its
 * public fields.
 */
public class PlayingMode78 extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	public ImageView cardImage;
	public ImageView cardImage5;
	public ImageView centerCard;
	public TextView scoreText;
	public TextView betText;
	public TextView payableScore;
	public ObjectAnimator cardAnimator;
	public Dialog confirmDialog2;
	public CountDownTimer countDownTimer;
	public Animation slideAnimation;
	public CheckBox soundCheckBox;
	public FrameLayout bannerFrame;
	public ImageView bannerImage;
	public SoundEffects adManager;
	public TranslateAnimationHelper cardDealer;
	public UserDatabase balanceStore;
	public FormatSettings appFonts;
	public CardGameState gameState;
	public int anchorLeft;
	public FrameLayout adFrame;
	public ImageView avatarIcon;
	public int anchorTop;
	public Dialog confirmDialog;
	public int dealCount;
	public ImageView bottomBootAmount;
	public int pairCount;
	public Dialog chipsDialog;
	public FrameLayout centerFrame;
	public int bidCount;
	public int cardStartX;
	public ImageView dealImage;
	public int roundIndex;
	public int cardStartY;
	public FrameLayout leftFrame;
	public ImageView bottomCardTurn;
	public TextView balanceText;
	public ImageView bottomCard;
	public FrameLayout bottomFrame;
	public ImageView rightCardTurn;
	public FrameLayout handFrameB;
	public FrameLayout topFrame;
	public FrameLayout bottomCardFrame;
	public FrameLayout cardFrame;
	public ImageView leftCrownImage;
	public ImageView bottomCrownImage;
	public ImageView bottomCrownImage1;
	public ImageView cardImageA;
	public boolean balanceUpdated = false;
	public ImageView[] coinImages = new ImageView[10];
	public int maxPlayers = 2;
	public int defaultSlot = 1;
	public ImageView[] chipLabelsA = new ImageView[6];
	public ImageView[] chipLabelsB = new ImageView[6];
	public ArrayList<Integer> pickedCards = new ArrayList<Integer>();
	public int betAmount = 0;
	public ImageView[] bottomCards = new ImageView[15];
	public ImageView[] bottomRoundDots = new ImageView[15];
	public int[] filledCounts = new int[3];
	public int[] lastCounts = new int[3];
	public char chosenOption = 'N';
	public ImageView[] bottomSelectedImages = new ImageView[15];
	public GameUtils settings = GameUtils.getInstance();
	public ArrayList<HashMap<String, String>> playerRecords = new ArrayList<HashMap<String, String>>();
	/**
	 * Indexed by settings.scoreA, so scoreA must stay within 0-5.
	 */
	public int[] chipValues = {100, 250, 500, 1000, 2500, 5000};
	public int roundNumber = 0;
	public final int screenWidth = GameUtils.screenWide;
	public final int screenHeight = GameUtils.screenTall;
	public ImageView[] cardSlots = new ImageView[15];

	/**
	 * Shows the chips-added notice. Any existing confirmDialog is dismissed and dropped first, so
	 * two dialogs never stack on this activity.
	 */
	public static void showChipsAddedDialog(PlayingMode78 mode){
		if (mode.confirmDialog != null
				|| (mode.confirmDialog != null && mode.confirmDialog.isShowing())) {
			if (mode.confirmDialog.isShowing())
				mode.confirmDialog.dismiss();
			mode.confirmDialog = null;
		}

		mode.confirmDialog = new Dialog(mode, R.style.Transparent);
		mode.confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mode.confirmDialog.setContentView(R.layout.dialog);
		TextView titleView = (TextView) mode.confirmDialog
				.findViewById(R.id.tvTitle);
		titleView.setPadding(mode.settings.getPx(20), mode.settings.getPxHeight(20),
				mode.settings.getPx(20), mode.settings.getPxHeight(20));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				mode.settings.getPx(36));
		titleView.setTypeface(mode.settings.typeface, Typeface.BOLD);
		titleView.setText("Magic Box");

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mode.confirmDialog
				.findViewById(R.id.line).getLayoutParams();
		lp.height = mode.settings.getPxHeight(4);
		lp.width = mode.settings.getPx(600);
		TextView tvMsg = (TextView) mode.confirmDialog
				.findViewById(R.id.tvMessage);
		tvMsg.setTypeface(mode.appFonts.typeface, Typeface.BOLD);
		tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, mode.settings.getPx(32));
		Button btn = (Button) mode.confirmDialog.findViewById(R.id.button1);
		btn.setTypeface(mode.appFonts.typeface, Typeface.BOLD);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mode.settings.getPx(24));
		btn.setText("OK");
		btn.setBackgroundResource(R.drawable.talsavo_green);
		Button btn2 = (Button) mode.confirmDialog.findViewById(R.id.button2);
		btn2.setVisibility(View.GONE);
		btn2.setTypeface(mode.settings.typeface, Typeface.BOLD);
		btn2.setTextSize(TypedValue.COMPLEX_UNIT_PX, mode.settings.getPx(24));

		lp = (LinearLayout.LayoutParams) mode.confirmDialog.findViewById(
				R.id.button1).getLayoutParams();
		lp.height = mode.settings.getPxHeight(60);
		lp.width = mode.settings.getPx(120);

		lp = (LinearLayout.LayoutParams) mode.confirmDialog.findViewById(
				R.id.tvMessage).getLayoutParams();
		lp.topMargin = mode.settings.getPxHeight(30);

		lp = (LinearLayout.LayoutParams) mode.confirmDialog.findViewById(
				R.id.llButtons).getLayoutParams();
		lp.topMargin = mode.settings.getPxHeight(30);

		// The amount comes from chipValues[scoreA]. For example, scoreA 2 shows "500 Chips
		// Added...".
		tvMsg.setText((mode.chipValues[mode.settings.scoreA]) + " Chips Added...");

		btn.setOnClickListener(new ScoreButtonListener(mode));
		// Showing a dialog on a finishing activity has no valid window to attach to, so it is
		// skipped.
		if (mode.isFinishing() == false) mode.confirmDialog.show();

	}
	/**
	 * Hides all six labels in both rows, then shows only the one at scoreA. scoreA must be 0-5.
	 */
	public static void updateChipSelection(PlayingMode78 mode){
		for (int i = 0; i < 6; i++) {
			mode.chipLabelsB[i].setVisibility(View.INVISIBLE);
			mode.chipLabelsA[i].setVisibility(View.INVISIBLE);
		}

		mode.chipLabelsB[mode.settings.scoreA].setVisibility(View.VISIBLE);

		mode.chipLabelsA[mode.settings.scoreA].setVisibility(View.VISIBLE);
	}
	public	static void animateDealtCards(PlayingMode78 obj){
		obj.bottomBootAmount.setVisibility(View.VISIBLE);
		obj.dealImage.setVisibility(View.VISIBLE);
		// The size scales from a 1280 base, e.g. screenHeight 720 gives h = 27 and w = 27. Then aw
		// = 360 - 13 = 347, so the chips travel to -337 and +337 on x.
		int h = (obj.screenHeight * 48) / 1280;
		int w = (h * 48) / 48;
		int aw = (obj.screenHeight / 2) - (h / 2);
		int ah = w + ((obj.screenWidth) - w) / 2 - (w / 2);

		int tapx = 0, tapy = 0, bapx = 0, bapy = 0;

		bapx = obj.anchorLeft;
		tapx = (obj.centerCard.getLeft());
		bapy = obj.anchorTop;
		tapy = (obj.centerCard.getTop());

		// both chips move towards the vertical centre from opposite sides
		TranslateAnimation tran = new TranslateAnimation(0, 10 - aw, 0,
				ah - (obj.screenWidth / 2));
		tran.setDuration(700);
		tran.setFillAfter(false);

		TranslateAnimation tran2 = new TranslateAnimation(0, aw - 10, 0, ah
				- (obj.screenWidth / 2));
		tran2.setDuration(700);
		tran2.setFillAfter(false);

		obj.dealImage.startAnimation(tran);
		obj.bottomBootAmount.startAnimation(tran2);
		// Only tran gets the end listener. Both animations last 700 ms, so it fires when both
		// chips arrive.
		tran.setAnimationListener(new ModeAnimationEndListener(obj));
	}

	public static void dealInitialCards(PlayingMode78 bin){
		bin.adManager.playMagicCollect();
		bin.cardDealer = new TranslateAnimationHelper();
		// Seven translations are allocated, matching the seven coinImages used below. Entries 7-9
		// of coinImages are left untouched.
		bin.cardDealer.allocate(7);

		int h = (bin.screenHeight * 48) / 1280;
		// One LayoutParams object is shared by all seven coins, so they all start from the same
		// point.
		FrameLayout.LayoutParams cParams = new FrameLayout.LayoutParams(h, h);
		cParams.leftMargin = bin.screenHeight / 2;
		cParams.topMargin = bin.screenWidth / 2;

		for (int i = 0; i < 7; i++)
			bin.coinImages[i].setLayoutParams(cParams);

		int count = PreferenceManager.getGamePlayCount();
		count += 1;
		PreferenceManager.setGamePlayCount(count);
		int x = bin.getAbsoluteLeft(bin.cardImage);
		int y = bin.getAbsoluteTop(bin.cardImage);

		bin.cardDealer.prepareTranslations(bin.screenHeight / 2, x,
				bin.screenWidth / 2, y);
		for (int i = 0; i < 7; i++) {
			bin.coinImages[i].setVisibility(View.VISIBLE);
			bin.coinImages[i].startAnimation(bin.cardDealer.animations[i]);

			bin.cardDealer.animations[i]
					.setAnimationListener(new CardFlipAnimationListener2(bin, i));
		}

		bin.bannerImage.setVisibility(View.GONE);
		bin.avatarIcon.setVisibility(View.GONE);
		// balanceUpdated becomes true only if every step succeeds. The first exception skips the
		// remaining steps and leaves it false. The local chip balance is lowered by betAmount only
		// after both database debits.
		try {
			bin.balanceStore.incrementPlayed78(PreferenceManager.getUserID());
			bin.balanceStore.incrementPlayed78(bin.playerRecords.get(0).get(bin.settings.idSuffix));
			bin.balanceStore.adjustChips(PreferenceManager.getUserID(),
					bin.betAmount, false);
			bin.balanceStore.adjustChips(bin.playerRecords.get(0).get(
					bin.settings.idSuffix), bin.betAmount, false);
			int c = PreferenceManager.getChips();
			c -= bin.betAmount;
			PreferenceManager.setChips(c);
			bin.balanceText.setText(""+bin.settings.chipFormat.format(PreferenceManager.getChips()));
			bin.balanceUpdated = true;
		} catch (Exception e) {
		}
		// The next round step is posted 1200 ms later, whether or not the balance update
		// succeeded.
		new Handler().postDelayed(new ModeRoundRunnable(bin), 1200);
	}

	/*
	 * randomly card distribution animation method
	 */
	public final void dealRandomCards() {
		System.out.println("inside Card_Dealer_Randomlly   pressed..........................");
		// Each pass draws a random index into normalCardImages. A drawn entry is zeroed
		// afterwards, so a zero means "already dealt" and the same i is retried. Draws 0-14 fill
		// bottomCards and discardPile; draws 15-29 go to playerHand.
		for (int i = 0; i >= 0 && i < 30; i++) {
			int ran1 = (int) (Math.random() * gameState.normalCardImages.length);
			if (gameState.normalCardImages[ran1] != 0) {
				System.out.println(
						new StringBuilder("............i....").append(i)
								.append("....ran1 val....").append(ran1)
								.append(" ,,,").append(gameState.normalCardImages[ran1]).toString());

				pickedCards.add(gameState.normalCardImages[ran1]);
				if (i >= 0 && i < 15) {
					bottomCards[i].setImageResource(gameState.normalCardImages[ran1]);
					bottomCards[i].setVisibility(View.VISIBLE);
					bottomCards[i].setEnabled(false);
					gameState.discardPile.add((gameState.cardCodes[ran1]));
					System.out.println(new StringBuilder("..........!!!.....")
							.append(gameState.discardPile).toString());
				} else if (i >= 15 && i < 30) {

					try {
						gameState.playerHand.add((gameState.cardCodes[ran1]));

						System.out.println("..........!!!left....." + gameState.playerHand);
					} catch (Exception e) {
						System.out.println("errororor  lft " + e);
					}
				}

				// Zeroing the entry here stops the same card from being dealt twice.
				gameState.normalCardImages[ran1] = 0;
			} else
				// already dealt, draw again for this slot
				i--;
		}

		// Only for users with fewer than 5 recorded plays: replaceCardName is called three times.
		// Each call takes a card from pickRandomLowest on discardPile and one from pickHighest on
		// playerHand.
		if (balanceStore.getPlayedCount(PreferenceManager.getUserID()) < 5) {
			replaceCardName(gameState.pickRandomLowest(gameState.discardPile), gameState.pickHighest(gameState.playerHand));
			replaceCardName(gameState.pickRandomLowest(gameState.discardPile), gameState.pickHighest(gameState.playerHand));
			replaceCardName(gameState.pickRandomLowest(gameState.discardPile), gameState.pickHighest(gameState.playerHand));
		}
		System.out.println("er.........!!!left...rororor ");
		for (int i = 0; i < 15; i++) {
			cardSlots[i].setVisibility(View.VISIBLE);
			bottomCards[i].setVisibility(View.VISIBLE);
		}

		// All 15 slots were just made visible. This hides 7-14, so only slots 0-6 stay shown.
		for (int i = 7; i < 15; i++) {
			cardSlots[i].setVisibility(View.GONE);
			bottomCards[i].setVisibility(View.GONE);
		}
		int selection[] = new int[] { 0, 1 };

		int va2l_count = 0;
		// An even roundNumber (0 included) gives 0 and an odd one gives 1, so the starting side
		// alternates every round. Because selection is {0, 1}, r always equals va2l_count.
		if (roundNumber == 0 || roundNumber % 2 == 0)
			va2l_count = 0;
		else
			va2l_count = 1;

		System.out.println(new StringBuilder("round no ..... ").append((roundNumber / 2) + va2l_count == 0)
				.append(" ...... ").append((roundNumber / 2) != 0).append("....val of round  ").append(roundNumber).toString());

		int r = selection[va2l_count];

		if (r == 0) {
			// The starting side has a target of 8 and the other side 7. The dot loops below run to
			// 10, which covers the larger target.
			lastCounts[0] = 8;
			lastCounts[1] = 7;
			scoreText.setText("" + filledCounts[0] + "/" + lastCounts[0]);
			betText.setText("" + filledCounts[1] + "/" + lastCounts[1]);
			gameState.turnIndex = 0;
			for (int i = 0; i < 10; i++) {
				bottomRoundDots[i].setVisibility(View.GONE);
				bottomSelectedImages[i].setVisibility(View.GONE);
				if (i < lastCounts[0]) {
					bottomRoundDots[i].setImageResource(R.drawable.round_yellow);
					bottomRoundDots[i].setVisibility(View.VISIBLE);
				}
				if (i < lastCounts[1]) {
					bottomSelectedImages[i].setImageResource(R.drawable.round_yellow);
					bottomSelectedImages[i].setVisibility(View.VISIBLE);
				}
			}
			System.out.println(new StringBuilder("random number ....").append(r).append("....").append(lastCounts[0])
					.append("....").append(lastCounts[1]).append("....").append(lastCounts[2]).toString());
			recordRound();
			adFrame.setVisibility(View.VISIBLE);
			balanceText.setEnabled(false);
			cardImage5.setEnabled(false);
		}
		if (r == 1) {
			lastCounts[1] = 8;
			lastCounts[0] = 7;
			scoreText.setText("" + filledCounts[0] + "/" + lastCounts[0]);
			betText.setText("" + filledCounts[1] + "/" + lastCounts[1]);
			gameState.turnIndex = 1;
			for (int i = 0; i < 10; i++) {
				bottomRoundDots[i].setVisibility(View.GONE);
				bottomSelectedImages[i].setVisibility(View.GONE);
				if (i < lastCounts[0]) {
					bottomRoundDots[i].setImageResource(R.drawable.round_yellow);
					bottomRoundDots[i].setVisibility(View.VISIBLE);
				}
				if (i < lastCounts[1]) {
					bottomSelectedImages[i].setImageResource(R.drawable.round_yellow);
					bottomSelectedImages[i].setVisibility(View.VISIBLE);
				}
			}
			System.out.println(new StringBuilder("random number ....").append(r).append("....").append(lastCounts[0])
					.append("....").append(lastCounts[1]).append("....").append(lastCounts[2]).toString());
			int kCount = 0, lCount = 0, sCount = 0, fCount = 0;
			ArrayList<String> lc = gameState.playerHand;
			for (int i = 0; i < lc.size(); i++) {
				// The checks run in the order K, L, F, S, so a code containing more than one of
				// these letters is counted only once, under the first match.
				if (lc.get(i).contains("K")) {
					kCount += 1;
				} else if (lc.get(i).contains("L")) {
					lCount += 1;
				} else if (lc.get(i).contains("F")) {
					fCount += 1;
				} else if (lc.get(i).contains("S")) {
					sCount += 1;
				}
			}
			ArrayList<Integer> countchk = new ArrayList<Integer>();
			countchk.add(kCount);
			countchk.add(lCount);
			countchk.add(fCount);
			countchk.add(sCount);

			// the suit held most often in the hand; ties go to 'S'
			int lst;
			// A strict maximum picks its own letter. The else-if below catches every tie for the
			// top count.
			if (kCount > lCount && kCount > fCount && kCount > sCount) {
				lst = 'K';
			} else if (lCount > kCount && lCount > fCount && lCount > sCount) {
				lst = 'L';
			} else if (sCount > kCount && sCount > lCount && sCount > fCount) {
				lst = 'S';
			} else if (fCount > kCount && fCount > lCount && fCount > sCount) {
				lst = 'F';
			} else if ((kCount >= lCount && kCount >= fCount && kCount >= sCount)
					|| (lCount >= kCount && lCount >= fCount && lCount >= sCount)
					|| (sCount >= kCount && sCount >= lCount && sCount >= fCount)) {
				lst = 'S';
			} else {
				lst = 'F';
			}

			// lst holds a char value in an int, so it is cast back here.
			chosenOption = (char)lst;

			recordRound();

			playHukumAnimation();
		}

	}

	/**
	 * Clears running animations before hiding the three views. A view with an active animation can
	 * keep drawing after it is set to GONE.
	 */
	public final void moveCardToSlot(int i) {
		if (bottomCardTurn.getAnimation() != null)
			bottomCardTurn.clearAnimation();
		if (bottomCard.getAnimation() != null)
			bottomCard.clearAnimation();
		if (rightCardTurn.getAnimation() != null)
			rightCardTurn.clearAnimation();

		bottomCardTurn.setVisibility(View.GONE);
		bottomCard.setVisibility(View.GONE);
		rightCardTurn.setVisibility(View.GONE);

		// computeSizes() runs before cardStartX and roundIndex are read below.
		computeSizes();

		// Sizes scale from a 1280 base, e.g. screenHeight 1280 gives h = 130 and w = 178. That
		// makes bidCount = screenWidth - 178 + 25.
		int h = (screenHeight * 130) / 1280;
		int w = (h * 178) / 130;
		bidCount = screenWidth - w
				+ (w / 7);
		dealCount = screenHeight / 2 - h / 2;
		pairCount = screenWidth / 2 - w / 2;

		TranslateAnimation tran = new TranslateAnimation(0, 0, 0, bidCount - pairCount);
		tran.setDuration(100);
		tran.setFillAfter(false);

		cardStartY = (int) (-(h) / 1.2);

		int d= settings.screenTall/2;
		cardStartY  =(int) -((h) / 1.2);
		TranslateAnimation tran2 = new TranslateAnimation(0, 0, 0, (cardStartY)- pairCount);
		tran2.setDuration(100);
		tran2.setFillAfter(false);
		AnimationSet set = new AnimationSet(true);
		RotateAnimation ran = new RotateAnimation(0, 90,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// The 90-degree turn starts 50 ms in and runs alongside tran1, which starts at 0.
		ran.setStartOffset(50);
		ran.setDuration(100);
		set.addAnimation(ran);
		TranslateAnimation tran1 = new TranslateAnimation(0, cardStartX - dealCount ,
				0, roundIndex  - pairCount);
		tran1.setDuration(100);
		set.addAnimation(tran1);
		set.setFillAfter(false);
		bannerImage.bringToFront();
		if (bannerImage.getAnimation() != null)
			bannerImage.clearAnimation();
		bannerImage.setAnimation(null);
		bannerImage.setVisibility(View.VISIBLE);
		avatarIcon.setVisibility(View.VISIBLE);

		// Slot 1 (defaultSlot) uses the straight move and slot 2 (maxPlayers) uses the
		// rotate-and-move set. For any other value no animation starts, but bannerImage and
		// avatarIcon stay visible.
		if (i == defaultSlot) {
			adManager.playDealtCard();
			bannerImage.startAnimation(tran);
		}

		else if (i == maxPlayers) {
			adManager.playDealtCard();
			bannerImage.startAnimation(set);
		}

		// Each listener is given the other animation, so the two are linked through their
		// listeners.
		tran.setAnimationListener(new ModeCardAnimationListener(this, set));
		set.setAnimationListener(new MoveAnimationListener(this, tran));
	}

}

package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import app.util.DebugLog;
import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.CollectClickListener;
import app.game.FontHolder;
import app.game.FormatSettings;
import app.game.GameUtils;
import app.game.RoundStartPoster;
import app.game.SoundEffects;

import com.github.siyamed.shapeimageview.CircularImageView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayingMode78 extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	public ImageView actionButton;
	public TextView cardLabel13;
	public TextView scoreText;
	public TextView betText;
	public TextView playerNameLabel;
	public ObjectAnimator cardAnimator;
	public Animation slideAnimation;
	public LinearLayout buttonRow;
	public SoundEffects adManager;
	public FontHolder fontHolder;
	public FormatSettings appFonts;
	public CardGameState gameState;
	public int roundIndex;
	public CheckBox autoPlayCheckBox;
	public LinearLayout infoRow;
	public Dialog confirmDialog;
	public LinearLayout bottomUserCardLayout;
	public Dialog exitDialog2;
	public Dialog confirmDialog2;
	public FrameLayout tableFrame;
	public FrameLayout bidFrame;
	public TextView bidText;
	public int bidAmount;
	public FrameLayout cardFrame;
	public TextView seatText;
	public FrameLayout bottomFrame;
	public TextView bootAmountText;
	public TextView chipText;
	public TextView opponentText1;
	public TextView opponentText2;
	public ImageView hukumIcon;
	public LinearLayout mainLayout;
	public TextView opponentText7;
	public View.OnClickListener actionClickListener = new CollectClickListener(this);
	public ImageView[] backCardImages = new ImageView[15];
	public ImageView[] bottomCardImages = new ImageView[16];
	public boolean balanceUpdated = false;
	public boolean dialogOpen = false;
	public int dimColor = Color.argb(150, 77, 77, 77);
	public ImageView[] bottomCards = new ImageView[15];
	public ImageView[] bottomRoundDots = new ImageView[15];
	public int[] selectedCardValues = new int[2];
	public int mode = 0;
	public int clearColorValue = Color.argb(0, 0, 0, 0);
	public int[] filledCounts = new int[3];
	public char chosenOption = 'N';
	public boolean autoStart = false;
	public ImageView[] bottomSelectedImages = new ImageView[15];
	public GameUtils settings = GameUtils.getInstance();
	public int firstIndex = 0;
	public int firstPlayerIndex = 0;
	public ArrayList<HashMap<String, String>> playerRecords = new ArrayList<HashMap<String, String>>();
	public int cursor = 0;
	public int roundNumber = 0;
	public int maxRounds = 3;
	public final int screenHeight = GameUtils.viewportHeight;
	public ArrayList<String> cardNames = new ArrayList<String>();
	public int lastAwardedPoints = 0;
	public boolean gameWon = false;

	/**
	 * Slot 0 stores the chosen name and value, then re-enables and undims the bottom cards that
	 * were disabled when the dialog opened. Slot 1 redraws the top-row card at the position stored
	 * by slot 0, so slot 0 must come first. Any other slot index does nothing. cardNames needs two
	 * entries, or set() throws.
	 */
	public final void applyCardChoice(int slotIndex, String cardName, int cardValue) {
		if (slotIndex == 0) {
			cardNames.set(0, cardName);
			selectedCardValues[0]=cardValue;
		    System.out.println(DebugLog.start("..-----------------").append(cardNames).toString());
		    for(int k=0; k<gameState.discardPile.size();k++)
					{
						bottomCardImages[k].setEnabled(true);
						bottomCardImages[k].setColorFilter(clearColorValue);
					}
		}
		if (slotIndex == 1) {
			cardNames.set(1, cardName);
			
			selectedCardValues[1]=cardValue;
			updateCardImage(cardNames.get(1), 1, selectedCardValues[0]);
			if(mode==1)
			{
				// In mode 1 the slot-1 card is written into the hand at the index chosen in slot
				// 0.
				gameState.playerHand.set(selectedCardValues[0], cardNames.get(1));
			}
			
		}
	}
	
	public final void showCardImage(String cardName, int playerIndex, int deckIndex) {
		firstPlayerIndex=playerIndex;
		firstIndex=deckIndex;
		bottomCards[playerIndex]
			.setImageResource(gameState.selectedCardImages[firstIndex]);
	}

	/**
	 * Swaps two names across the lists. Every matching entry is replaced, not just the first. For
	 * example, with temp "X" and new "Y", discard ["X","Z"] becomes ["Y","Z"] and hand ["Y","W"]
	 * becomes ["X","W"].
	 */
	public final void replaceCardName(String tempCardName,String newCardName){
		for(int i=0;i<gameState.discardPile.size();i++)
		{
			if(gameState.discardPile.get(i).equals(tempCardName))
			{
				gameState.discardPile.set(i, newCardName);
			}
		}
		for(int k=0;k<gameState.playerHand.size();k++){
			if(gameState.playerHand.get(k).equals(newCardName))
			{
				gameState.playerHand.set(k, tempCardName);
			}
		}
	}
	
	/**
	 * Checks whether any slot holds a card that is not marked "N" in both the
	 * discard pile and the player's hand.
	 *
	 * @return false when every slot is marked "N" in both lists, true otherwise.
	 */
	public final boolean hasPendingCards() {
		int unfilledCount = 0;
		for (int i = 0; i < gameState.discardPile.size(); i++) {
			// Hand entries are read by discard index, so the hand must be at least as long as the
			// discard pile. contains() matches "N" anywhere in the name, not only an exact "N".
			if (gameState.discardPile.get(i).contains("N") && gameState.playerHand.get(i).contains("N")) {
				unfilledCount += 1;
			}
		}
		// An empty discard pile gives 0 != 0, so the result is false.
		return gameState.discardPile.size() != unfilledCount;
	}
	
	/** Scale a value laid out for a 720 base to the current display width */
	public final int scaleToScreen(int value) {
		// For example, width 1080 and value 28 give 1080 × 28 / 720 = 42. Multiplying first keeps
		// precision, and the result is truncated.
		return GameUtils.displayWidth * value / 720;
	}

	/**
	 * Get absolute top position of a view relative to root.
	 */
	public final int getAbsoluteTop(View child) {
		// The child must be below the root, not the root itself, because the root's parent is not
		// a View.
		if (child.getParent() == child.getRootView()) return child.getTop();
		return child.getTop() + getAbsoluteTop((View) child.getParent());
	}

	/**
	 * Get Y position of an ImageView on screen.
	 */
	public final int getScreenY(ImageView view) {
		int[] loc = new int[2];
		view.getLocationOnScreen(loc);
		// Index 1 is Y in full screen coordinates, including any system bars.
		return loc[1];
	}

	public final void initTableViews(){
		ImageView dividerImage = (ImageView) findViewById(R.id.ivLineGti);
		LayoutParams dividerParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dividerParams.bottomMargin = GameUtils.scaleDimension(15);
		dividerImage.setLayoutParams(dividerParams);

		TextView titleLabel = (TextView) findViewById(R.id.tvTitleGti);
		// Sizes are pixels scaled to width. appFonts must be set before this runs.
		titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		titleLabel.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		titleLabel.setTypeface(appFonts.typeface, Typeface.BOLD);

		TextView bootLabel = (TextView) findViewById(R.id.tvBootAmtGtiText);
		bootLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		bootLabel.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		bootLabel.setTypeface(appFonts.typeface, Typeface.BOLD);

		bootAmountText = (TextView) findViewById(R.id.tvBootAmtGti);
		bootAmountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		bootAmountText.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		bootAmountText.setTypeface(appFonts.typeface, Typeface.BOLD);

		TextView deskLabel = (TextView) findViewById(R.id.tvTableNameGtiText);
		deskLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		deskLabel.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		deskLabel.setTypeface(appFonts.typeface, Typeface.BOLD);

		opponentText2 = (TextView) findViewById(R.id.tvTableNameGti);
		opponentText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		opponentText2.setPadding(0, scaleToScreen(6), 0, 0);
		opponentText2.setTypeface(appFonts.typeface, Typeface.BOLD);

		TextView entryLabel = (TextView) findViewById(R.id.tvMinChipsGtiText);
		entryLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		entryLabel.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		entryLabel.setTypeface(appFonts.typeface, Typeface.BOLD);

		chipText = (TextView) findViewById(R.id.tvMinChipsGti);
		chipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		chipText.setPadding(0, scaleToScreen(6), 0, 0);
		chipText.setTypeface(appFonts.typeface, Typeface.BOLD);

		TextView pointsLabel = (TextView) findViewById(R.id.tvPointsTextGti);
		pointsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		pointsLabel.setPadding(0, scaleToScreen(6), 0, scaleToScreen(6));
		pointsLabel.setTypeface(appFonts.typeface, Typeface.BOLD);

		opponentText1 = (TextView) findViewById(R.id.tvPointsGti);
		opponentText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(28));
		opponentText1.setVisibility(View.GONE);
		opponentText1.setPadding(0, scaleToScreen(6), 0, 0);
		opponentText1.setTypeface(appFonts.typeface, Typeface.BOLD);

		mainLayout = (LinearLayout) findViewById(R.id.llTableInfo);
		// INVISIBLE keeps the table info's space in the layout while it is hidden.
		mainLayout.setVisibility(View.INVISIBLE);
		mainLayout.setPadding(scaleWidth(60), 0, scaleWidth(60), 0);
	}
	 
	public void showWithdrawDialog(int from_,int index){
		 this.mode=from_;
		 System.out.println("hukam uuuuuuuuuuuuuuuuuuuuuuuuu777777777");
			exitDialog2 = new Dialog(this, R.style.Transparent);
			exitDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
			exitDialog2.setContentView(R.layout.withdraw_card);
			FrameLayout mainLay = (FrameLayout) exitDialog2
					.findViewById(R.id.main_frm_withdraw);
			mainLay.setLayoutParams(new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			CircularImageView userImg0 = (CircularImageView) exitDialog2
					.findViewById(R.id.user_image1);
			CircularImageView userImg1 = (CircularImageView) exitDialog2
					.findViewById(R.id.user_image2);
			
			LinearLayout.LayoutParams userImageParams = (LayoutParams) userImg0.getLayoutParams();
			// Sizes use a 1280 base of the screen height. At 1920 this gives 176 × 1920 / 1280 =
			// 264 px, and the image is square.
			userImageParams.width=screenHeight* 176/1280;
			userImageParams.height=userImageParams.width*176/176 ;
			
			 userImageParams = (LayoutParams) userImg1.getLayoutParams();
			userImageParams.width=screenHeight* 176/1280;
			userImageParams.height=userImageParams.width*176/176 ;
			
			if ("".equals(PreferenceManager.getUserPicture())) {
				userImg1.setImageResource(PreferenceManager.getProfilePic());
			} else {
				try{
				userImg1.setImageDrawable(Drawable.createFromPath(PreferenceManager
						.getUserPicture()));
				}catch(OutOfMemoryError e){}
			}
			if(mode==1)
			{
			try{
			// The stored image id is 1-based, so it is shifted for the array index. A bad or
			// out-of-range id is swallowed and the default image stays.
			String ID=playerRecords.get(0).get(settings.imageKey);
			userImg0.setImageResource(settings.cardImageIds[Integer.valueOf(ID)-1]);
			}catch(Exception e){}
			
			}
		
			bidFrame = (FrameLayout) exitDialog2.findViewById(R.id.frm_top);
			LinearLayout.LayoutParams frmParams = (LayoutParams) bidFrame.getLayoutParams();
			frmParams.width = screenHeight*990/1280;
			// The frame keeps a 990:205 aspect. At 1280 it is 990 × 205.
			frmParams.height = frmParams.width*205/990;
			frmParams.leftMargin =  screenHeight*25/1280;

			FrameLayout bottomBidFrame = (FrameLayout) exitDialog2.findViewById(R.id.frm_bottom);
		    frmParams = (LayoutParams) bottomBidFrame.getLayoutParams();
			frmParams.width = screenHeight*990/1280;
			frmParams.height = frmParams.width*205/990;
			frmParams.leftMargin =  screenHeight*35/1280;

			LinearLayout leftCardLayout = (LinearLayout) exitDialog2.findViewById(R.id.cen_Layout);
			frmParams = (LayoutParams) leftCardLayout.getLayoutParams();
			frmParams.width = screenHeight*176/1280;
			frmParams.height = LayoutParams.WRAP_CONTENT;

		
			LinearLayout fmLayout = (LinearLayout) exitDialog2
					.findViewById(R.id.center_L_Layout);
			 frmParams = (LayoutParams) fmLayout.getLayoutParams();
			 frmParams.width = LayoutParams.WRAP_CONTENT;
			// Roughly screenHeight × 150 / 1280, truncated twice.
			frmParams.height =screenHeight*990/1280*150/990;
			
			 fmLayout = (LinearLayout) exitDialog2
					.findViewById(R.id.ctr_bottom);
			 frmParams = (LayoutParams) fmLayout.getLayoutParams();
			frmParams.width = screenHeight*990/1280;
			frmParams.height = LayoutParams.WRAP_CONTENT;
			frmParams.gravity = Gravity.BOTTOM;

			frmParams.leftMargin =  screenHeight*35/1280;

			cardLabel13 = (TextView) exitDialog2.findViewById(R.id.turn_txt);
			opponentText7 = (TextView) exitDialog2.findViewById(R.id.selection_txt);
			
			LinearLayout.LayoutParams tvFrmPrms = (LayoutParams) cardLabel13.getLayoutParams();
			tvFrmPrms.gravity = Gravity.CENTER_HORIZONTAL |Gravity.BOTTOM;
			tvFrmPrms = (LayoutParams) opponentText7.getLayoutParams();
			tvFrmPrms.gravity = Gravity.CENTER_HORIZONTAL |Gravity.BOTTOM ;
			
			infoRow = (LinearLayout) exitDialog2.findViewById(R.id.top_user_card_linear);
    	    bottomUserCardLayout = (LinearLayout) exitDialog2.findViewById(R.id.bottom_user_card_linear);
			
			 seatText = (TextView) exitDialog2.findViewById(R.id.user_name);
			   bidText = (TextView) exitDialog2.findViewById(R.id.btm_user_name);
			   cardLabel13 = (TextView) exitDialog2.findViewById(R.id.turn_txt);
			   opponentText7 = (TextView) exitDialog2.findViewById(R.id.selection_txt); 

			 cardLabel13.setTypeface(fontHolder.typeface);
			 opponentText7.setTypeface(fontHolder.typeface);
			 seatText.setTypeface(fontHolder.typeface);
			 bidText.setTypeface(fontHolder.typeface);
			 
			 if(mode==1){
				 opponentText7.setText(DebugLog.start("Select a card from ").append(playerNameLabel.getText()).append("'s cards to withdraw card").toString());
				 seatText.setText(playerNameLabel.getText());
			 
			 }
			 bidText.setText(DebugLog.start("").append(PreferenceManager.getUserName()).toString());
			 
				opponentText7.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						settings.scaleHeightFloat(35.0F));
				cardLabel13.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						settings.scaleHeightFloat(35.0F));
				seatText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						settings.scaleHeightFloat(30.0F));
				bidText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						settings.scaleHeightFloat(30.0F));
			
		infoRow.setOnClickListener(this);
		bottomUserCardLayout.setOnClickListener(this);

   		infoRow.bringToFront();
   		bottomUserCardLayout.bringToFront();
	
   		 // Each call appends two placeholders so applyCardChoice can set indices 0 and 1. Later
   		 // calls only add more entries; set() only ever touches the first two.
   		 cardNames.add(" ");
   		 cardNames.add(" ");
		 
   		 // Cards overlap by half their width
   		 int  w = screenHeight* 119/1280,h=w*180/119;
   		 LinearLayout.LayoutParams lParams;
         // Reads discardPile.get(i) for i up to 14, so the pile must hold at least 15 cards. Top
         // and bottom cards share one LayoutParams, so a change to it moves both.
         for(int i=0;i<15;i++){
        	 if(i==0){
        		 lParams = new LinearLayout.LayoutParams(w,  h);
        	 }else{
        		 lParams = new LinearLayout.LayoutParams(w,  h);
        		 lParams.leftMargin=-(w/2);
        	 }
        	 backCardImages[i]= new ImageView(getApplicationContext());
        	 backCardImages[i].setLayoutParams(lParams);
        	 backCardImages[i].setImageResource(R.drawable.back_card);
             infoRow.addView(backCardImages[i]);
             backCardImages[i].setOnClickListener(actionClickListener);
             backCardImages[i].setVisibility(View.VISIBLE);
             
             bottomCardImages[i]= new ImageView(getApplicationContext());
             bottomCardImages[i].setLayoutParams(lParams);
             bottomCardImages[i].setImageResource(R.drawable.back_card);
             bottomUserCardLayout.addView(bottomCardImages[i]);
             bottomCardImages[i].setOnClickListener(actionClickListener);
             bottomCardImages[i].setVisibility(View.VISIBLE);
             updateCardImage(gameState.discardPile.get(i), 0, i);
         }
         lParams = new LinearLayout.LayoutParams(w,  h);
   		 lParams.leftMargin=-(w/2);
         // The sixteenth bottom slot gets no image and overlaps the last card like the others.
         bottomCardImages[15] = new ImageView(getApplicationContext());
         bottomCardImages[15].setLayoutParams(lParams);
         bottomUserCardLayout.addView(bottomCardImages[15]);
         bottomCardImages[15].setOnClickListener(actionClickListener);
         bottomCardImages[15].setVisibility(View.VISIBLE);

		 // History is refilled from the discard pile. The bottom cards stay dimmed and disabled
		 // until slot 0 is chosen.
		 gameState.history.clear();
		    for(int k=0; k<gameState.discardPile.size();k++)
			{
		    	bottomCardImages[k].setEnabled(false);
		    	bottomCardImages[k].setColorFilter(dimColor);
		    	gameState.history.add(gameState.discardPile.get(k));
			}


			// Back press does not dismiss this dialog.
			exitDialog2.setCancelable(false);
			// Skips attaching a dialog window to an activity that is going away.
			if (isFinishing() == false) {
			   
	             // The window is shown unfocusable so showing it does not take focus from the
	             // activity. Focus is restored once it is up so the dialog can receive key input.
	             exitDialog2.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	             exitDialog2.show();
	   			DebugLog.attach(this, exitDialog2.getWindow().getDecorView());

	             exitDialog2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			}		
			
	}

	/**
	 * Role 1 draws on the top row, role 0 on the bottom row, and other roles draw nothing. There
	 * is no break, so the last code containing both the suit and the value digits wins. For
	 * example, value 1 also matches codes containing "10". Trump-suit cards use the hukum images.
	 */
	public final void updateCardImage(String cardCode, int role, int position) {
		String suitStr = gameState.getSuit(cardCode);
		int val = gameState.getValue(cardCode);
		// The loop runs to defaultCardImages.length but indexes cardCodes, so cardCodes must be at
		// least that long.
		for (int k = 0; k < gameState.defaultCardImages.length; k++) {
			if (gameState.cardCodes[k].contains(suitStr) && gameState.cardCodes[k].contains(String.valueOf(val))) {
				if (role == 1) {
					if (suitStr.contains(String.valueOf(gameState.trumpSuit)))
						backCardImages[position].setImageResource(gameState.hukumCardImages[k]);
					else
						backCardImages[position].setImageResource(gameState.defaultCardImages[k]);
				}
				if (role == 0) {
					if (suitStr.contains(String.valueOf(gameState.trumpSuit)))
						bottomCardImages[position].setImageResource(gameState.hukumCardImages[k]);
					else 
						bottomCardImages[position].setImageResource(gameState.defaultCardImages[k]);
				}
			}
		}
	}
	
	public final void onRoundFinished(boolean victory) {
		if (victory) {
			confirmDialog2.dismiss();
			dialogOpen = false;
			// Rounds count from 0. With maxRounds 3, the third win ends the game.
			roundNumber++;
			adManager.playButtonClick();
			if (roundNumber >= maxRounds) {
				dialogOpen = false;
				settings.setIndex = 0;
				finish();
				// finish() only schedules closing, so saving and messaging below still run.
				saveIfNeeded();
									
				if (TalsavoDashBoard.handler != null) {

					Message msg = new Message();
					// arg1 carries points only when the balance was updated. arg2 is 0 on a win
					// and 100 otherwise.
					msg.what = 8888;
					if (balanceUpdated)
						msg.arg1 = lastAwardedPoints;
					else
						msg.arg1 = 0;
					if (gameWon)
						msg.arg2 = 0;
					else if (!gameWon)
						msg.arg2 = 100;
					TalsavoDashBoard.handler.sendMessage(msg);
				}
			} else {
				highlightIndex(0);
				autoStart = false;
				gameState.dealtCards.set(0, "N");
				gameState.dealtCards.set(1, "N");
				gameState.cardCodes[9]="K-16-0";
				gameState.cardCodes[9]="L-15-0";
				cursor = 0;
				gameState.discardPile.clear();
				gameState.playerHand.clear();
				gameState.winningCards.clear();
				gameState.trumpSuit = 'N';
				chosenOption = 'N';
				gameState.handCounts[0] = 0;
				gameState.handCounts[1] = 0;
				gameState.handCounts[2] = 0;
				filledCounts[0] = 0;
				filledCounts[1] = 0;
				filledCounts[2] = 0;
				actionButton.setEnabled(false);
				actionButton.setColorFilter(dimColor);
				scoreText.setText("");
				betText.setText("");
				for (int k = 0; k < 15; k++) {
					bottomRoundDots[k].setVisibility(View.GONE);
					bottomSelectedImages[k].setVisibility(View.GONE);
				}
				// Clearing runs before the relayout, so cards are laid out from empty lists.
				layoutCards();
				// Restores the default images, dropping trump-specific ones. normalCardImages must
				// not be longer than defaultCardImages.
				for (int k = 0; k < gameState.normalCardImages.length; k++) {
					gameState.normalCardImages[k] = gameState.defaultCardImages[k];
				}
				cardAnimator.cancel();
				hukumIcon.setImageResource(0);
				// The next round starts after 1000 ms. If posting throws, the error is swallowed
				// and no round is started.
				try {
					Handler handler = new Handler();
					handler.postDelayed(new RoundStartPoster(PlayingMode78.this), 1000);
				} catch (Exception e) {
				}
			}
		} else if (!victory) {
			dialogOpen = false;
			adManager.playButtonClick();
			confirmDialog2.dismiss();
			// When both dealt slots are "N", only the highlight moves. When both are filled,
			// nothing happens.
			if(gameState.dealtCards.get(0).equals("N")&&gameState.dealtCards.get(1).equals("N"))
			{
				highlightIndex(1);
			}else if(gameState.dealtCards.get(0).equals("N")&&!gameState.dealtCards.get(1).equals("N"))
			{
				highlightIndex(1);
				// Card states follow the suit of the second dealt card.
				updateCardStates(0, gameState.getSuit(gameState.dealtCards.get(1)));
			}
		}
	}
	
	@SuppressLint("WrongConstant")
	public final boolean isAppInForeground() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(Integer.MAX_VALUE);
		// The first entry is the most recent task. An empty list throws.
		ComponentName topActivity = tasks.get(0).topActivity;
		return topActivity.getPackageName().toString().equalsIgnoreCase(getPackageName().toString());
	}
}

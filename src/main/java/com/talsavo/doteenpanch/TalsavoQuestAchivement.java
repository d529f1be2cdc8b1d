/*
 * Shows a full-screen list of either daily quests or lifetime achievements, chosen by a boolean
 * intent extra. onCreate builds both data stores and sizes the title, close button and list frame
 * from stored screen dimensions. It then copies each entry's reward, texts, progress and flags
 * into parallel arrays and hands them to QuestAdapter, which fills a single-column grid. The close
 * button and back key both finish with the same exit animation. A static Handler built around this
 * activity is created in onCreate and cleared in onDestroy.
 */
package com.talsavo.doteenpanch;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.BaseActivity;
import app.game.FontHolder;
import app.game.GameUtils;
import app.game.QuestAdapter;
import app.game.QuestClaimHandler;
import app.game.QuestDailyData;
import app.game.QuestLifetimeData;
import app.game.SoundEffects;

public class TalsavoQuestAchivement extends BaseActivity implements
		View.OnClickListener {

	
	/**
	 * Both stores are created in onCreate even though only one of them is listed, depending on
	 * isQuest.
	 */
	public QuestDailyData questStore;
	public QuestLifetimeData achievementStore;
	public QuestAdapter adapter;
	public Button closeButton;
	public GridView questGrid;
	public int screenHeight;
	public int screenWidth;
	public FontHolder fontLoader;
	public SoundEffects helperManager;
	
	/**
	 * Static, so there is one reference for the whole class. Each onCreate replaces it, and
	 * onDestroy empties and nulls it.
	 */
	public static Handler handler;
	
	public TextView titleView;
	/**
	 * True lists daily quests and false lists achievements. It is read once from the launching
	 * intent.
	 */
	public boolean isQuest;
	
	public GameUtils displayConfig;
	
	
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Hides the status bar for this window.
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.questdiadlog);
		displayConfig = GameUtils.getInstance();
		questStore = new QuestDailyData(this);
		 achievementStore = new QuestLifetimeData(this);
		screenHeight = GameUtils.displayWidth;
		screenWidth = GameUtils.viewportHeight;
		fontLoader = new FontHolder(getAssets());
		helperManager = SoundEffects.getInstance(getApplicationContext());
		
		questGrid=(GridView)findViewById(R.id.questdata);
		
		titleView = (TextView) findViewById(R.id.tvTitle);
		
		// Text size uses this class's own scaleWidth, while the padding below uses
		// GameUtils.scaleWidth.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(38));
		titleView.setTypeface(fontLoader.typeface,Typeface.BOLD);
		titleView.setPadding(GameUtils.scaleWidth(10), GameUtils.scaleWidth(10), GameUtils.scaleWidth(10), GameUtils.scaleWidth(20));
		closeButton = (Button) findViewById(R.id.close);
		closeButton.setOnClickListener(this);
		
		// Margins are written straight into the view's existing params object, with no
		// setLayoutParams call, before the first layout pass.
		FrameLayout.LayoutParams ivCloseParams =  (FrameLayout.LayoutParams)findViewById(R.id.close).getLayoutParams();
		
		
		ivCloseParams.topMargin = scaleHeight(15);
		ivCloseParams.rightMargin = scaleWidth(15);
		
		FrameLayout.LayoutParams lnLaoutParams =  (FrameLayout.LayoutParams)findViewById(R.id.lnmain).getLayoutParams();
		LinearLayout.LayoutParams fraHolderParams = ( LinearLayout.LayoutParams )findViewById(R.id.frmlist).getLayoutParams() ;
		// The list frame is sized as 900 by 500 reference units and then scaled to the device.
		fraHolderParams.width = GameUtils.scaleWidth(900);
		fraHolderParams.height = scaleHeight(500);
		fraHolderParams.topMargin = scaleHeight(15);
		
		
		LinearLayout.LayoutParams vw_Params = ( LinearLayout.LayoutParams )findViewById(R.id.ivline).getLayoutParams() ;
		
		
		handler = new Handler(new QuestClaimHandler(this));
		
		
		Intent intent = getIntent();
		// Defaults to false, so a launch without the extra shows achievements.
		isQuest = intent.getBooleanExtra(GameUtils.questKey, false);
		if(isQuest){
			
			// Each array has one slot per entry in questArray. Slot i of every array describes the
			// same quest, so all of them must stay the same length and order.
			final long[] info=new long[questStore.questArray.length()];		
			final String[] questDetail=new String[questStore.questArray.length()];
			final String[] questStatus=new String[questStore.questArray.length()];
			final String[] questTitle=new String[questStore.questArray.length()];
			final int[] questID=new int[questStore.questArray.length()];
			final int[] questProgress = new int[questStore.questArray.length()];
			final int[] questAmount = new int[questStore.questArray.length()];
			final boolean[] available = new boolean[questStore.questArray.length()];
			final boolean[]  finished = new boolean[questStore.questArray.length()];
			for (int i = 0; i < questStore.questArray.length(); i++) {
				info[i]=questStore.getCurrentReward(i);
				questDetail[i]=questStore.getQuestDetail(i);
				questStatus[i]=questStore.getQuestLabel(i);
				questTitle[i] = questStore.getQuestTitle(i);
				// The ID is just the list position, so the adapter refers back to the store by
				// index.
				questID[i]=i;
				questProgress[i] = questStore.getEffectiveTarget(i);
				questAmount[i] = questStore.getNextReward(i);
				available[i] = questStore.isClaimable(i);
				finished[i] = questStore.isCompleted(i);
				
			}
			
			// The true flag tells the adapter these are daily quests. The adapter reads the arrays
			// by position.
			adapter=new QuestAdapter(info,questDetail,questStatus,questID,questProgress,questAmount,available,TalsavoQuestAchivement.this,true,finished,questTitle);
			adapter.notifyDataSetChanged();


			// One column, so the grid behaves as a vertical list.
			questGrid.setNumColumns(1);
			questGrid.setAdapter(adapter);
			
			titleView.setText("Quest");
			
		}else{
			final long[] info=new long[achievementStore.questArray.length()];		
			final String[] questDetail=new String[achievementStore.questArray.length()];
			final String[] questStatus=new String[achievementStore.questArray.length()];
			final String[] questTitle=new String[achievementStore.questArray.length()];
			final int[] questID=new int[achievementStore.questArray.length()];
			final int[] questProgress = new int[achievementStore.questArray.length()];
			final int[] questAmount = new int[achievementStore.questArray.length()];
			final boolean[] available = new boolean[achievementStore.questArray.length()];
			final boolean[] finished = new boolean[achievementStore.questArray.length()];
			// Fills the same arrays from the lifetime store, which uses its own getters such as
			// getRewardAmount, getEffectiveProgress, isAvailable and isFinished.
			for (int i = 0; i < achievementStore.questArray.length(); i++) {
				info[i]=achievementStore.getRewardAmount(i);
				questDetail[i]=achievementStore.getQuestDetail(i);
				questStatus[i]=achievementStore.getQuestLabel(i);
				questTitle[i] = achievementStore.getQuestTitle(i);
				questID[i]=i;
				questProgress[i] = achievementStore.getEffectiveProgress(i);
				questAmount[i] = achievementStore.getNextReward(i);
				available[i] = achievementStore.isAvailable(i);
				finished[i] = achievementStore.isFinished(i);
			}
			
			// The false flag marks these as achievements for the adapter.
			adapter=new QuestAdapter(info,questDetail,questStatus,questID,questProgress,questAmount,available,TalsavoQuestAchivement.this,false,finished,questTitle);
			adapter.notifyDataSetChanged();


			questGrid.setNumColumns(1);
			questGrid.setAdapter(adapter);
			
			titleView.setText("Achievement");
		}
		
	}
	
	 
	 // Scales a vertical size laid out for a 720 px high reference screen
	 public final int scaleHeight(int value)
		{
		 // Integer math truncates. For example, with value 15 and screenHeight 1000, 15000 / 720
		 // gives 20. Very large products can overflow int.
		 return ((value*screenHeight)/720);
		}
	 // Scales a horizontal size laid out for a 1280 px wide reference screen
	 public final int scaleWidth(int value)
		{
		return ((value*screenWidth)/1280);
		}
	
	
	 
	 @Override
		public void onBackPressed() {
			super.onBackPressed();
			// Runs after super.onBackPressed, and then swaps in this screen's own exit animation.
			this.finish();
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
		}


	@Override
	public void onClick(View v) {
		if(v==closeButton){
			// Finish is called before the click sound and transition. The activity only closes
			// after this handler returns, so both still take effect.
			this.finish();
			helperManager.playButtonClick();
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
		}
		
	}


	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void onDestroy() {
		// The null check covers a handler already cleared elsewhere.
		// removeCallbacksAndMessages(null) drops every pending message and callback, so none
		// arrive after the activity is gone.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		super.onDestroy();
	}

}

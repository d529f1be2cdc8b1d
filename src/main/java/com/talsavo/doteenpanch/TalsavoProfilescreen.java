/*
 * Shows the player's profile: name, chip count, picture and statistics for two game kinds (the bid
 * whist and whist rows), read from UserDatabase and laid out at sizes scaled from a 1280x720
 * design through GameUtils and the local scaleWidth and scaleDimension helpers. onCreate binds and
 * sizes the views, then loadProfileData fills them. A picture change runs from onClick through a
 * storage permission request (code 4444) to showPhotoPickerDialog, whose Gallery, Camera and
 * Avatar buttons hand off to listener classes. The gallery and camera start activities with
 * request codes 1 and 2, and both feed startCrop (code 3). onActivityResult stores the cropped
 * path and updates this screen and the dashboard image, while the name is edited in place by
 * swapping userNameText for nameEditText.
 */
package com.talsavo.doteenpanch;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.game.BaseActivity;
import app.game.FontHolder;
import app.game.GameUtils;
import app.game.ProfileCancelClickListener;
import app.game.ProfileCancelListener;
import app.game.ProfileConfirmClickListener;
import app.game.ProfileDialogDismissListener;
import app.game.ProfileDismissListener;
import app.game.ProfileNameEditorActionListener;
import app.game.ProfilePicClickListener;
import app.game.SoundEffects;
import app.game.UserDatabase;

import app.util.DebugLog;

import com.github.siyamed.shapeimageview.CircularImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that also receives its own view clicks and EasyPermissions callbacks. Most fields are
 * public, and the listener classes built here are given this activity in their constructors.
 */
public class TalsavoProfilescreen extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

	/**
	 * Labels for the statistics table. The fields ending in Get receive values in loadProfileData,
	 * and userNameText shows the stored name. The rest are only sized and given the font in
	 * onCreate.
	 */
	public TextView titleText, subTitleText, userNameText, bidWhistTitle, bidWhistGame, bidWhistGameGet,
			bidWhistWinGet, bidWhistWinCom, bidWhistWin, whistTitle, whistGame, whistGameGet, whistWin,
			whistWinCom, whistWinGet, bidWhistSuccessRatio, bidWhistSuccessRatioCom, bidWhistSuccessRatioGet,
			whistSuccessRatio, whistSuccessRatioCom, whistSuccessRatioGet, whistGameCom, bidWhistBostonTitle,
			bidWhistBostonCom, bidWhistBostonGet, whistBoston, whistBostonCom, whistBostonGet;

	/**
	 * Shows either a default profile resource or a 256x256 bitmap decoded from the saved picture
	 * path.
	 */
	public CircularImageView userImage;
	/**
	 * Hidden editor that the change-name button swaps in for userNameText.
	 */
	public EditText nameEditText;

	public ImageView closeButton, chipsIcon, changeNameButton;
	public Button changeProfileButton;
	/**
	 * Both dialogs are rebuilt each time they are shown, and any previous instance is dismissed
	 * and dropped first.
	 */
	public Dialog avatarDialog, photoDialog;
	public FontHolder fontLoader;
	public TextView chipsText, chipsGetText, countryText, countryComText, countryGetText;
	/**
	 * Click animation loaded in onCreate and played on the close button.
	 */
	public Animation avatarDialogField;
	/**
	 * Gates the photo picker both in onClick and in onRequestPermissionsResult.
	 */
	public boolean isCheckStorage = true;
	/**
	 * Comes from the "playing" intent extra. When true, the change-picture and change-name buttons
	 * are hidden.
	 */
	public boolean isPlaying = false;
	/**
	 * Shared GameUtils singleton that supplies the screen size, typeface, chip number format and
	 * statistics keys used throughout.
	 */
	public GameUtils screenScaler = GameUtils.getInstance();
	/**
	 * Opened in onCreate with the application context. loadProfileData reads the current user's
	 * record from it.
	 */
	public UserDatabase statsStore;
	public SoundEffects gameSound;


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Views are looked up only after setContentView, because findViewById searches the
		// inflated layout. Sizing happens after binding, and data loading happens last.
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.new__profile_screen);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


		fontLoader = new FontHolder(getAssets());
		gameSound = SoundEffects.getInstance(getApplicationContext());

		statsStore = new UserDatabase(getApplicationContext());


		// Defaults to false when the extra is absent.
		isPlaying = getIntent().getBooleanExtra("playing", false);



		closeButton = (ImageView) findViewById(R.id.close);
		chipsIcon = (ImageView) findViewById(R.id.chips_icon);

		titleText = (TextView) findViewById(R.id.title);
		subTitleText = (TextView) findViewById(R.id.txtSubTitle);

		userImage = (CircularImageView) findViewById(R.id.user_image);
		bidWhistTitle = (TextView) findViewById(R.id.bid_whist_title);
		whistTitle = (TextView) findViewById(R.id.whist_title);

		userNameText = (TextView) findViewById(R.id.user_name);

		bidWhistGame = (TextView) findViewById(R.id.bid_whist_game);
		bidWhistGameCom = (TextView) findViewById(R.id.bid_whist_game_com);
		bidWhistGameGet = (TextView) findViewById(R.id.bid_whist_game_get);
		whistGame = (TextView) findViewById(R.id.whist_game);
		whistGameCom = (TextView) findViewById(R.id.whist_game_com);
		whistGameGet = (TextView) findViewById(R.id.whist_game_get);
		bidWhistWin = (TextView) findViewById(R.id.bid_whist_win);
		bidWhistWinCom = (TextView) findViewById(R.id.bid_whist_win_com);
		bidWhistWinGet = (TextView) findViewById(R.id.bid_whist_win_get);
		whistWin = (TextView) findViewById(R.id.whist_win);
		whistWinCom = (TextView) findViewById(R.id.whist_win_com);
		whistWinGet = (TextView) findViewById(R.id.whist_win_get);
		bidWhistBostonTitle = (TextView) findViewById(R.id.bid_whist_boston);
		bidWhistBostonCom = (TextView) findViewById(R.id.bid_whist_boston_com);
		bidWhistBostonGet = (TextView) findViewById(R.id.bid_whist_boston_get);
		whistBoston = (TextView) findViewById(R.id.whist_boston);
		whistBostonCom = (TextView) findViewById(R.id.whist_boston_com);
		whistBostonGet = (TextView) findViewById(R.id.whist_boston_get);
		bidWhistSuccessRatio = (TextView) findViewById(R.id.bid_whist_success_ratio);
		bidWhistSuccessRatioCom = (TextView) findViewById(R.id.bid_whist_success_ratio_com);
		bidWhistSuccessRatioGet = (TextView) findViewById(R.id.bid_whist_success_ratio_get);
		whistSuccessRatio = (TextView) findViewById(R.id.whist_success_ratio);
		whistSuccessRatioCom = (TextView) findViewById(R.id.whist_success_ratio_com);
		whistSuccessRatioGet = (TextView) findViewById(R.id.whist_success_ratio_get);

		changeProfileButton = (Button) findViewById(R.id.change_profile);
		changeNameButton = (ImageView) findViewById(R.id.change_name);
		chipsText = (TextView) findViewById(R.id.txt_chips);

		chipsGetText = (TextView) findViewById(R.id.txt_chips_get);
		countryText = (TextView) findViewById(R.id.txt_country);
		countryComText = (TextView) findViewById(R.id.txt_country_com);
		countryGetText = (TextView) findViewById(R.id.txt_country_get);

		getApplicationContext();
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String countryCodeValue = tm.getNetworkCountryIso();
		try {
			getApplicationContext();
			LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		}catch (Exception e){
			countryGetText.setText("India");
		}


		// detailsLayout is declared further down the class. Below, it is padded by 20 design units
		// on each side.
		detailsLayout = (LinearLayout) findViewById(R.id.lin_datails1);
		avatarDialogField = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.button_click);

		// Text sizes use COMPLEX_UNIT_PX, so the value from scaleHeightFloat is applied as raw
		// pixels with no density conversion.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(40));
		subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));

		titleText.setTypeface(fontLoader.typeface);
		subTitleText.setTypeface(fontLoader.typeface);

		userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		userNameText.setTypeface(fontLoader.typeface);

		changeProfileButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		changeProfileButton.setTypeface(fontLoader.typeface);

		chipsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));
		chipsGetText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(55));
		countryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));
		countryComText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));
		countryGetText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));

		chipsText.setTypeface(fontLoader.typeface);
		chipsGetText.setTypeface(fontLoader.typeface);
		countryText.setTypeface(fontLoader.typeface);
		countryComText.setTypeface(fontLoader.typeface);
		countryGetText.setTypeface(fontLoader.typeface);

		bidWhistTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35));
		bidWhistTitle.setTypeface(fontLoader.typeface);
		whistTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(35));
		whistTitle.setTypeface(fontLoader.typeface);
		bidWhistGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		bidWhistGameCom.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		bidWhistGameGet.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistGame.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistGameCom.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistGameGet.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		bidWhistWin.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		bidWhistWinCom.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		bidWhistWinGet.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistWin.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistWinCom.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistWinGet.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		bidWhistBostonTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		bidWhistBostonCom.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		bidWhistBostonGet.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistBoston.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistBostonCom.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistBostonGet.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		bidWhistSuccessRatio.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		bidWhistSuccessRatioCom.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		bidWhistSuccessRatioGet.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistSuccessRatio.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistSuccessRatioCom.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
		whistSuccessRatioGet.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));

		bidWhistGame.setTypeface(fontLoader.typeface);
		bidWhistGameCom.setTypeface(fontLoader.typeface);
		bidWhistGameGet.setTypeface(fontLoader.typeface);
		whistGame.setTypeface(fontLoader.typeface);
		whistGameCom.setTypeface(fontLoader.typeface);
		whistGameGet.setTypeface(fontLoader.typeface);
		bidWhistWin.setTypeface(fontLoader.typeface);
		bidWhistWinCom.setTypeface(fontLoader.typeface);
		bidWhistWinGet.setTypeface(fontLoader.typeface);
		bidWhistBostonGet.setTypeface(fontLoader.typeface);
		whistWin.setTypeface(fontLoader.typeface);
		whistWinCom.setTypeface(fontLoader.typeface);
		whistWinGet.setTypeface(fontLoader.typeface);
		bidWhistBostonTitle.setTypeface(fontLoader.typeface);
		bidWhistBostonCom.setTypeface(fontLoader.typeface);
		bidWhistBostonGet.setTypeface(fontLoader.typeface);
		whistBoston.setTypeface(fontLoader.typeface);
		whistBostonCom.setTypeface(fontLoader.typeface);
		whistBostonGet.setTypeface(fontLoader.typeface);

		bidWhistSuccessRatio.setTypeface(fontLoader.typeface);
		bidWhistSuccessRatioCom.setTypeface(fontLoader.typeface);
		bidWhistSuccessRatioGet.setTypeface(fontLoader.typeface);
		whistSuccessRatio.setTypeface(fontLoader.typeface);
		whistSuccessRatioCom.setTypeface(fontLoader.typeface);
		whistSuccessRatioGet.setTypeface(fontLoader.typeface);

		/*
		 * Back Button
		 */
		FrameLayout.LayoutParams closeLayoutParams = new FrameLayout.LayoutParams(scaleWidth(84),
				scaleDimension(83, 84, 83), Gravity.TOP | Gravity.RIGHT);
		// Width and right margin come from scaleWidth, while height and top margin come from
		// scaleDimension, which reads the display's widthPixels. On a 1920-pixel-wide display this
		// gives width 126, height 124, right margin 27 and top margin 20.
		closeLayoutParams.rightMargin = scaleWidth(18);
		closeLayoutParams.topMargin = scaleDimension(14, 84, 83);
		closeButton.setLayoutParams(closeLayoutParams);

		/*
		 * Top Container
		 */
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.lin_title).getLayoutParams();
		// Vertical margins are fractions of the 720-high design, for example 40 on a
		// 1080-pixel-high screen gives 1080*40/720 = 60. The params objects are changed in place
		// before the first layout pass, so no setLayoutParams call is needed.
		layoutParams.topMargin = screenScaler.screenHeight * 40 / 720;


		/*
		 * Bottom Container
		 */
		((FrameLayout.LayoutParams) findViewById(R.id.lin_btm).getLayoutParams()).topMargin = screenScaler.screenHeight * 10 / 720;

		// lin and lin2 both get 700 design units of width, and lin21 gets half of that. On a
		// 1280-wide screen this is 700 and 350.
		int mainLinLayoutWidth = scaleWidth(700);
		LinearLayout.LayoutParams mainLinLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.lin).getLayoutParams();
		mainLinLayoutParams.topMargin = screenScaler.screenHeight * 5 / 720;
		mainLinLayoutParams.width = mainLinLayoutWidth;

		LinearLayout.LayoutParams lin21LayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.lin21).getLayoutParams();
		lin21LayoutParams.topMargin = screenScaler.screenHeight * 5 / 720;
		lin21LayoutParams.width = mainLinLayoutWidth / 2;

		// Recomputed to the same value as before.
		mainLinLayoutWidth = scaleWidth(700);
		LinearLayout.LayoutParams mainLinLayoutParams2 = (LinearLayout.LayoutParams) findViewById(R.id.lin2)
				.getLayoutParams();
		mainLinLayoutParams2.bottomMargin = screenScaler.screenHeight * 10 / 720;
		mainLinLayoutParams2.width = mainLinLayoutWidth;

		// The chips icon takes its width from the screen width and its height from the screen
		// height, so its aspect follows the screen's own ratio.
		int chipsWidth = scaleWidth(48);
		int chipsHeight = screenScaler.screenHeight * 44 / 720;
		LinearLayout.LayoutParams chips_linLayoutParams = (LinearLayout.LayoutParams) chipsIcon.getLayoutParams();
		chips_linLayoutParams.width = chipsWidth;
		chips_linLayoutParams.height = chipsHeight;
		chips_linLayoutParams.gravity = Gravity.CENTER_VERTICAL;
		chips_linLayoutParams.rightMargin = scaleWidth(10);

		LinearLayout.LayoutParams lin3LayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.lin3).getLayoutParams();
		int mainLin3Height = screenScaler.screenHeight * 380 / 720;
		lin3LayoutParams.height = mainLin3Height;

		FrameLayout.LayoutParams main_details_lin = (FrameLayout.LayoutParams) findViewById(R.id.main_lin_details).getLayoutParams();
		main_details_lin.topMargin = screenScaler.screenHeight * 125 / 720;

		// Padding of 20 design units on the left and right only.
		detailsLayout.setPadding(scaleWidth(20), 0, scaleWidth(20), 0);
		LinearLayout.LayoutParams lin_datails111LayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.lin_datails111).getLayoutParams();
		lin_datails111LayoutParams.width = scaleWidth(581);

		// Both title frames keep a 290:63 aspect from a width-only base. At screenWidth 1920 the
		// width is 435 and the height is 435*63/290 = 94 (94.5 truncated).
		int currentTextViewWidth = scaleWidth(290);
		int currentTextViewHeight = currentTextViewWidth * 63 / 290;

		LinearLayout.LayoutParams bid_title_lin_mainLinLayoutParams = (LinearLayout.LayoutParams) findViewById(
				R.id.frm_bidwhist).getLayoutParams();

		bid_title_lin_mainLinLayoutParams.width = currentTextViewWidth;
		bid_title_lin_mainLinLayoutParams.height = currentTextViewHeight;

		LinearLayout.LayoutParams whist_title_lin_mainLinLayoutParams = (LinearLayout.LayoutParams) findViewById(
				R.id.frm_whist).getLayoutParams();
		whist_title_lin_mainLinLayoutParams.width = currentTextViewWidth;
		whist_title_lin_mainLinLayoutParams.height = currentTextViewHeight;

		// Same approach with a 581:189 aspect. At 1920 wide the width is 871 and the height is
		// 871*189/581 = 283.
		int currentContainerWidth = scaleWidth(581);
		int currentContainerHeight = currentContainerWidth * 189 / 581;

		LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.lin_datails11).getLayoutParams();
		containerLayoutParams.width = currentContainerWidth;
		containerLayoutParams.height = currentContainerHeight;

		// All eight statistics rows share one height, 62/720 of the screen height.
		int innerLayoutHeight = screenScaler.screenHeight * 62 / 720;

		((LinearLayout.LayoutParams) findViewById(R.id.lin_game1).getLayoutParams()).height = innerLayoutHeight;
		((LinearLayout.LayoutParams) findViewById(R.id.lin_game2).getLayoutParams()).height = innerLayoutHeight;

		((LinearLayout.LayoutParams) findViewById(R.id.lin_win1).getLayoutParams()).height = innerLayoutHeight;
		((LinearLayout.LayoutParams) findViewById(R.id.lin_win2).getLayoutParams()).height = innerLayoutHeight;

		((LinearLayout.LayoutParams) findViewById(R.id.lin_boston1).getLayoutParams()).height = innerLayoutHeight;
		((LinearLayout.LayoutParams) findViewById(R.id.lin_boston2).getLayoutParams()).height = innerLayoutHeight;

		((LinearLayout.LayoutParams) findViewById(R.id.lin_success_ratio1).getLayoutParams()).height = innerLayoutHeight;
		((LinearLayout.LayoutParams) findViewById(R.id.lin_success_ratio2).getLayoutParams()).height = innerLayoutHeight;

		LinearLayout.LayoutParams userLinLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.lin_user).getLayoutParams();
		// Right margin of 20/1280 of the screen width.
		int detailsLayoutRightMargin = screenScaler.screenWidth * 20 / 1280;
		userLinLayoutParams.rightMargin = detailsLayoutRightMargin;

		int userDetailsWidth = scaleWidth(560);
		LinearLayout.LayoutParams linear_userLinLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.lin_user1).getLayoutParams();
		linear_userLinLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

		// Both sides of the image use screen width, so the figures stay proportional on any
		// height.
		int userImageWidth = screenScaler.screenWidth * 260 / 1280;
		int userImageHeight = screenScaler.screenWidth * 238 / 1280;

		FrameLayout.LayoutParams layoutParamsUserImage = (FrameLayout.LayoutParams) findViewById(R.id.user_image).getLayoutParams();

		layoutParamsUserImage.bottomMargin = screenScaler.screenHeight * 3 / 720;
		// The image gets a square side of 238/1280 of the screen width. These params are replaced
		// in the try block below by new ones matching the frame.
		layoutParamsUserImage.width = userImageHeight;
		layoutParamsUserImage.height = userImageHeight;

		// change_profile first becomes a 56-unit square. Its size, gravity and margins are
		// overwritten further down.
		int changeProfileWidth = screenScaler.screenWidth * 56 / 1280;
		int changeProfileHeight = screenScaler.screenWidth * 56 / 1280;

		FrameLayout.LayoutParams layoutParamschange_profile = (FrameLayout.LayoutParams) findViewById(R.id.change_profile).getLayoutParams();

		layoutParamschange_profile.bottomMargin = screenScaler.screenHeight * 25 / 720;
		layoutParamschange_profile.rightMargin = screenScaler.screenWidth * 15 / 1280;
		layoutParamschange_profile.width = changeProfileWidth;
		layoutParamschange_profile.height = changeProfileHeight;

		// userFrame is a square with both sides at 300/1280 of the screen width.
		int userFrameWidth = screenScaler.screenWidth * 300 / 1280;
		int userFrameHeight = screenScaler.screenWidth * 300 / 1280;

		userFrame = (FrameLayout) findViewById(R.id.user_frame);
		// Fixed square size, aligned to the top left
		android.widget.LinearLayout.LayoutParams layout = new android.widget.LinearLayout.LayoutParams(
				userFrameWidth, userFrameHeight);
		layout.gravity = Gravity.TOP | Gravity.LEFT;
		userFrame.setLayoutParams(layout);

		try {
			// Replaces the image's params with a centred square that fills userFrame. If this
			// throws, the exception is printed and the earlier params remain.
			FrameLayout.LayoutParams imgParm = new FrameLayout.LayoutParams(userFrameWidth, userFrameHeight, Gravity.CENTER);
			userImage.setLayoutParams(imgParm);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The name row keeps a 270:60 aspect, for example 405 by 90 at 1920 wide.
		int userNameLayoutWidth = scaleWidth(270);
		LinearLayout.LayoutParams lin_user_nameLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.lin_user_name).getLayoutParams();

		lin_user_nameLayoutParams.width = userNameLayoutWidth;

		lin_user_nameLayoutParams.height = userNameLayoutWidth * 60 / 270;

		lin_user_nameLayoutParams.gravity = Gravity.CENTER;
		LinearLayout.LayoutParams user_nameLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.user_name).getLayoutParams();
		int user_name_Heightvalue = scaleWidth(220) * 60 / 201;
		user_nameLayoutParams.gravity = Gravity.CENTER_VERTICAL;

		LinearLayout.LayoutParams change_nameLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.change_name).getLayoutParams();
		// change_name becomes an 84-unit square here and is resized to 56 units below.
		int change_name_width = scaleWidth(84);
		int change_name_height = change_name_width * 50 / 50;
		change_nameLayoutParams.width = change_name_width;
		change_nameLayoutParams.height = change_name_height;

		change_nameLayoutParams.gravity = Gravity.CENTER_VERTICAL;

		LinearLayout.LayoutParams lin33LayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.lin33).getLayoutParams();
		lin33LayoutParams.topMargin = screenScaler.screenHeight * 3 / 720;


		// Reuses the two locals for the change-picture button's final size: 242/1280 of the width
		// by 60/720 of the height, anchored bottom-centre. This replaces the 56-unit square set
		// above.
		userImageHeight = screenScaler.screenHeight * 60 / 720;
		userImageWidth = screenScaler.screenWidth * 242 / 1280;

		layoutParamschange_profile.width = userImageWidth;
		layoutParamschange_profile.height = userImageHeight;

		layoutParamschange_profile.gravity = Gravity.BOTTOM | Gravity.CENTER;
		layoutParamschange_profile.leftMargin = scaleWidth(15);
		layoutParamschange_profile.bottomMargin = screenScaler.screenHeight * 4 / 720;

		// Final size of the change-name button: a square of 56 design units, for example 84 pixels
		// at 1920 wide.
		change_name_width = scaleWidth(56);
		change_name_height = change_name_width * 56 / 56;
		change_nameLayoutParams = (LinearLayout.LayoutParams) changeNameButton
				.getLayoutParams();
		change_nameLayoutParams.width = change_name_width;
		change_nameLayoutParams.height = change_name_height;

		// All three clicks route to onClick, which applies the one-second debounce.
		closeButton.setOnClickListener(this);
		changeProfileButton.setOnClickListener(this);
		changeNameButton.setOnClickListener(this);

		nameEditText = (EditText) findViewById(R.id.edit_name1);
		nameEditText.setOnEditorActionListener(new ProfileNameEditorActionListener(this));
		// The editor uses the GameUtils typeface rather than the FontHolder one used by the
		// labels.
		nameEditText.setTypeface((screenScaler.typeface));
		nameEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));

		// The buttons are hidden rather than disabled, so they cannot be tapped while a game is in
		// progress. GONE also removes them from the layout.
		if (isPlaying) {
			changeProfileButton.setVisibility(View.GONE);
			changeNameButton.setVisibility(View.GONE);
		}

		// Parsing the statistics throws if a key is missing, because parseInt(null) raises
		// NumberFormatException. The catch keeps onCreate going, but labels after the failing one
		// stay unset.
		try {
			loadProfileData();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// tempCropFile holds the source picture for cropping, and tempPhotoFile receives the crop.
		// Both sit at the external storage root when it is mounted, otherwise in the app's private
		// files directory. The same names are overwritten on every change.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
			tempCropFile = new File(Environment.getExternalStorageDirectory(), "temp_photo1.jpg");
		}else{
			tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
			tempCropFile = new File(getFilesDir(), "temp_photo1.jpg");
		}

	}

	/**
	 * Selects the branch in methodRequiresTwoPermission: true opens the gallery and false opens
	 * the camera.
	 */
	public boolean isCamera = false;

	/**
	 * The annotation ties this method to EasyPermissions request code 123, the same code used for
	 * the request below.
	 */
	@AfterPermissionGranted(123)
	private void methodRequiresTwoPermission() {
		String cameraLog = "INSIDE CAMERA MATHOD : : 101010 11 " + isCamera;
		String[] perms;
		perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

		int REQUEST_CODE_CAMERA = 123;
		// When storage and camera permissions are already held, opens the picker chosen by
		// isCamera and then dismisses photoDialog. That dialog must already exist, created by
		// showPhotoPickerDialog.
		if (EasyPermissions.hasPermissions(TalsavoProfilescreen.this, perms)) {
			String grantedLog = "INSIDE CAMERA MATHOD : : 101010 " + isCamera;
			if (isCamera) {

				openGallery();

			} else {
				openCamera();
			}

			photoDialog.dismiss();
		} else {
			// Do not have permissions, request them now
			PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(this);
			String okText = helper.getContext().getString(android.R.string.ok);
			String cancelText = helper.getContext().getString(android.R.string.cancel);
			if (EasyPermissions.hasPermissions(helper.getContext(), perms)) {
				// Already granted: report every permission as granted (all results 0)
				int[] grantResults = new int[perms.length];
				EasyPermissions.onRequestPermissionsResult(REQUEST_CODE_CAMERA, perms, grantResults, helper.getHost());
			} else {
				// Shows the rationale text when the system asks for one. Results come back under
				// code 123.
				helper.requestPermissions("Grant permission to upload profile pic.",
						okText, cancelText, -1, REQUEST_CODE_CAMERA, perms);
			}
		}


	}

	public File tempPhotoFile, tempCropFile;

	/**
	 * ACTION_PICK over external image content. The chosen item's URI comes back in data under
	 * request code 1. A failure to start, such as no matching app, is only printed.
	 */
	public final void openGallery() {
		try {

			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			startActivityForResult(intent, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts image capture under request code 2. The output is a FileProvider content URI for
	 * tempCropFile only when external storage is mounted; otherwise EXTRA_OUTPUT is null.
	 */
	public final void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			Uri outputFileUri = null;
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				outputFileUri = FileProvider.getUriForFile(this, "com.artoon.doteenpanch.provider", tempCropFile);
			}

			try {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
				intent.putExtra("return-data", true);
				// Gives the camera app read access to the content URI passed in EXTRA_OUTPUT.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivityForResult(intent, 2);
			} catch (Exception e) {
				String cameraLog = "INSIDE CAMERA MATHOD : : 1  " + e;
				e.printStackTrace();
			}
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both EasyPermissions callbacks do nothing.
	 */
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {

	}


	/**
	 * Handles the storage request that onClick makes with code 4444. Only the first result,
	 * WRITE_EXTERNAL_STORAGE in that request, is checked, and the picker opens only while
	 * isCheckStorage is set. Denials and other codes are ignored.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 4444
				&& grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED && isCheckStorage) {

			showPhotoPickerDialog();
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

	/**
	 * Converts a length on the 1280-wide design to pixels using truncating integer math. For
	 * example, 84 gives 1920*84/1280 = 126 on a 1920-wide screen and 47 (47.25) on a 720-wide one.
	 */
	public int scaleWidth(int value) {
		return screenScaler.screenWidth * value / 1280;
	}

	/**
	 * Works from the display's widthPixels rather than screenScaler.screenWidth. The result
	 * reduces to roughly widthPixels*scaleWidth/1280, truncated at each of three divisions. With a
	 * width of 1920 and arguments (83, 84, 83) the steps are 126, 124 and 124.
	 */
	public int scaleDimension(int scaleWidth, int screenWidth,
	                          int screenHeight) {
		return (int) ((((getResources().getDisplayMetrics().widthPixels
				* screenWidth / 1280)
				* screenHeight / screenWidth) * scaleWidth) / screenHeight);
	}

	@Override
	public void onClick(View view) {
		// Debounce: a click within 1000 ms of the last accepted one is dropped. If a click is
		// accepted at 5000 ms, a tap at 5600 ms is ignored and one at 6100 ms goes through.
		// lastClickTime moves only on accepted clicks.
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
			return;
		}

		lastClickTime = SystemClock.elapsedRealtime();
		if (view == closeButton) {

			closeButton.startAnimation(avatarDialogField);
			// gameSound is null-checked only in this branch.
			if (gameSound != null)
				gameSound.playButtonClick();
			finish();
			// Called right after finish so the custom exit transition applies to this activity
			// closing.
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);

		} else if (view == changeProfileButton) {
			gameSound.playButtonClick();

			if (isCheckStorage) {
				// On API 23 and above, both storage permissions are checked at runtime. If either
				// is missing, they are requested with code 4444 and the picker opens later from
				// onRequestPermissionsResult. Below 23 the picker opens directly unless isPlaying
				// is set.
				if (Build.VERSION.SDK_INT >= 23) {
					if (ContextCompat.checkSelfPermission(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
							&& ContextCompat
							.checkSelfPermission(
									this,
									Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
						if (isCheckStorage)
							showPhotoPickerDialog();
					} else {
						ActivityCompat.requestPermissions(
								this,
								new String[]{
										Manifest.permission.WRITE_EXTERNAL_STORAGE,
										Manifest.permission.READ_EXTERNAL_STORAGE},
								4444);
						gameSound.playButtonClick();
					}

				} else {
					if (!isPlaying)
						showPhotoPickerDialog();
				}
			}
		} else if (view == changeNameButton) {
			gameSound.playButtonClick();

			// Toggle: if the name is showing, edit mode starts, prefilled with the stored name,
			// and the button icon becomes a check. Otherwise the edit is saved or abandoned.
			if (userNameText.getVisibility() == View.VISIBLE) {
				userNameText.setVisibility(View.GONE);
				nameEditText.setText("" + PreferenceManager.getUserName());
				nameEditText.setVisibility(View.VISIBLE);
				changeNameButton.setImageResource(R.drawable.btn_check);
			} else {

				// Empty or whitespace-only input is discarded, and the label shows the stored name
				// again.
				if (nameEditText.getText() == null
						|| nameEditText.getText().equals(null)
						|| nameEditText.getText().toString().equals("")
						|| nameEditText.getText().toString().trim().isEmpty()) {
					nameEditText.setVisibility(View.GONE);
					userNameText.setText("" + PreferenceManager.getUserName());
				} else {
					// Stored as typed without trimming, so "  Sam " keeps its spaces. commit()
					// writes synchronously before the label reads the name back through
					// getUserName.
					String userName = "" + nameEditText.getText();

					PreferenceManager.editor.putString("USER_NAME", userName).commit();

					nameEditText.setVisibility(View.GONE);
					userNameText.setText("" + PreferenceManager.getUserName());
				}
				// Both branches return to display mode with the edit icon.
				userNameText.setVisibility(View.VISIBLE);
				changeNameButton.setImageResource(R.drawable.edit_avatar);
			}
		}

	}

	/**
	 * Builds the ten-tile avatar dialog. Each tile's frame, check mark and picture are found by
	 * resource name through getIdentifier: frame_picN, image_markN and image_N for N from 0 to 9.
	 * The dialog cannot be cancelled with back and closes through imageClose's listener.
	 */
	public void showAvatarDialog() {

		if (avatarDialog != null && avatarDialog.isShowing()) {
			avatarDialog.dismiss();
			avatarDialog = null;
		}

		avatarDialog = new Dialog(this, com.talsavo.doteenpanch.R.style.Transparent);
		avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		avatarDialog.setContentView(com.talsavo.doteenpanch.R.layout.avatart_popup);
		avatarDialog.setCancelable(false);

		FrameLayout[] linear = new FrameLayout[10];

		ImageView[] check = new ImageView[10];
		ImageView[] picture = new ImageView[10];

		LinearLayout linearSecond = (LinearLayout) avatarDialog
				.findViewById(com.talsavo.doteenpanch.R.id.linear_second);

		TextView textTitle = (TextView) avatarDialog
				.findViewById(com.talsavo.doteenpanch.R.id.text_title);
		ImageView imageClose = (ImageView) avatarDialog
				.findViewById(com.talsavo.doteenpanch.R.id.image_close);

		ImageView imgLine = (ImageView) avatarDialog
				.findViewById(com.talsavo.doteenpanch.R.id.imgLine);

		// The popup layout must define all ten of each id, because the loop below uses every
		// tile's layout params without null checks.
		for (int i = 0; i < picture.length; i++) {

			int load = getResources().getIdentifier("frame_pic" + i, "id",
					getPackageName());
			linear[i] = (FrameLayout) avatarDialog.findViewById(load);

			int value1 = getResources().getIdentifier("image_mark" + i, "id",
					getPackageName());
			check[i] = (ImageView) avatarDialog.findViewById(value1);

			int value = getResources().getIdentifier("image_" + i, "id",
					getPackageName());
			picture[i] = (ImageView) avatarDialog.findViewById(value);
		}

		FrameLayout.LayoutParams textTitleLayoutParams = (FrameLayout.LayoutParams) textTitle
				.getLayoutParams();
		textTitleLayoutParams.width = screenScaler.scaleHeight(1100);
		textTitleLayoutParams.height = screenScaler.scaleWidth(80);
		textTitleLayoutParams.topMargin = screenScaler.scaleWidth(20);

		textTitle.setTypeface(fontLoader.typeface);
		textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(50));

		FrameLayout.LayoutParams imageCloseLayoutParams = (FrameLayout.LayoutParams) imageClose
				.getLayoutParams();
		imageCloseLayoutParams.width = screenScaler.scaleWidth(70);
		imageCloseLayoutParams.height = screenScaler.scaleWidth(70);
		imageCloseLayoutParams.rightMargin = screenScaler.scaleHeight(20);
		imageCloseLayoutParams.topMargin = screenScaler.scaleWidth(23);

		FrameLayout.LayoutParams lineLayoutParams = (FrameLayout.LayoutParams) imgLine
				.getLayoutParams();
		lineLayoutParams.width = screenScaler.scaleWidth(345);
		lineLayoutParams.height = screenScaler.scaleWidth(8);
		lineLayoutParams.topMargin = screenScaler.scaleWidth(110);
		lineLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;

		// Drawables in tile order, index 0 to 9. This array and the frame and check arrays go to
		// each tile's ProfilePicClickListener.
		int[] imageAvtar = {R.drawable.robo, R.drawable.menew,
				R.drawable.me8, R.drawable.me1, R.drawable.me2,
				R.drawable.me3, R.drawable.me4, R.drawable.me5,
				R.drawable.me6, R.drawable.me7};

		for (int i = 0; i < linear.length; i++) {
			LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) linear[i]
					.getLayoutParams();
			linearLayoutParams.width = screenScaler.scaleHeight(230);
			linearLayoutParams.height = screenScaler.scaleHeight(230);

			// Every tile except indices 0 and 5 gets a left margin of scaleHeight(15).
			if (i == 1 || i == 2 || i == 3 || i == 4 || i == 6 || i == 7
					|| i == 8 || i == 9) {
				linearLayoutParams.leftMargin = screenScaler.scaleHeight(15);
			}

			linear[i].setOnClickListener(new ProfilePicClickListener(this, linear, imageAvtar, check));

			FrameLayout.LayoutParams LP_picture = (FrameLayout.LayoutParams) picture[i]
					.getLayoutParams();
			LP_picture.width = screenScaler.scaleHeight(216);
			LP_picture.height = screenScaler.scaleHeight(216);

			FrameLayout.LayoutParams LP_check = (FrameLayout.LayoutParams) check[i]
					.getLayoutParams();
			LP_check.width = LP_check.height = screenScaler.scaleHeight(70);
			LP_check.rightMargin = screenScaler.scaleWidth(5);
			LP_check.topMargin = screenScaler.scaleWidth(5);


			// When the stored flag "set_picinavatar" is true, shows the check mark at the stored
			// index "get_mark" (default 0), which must lie between 0 and 9. The same tile is
			// marked on each pass of the loop.
			if (PreferenceManager.prefs.getBoolean("set_picinavatar", false)) {
				check[PreferenceManager.prefs.getInt("get_mark", 0)].setVisibility(View.VISIBLE);

			}

		}

		LinearLayout.LayoutParams secondLayoutParams = (LinearLayout.LayoutParams) linearSecond
				.getLayoutParams();
		secondLayoutParams.topMargin = screenScaler.scaleWidth(50);

		LinearLayout.LayoutParams firstLayoutParams = (LinearLayout.LayoutParams) avatarDialog
				.findViewById(com.talsavo.doteenpanch.R.id.linear_first)
				.getLayoutParams();
		firstLayoutParams.topMargin = screenScaler.scaleWidth(70);

		imageClose.setOnClickListener(new ProfileCancelListener(TalsavoProfilescreen.this));

		// Skips showing once the activity is finishing, because its window can no longer host a
		// dialog.
		if (!isFinishing()) {
			// Show without focus first, apply the decor view setup, then make it focusable again
			avatarDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			avatarDialog.show();
			DebugLog.logView(this, avatarDialog.getWindow().getDecorView());
			avatarDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}

	}

	public final void showPhotoPickerDialog() {
		// Any previous picker is dismissed if showing and dropped, so each call builds a fresh
		// dialog.
		if (photoDialog != null || (photoDialog != null && photoDialog.isShowing())) {
			if (photoDialog.isShowing()) {
				photoDialog.dismiss();
			}

			photoDialog = null;
		}

		photoDialog = new Dialog(this, R.style.Transparent);
		photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Reuses a generic dialog layout. Below, tvTitle is hidden while tvTitle1, frmExtra, the
		// close icon and the third button are made visible and relabelled.
		photoDialog.setContentView(R.layout.dialog);

		FrameLayout frmExtra = (FrameLayout) photoDialog.findViewById(R.id.frmExtra);
		frmExtra.setVisibility(View.VISIBLE);

		TextView tvTitle = (TextView) photoDialog.findViewById(R.id.tvTitle);
		TextView tvTitle1 = (TextView) photoDialog.findViewById(R.id.tvTitle1);

		tvTitle.setPadding(scaleWidth(20), screenScaler.scaleWidth(20),
				scaleWidth(20), screenScaler.scaleWidth(20));
		tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(36));
		tvTitle.setTypeface(screenScaler.typeface);
		tvTitle.setText("Profile Picture");
		tvTitle.setVisibility(View.GONE);

		tvTitle1.setPadding(scaleWidth(20), screenScaler.scaleWidth(20),
				scaleWidth(20), screenScaler.scaleWidth(20));
		tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(36));
		tvTitle1.setTypeface(screenScaler.typeface);
		tvTitle1.setText("Profile Picture");

		ImageView ivClose = (ImageView) photoDialog
				.findViewById(R.id.dialog_close);
		FrameLayout.LayoutParams photoLayoutParams = (FrameLayout.LayoutParams) photoDialog
				.findViewById(R.id.dialog_close).getLayoutParams();
		photoLayoutParams.topMargin = screenScaler.scaleWidth(5);
		photoLayoutParams.rightMargin = screenScaler.scaleWidth(5);
		photoLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
		photoLayoutParams.height = screenScaler.scaleWidth(65);
		photoLayoutParams.width = scaleWidth(65);

		ivClose.setVisibility(View.VISIBLE);
		ivClose.setOnClickListener(new ProfileDialogDismissListener(this));

		LinearLayout.LayoutParams viewLayoutParams = (LinearLayout.LayoutParams) photoDialog
				.findViewById(R.id.line).getLayoutParams();
		viewLayoutParams.height = screenScaler.scaleWidth(4);
		viewLayoutParams.width = scaleWidth(600);

		TextView messageTextView = (TextView) photoDialog.findViewById(R.id.tvMessage);
		messageTextView.setTypeface(screenScaler.typeface);
		messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(32));

		Button btnYes = (Button) photoDialog.findViewById(R.id.button1);
		btnYes.setTypeface(screenScaler.typeface);
		btnYes.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
		btnYes.setText("Gallery");
		btnYes.setBackgroundResource(R.drawable.talsavo_green);
		Button btnNo = (Button) photoDialog.findViewById(R.id.button2);

		btnNo.setBackgroundResource(R.drawable.talsavo_green);
		btnNo.setTypeface(screenScaler.typeface);
		btnNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
		btnNo.setText("Camera");

		Button btnExtra = (Button) photoDialog.findViewById(R.id.button3);
		btnExtra.setTypeface(screenScaler.typeface);
		btnExtra.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
		btnExtra.setText("Avatar");
		btnExtra.setVisibility(View.VISIBLE);
		btnExtra.setBackgroundResource(R.drawable.talsavo_green);

		// All three buttons share one size: 150 width units by scaleWidth(60) high.
		LinearLayout.LayoutParams photoLayoutParams2 = (LinearLayout.LayoutParams) photoDialog.findViewById(R.id.button1).getLayoutParams();
		photoLayoutParams2.height = screenScaler.scaleWidth(60);
		photoLayoutParams2.width = scaleWidth(150);

		LinearLayout.LayoutParams photoLayoutParams3 = (LinearLayout.LayoutParams) photoDialog.findViewById(R.id.button2).getLayoutParams();
		photoLayoutParams3.height = screenScaler.scaleWidth(60);
		photoLayoutParams3.width = scaleWidth(150);

		LinearLayout.LayoutParams photoLayoutParams4 = (LinearLayout.LayoutParams) photoDialog.findViewById(R.id.button3).getLayoutParams();
		photoLayoutParams4.height = screenScaler.scaleWidth(60);
		photoLayoutParams4.width = scaleWidth(150);
		LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) photoDialog.findViewById(R.id.tvMessage).getLayoutParams();
		linearLayoutParams.topMargin = screenScaler.scaleWidth(30);
		LinearLayout.LayoutParams linearLayoutParams1 = (LinearLayout.LayoutParams) photoDialog.findViewById(R.id.llButtons).getLayoutParams();
		linearLayoutParams1.topMargin = screenScaler.scaleWidth(30);

		messageTextView.setText("Select your Avatar!");

		// The Gallery, Camera and Avatar buttons go to ProfileConfirmClickListener,
		// ProfileCancelClickListener and ProfileDismissListener respectively.
		btnYes.setOnClickListener(new ProfileConfirmClickListener(this));
		btnNo.setOnClickListener(new ProfileCancelClickListener(this));

		btnExtra.setOnClickListener(new ProfileDismissListener(this));

		// Same show sequence as the avatar dialog, guarded against a finishing activity.
		if (!isFinishing()) {
			photoDialog.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			photoDialog.show();
			DebugLog.logView(this, photoDialog.getWindow().getDecorView());
			photoDialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}

	public TextView bidWhistGameCom;
	/**
	 * elapsedRealtime of the last accepted click. Starting at 0 lets the first click through once
	 * the device has been up for a second.
	 */
	public long lastClickTime = 0L;
	public LinearLayout detailsLayout;
	public FrameLayout userFrame;

	/**
	 * Reads the record keyed by PreferenceManager.getUserID() and fills in the name, chip count,
	 * picture and statistics. Statistic values are parsed as numbers, so a missing or non-numeric
	 * entry throws to the caller.
	 */
	public final void loadProfileData() {

		HashMap<String, String> userInfo = statsStore.getUser(PreferenceManager.getUserID());

		String infoLog = "...profile screen...all my..data =" + userInfo;


		userNameText.setText("" + PreferenceManager.getUserName());

		// The chip count is formatted through the shared chipFormat of GameUtils.
		chipsGetText.setText("" + screenScaler.chipFormat.format(PreferenceManager.getChips()));


		// An empty stored path shows the default resource. Otherwise the file is decoded, and if
		// it cannot be decoded (for example, the file is gone) the default is shown instead. A
		// successful decode is scaled to 256x256 without filtering and clears the avatar flag.
		if (PreferenceManager.getUserPicture().equals("")) {
			userImage.setImageResource(PreferenceManager.getProfilePic());
		} else {
			Bitmap decodeFile = BitmapFactory.decodeFile(PreferenceManager
					.getUserPicture());
			if (decodeFile != null) {
				decodeFile = Bitmap.createScaledBitmap(decodeFile, 256, 256, false);
				userImage.setImageBitmap(decodeFile);
				PreferenceManager.setPicInAvatar(false);
			} else {
				userImage.setImageResource(PreferenceManager.getProfilePic());
			}
		}
		// The game labels show the won count, and the win labels show played minus won. For
		// example, played 20 and won 12 gives 8.
		whistGameGet.setText(userInfo.get(screenScaler.win78Key));
		whistWinGet.setText("" + (Integer.parseInt(userInfo.get(screenScaler.played78Key))
				- Integer.parseInt(userInfo.get(screenScaler.win78Key))));
		whistBostonGet.setText(userInfo.get(screenScaler.bigWon78Key));
		bidWhistGameGet.setText(userInfo.get(screenScaler.winKey));
		bidWhistWinGet.setText("" + (Integer.parseInt(userInfo.get(screenScaler.playedKey))
				- Integer.parseInt(userInfo.get(screenScaler.winKey))));
		bidWhistBostonGet.setText(userInfo.get(screenScaler.bigWonKey));
		// Ratio = won*100/played using long integer division, and 0 when nothing has been played.
		// So 12 of 20 gives 60%, and 1 of 3 gives 33%.
		long wonVal = Long.parseLong(userInfo.get(screenScaler.win78Key));
		long playVal = Long.parseLong(userInfo.get(screenScaler.played78Key));
		whistSuccessRatioGet.setText("" + (playVal == 0 ? 0 : wonVal * 100 / playVal) + "%");
		wonVal = Long.parseLong(userInfo.get(screenScaler.winKey));
		playVal = Long.parseLong(userInfo.get(screenScaler.playedKey));
		bidWhistSuccessRatioGet.setText("" + (playVal == 0 ? 0 : wonVal * 100 / playVal) + "%");

	}

	/**
	 * Crop uses request code 3. The crop screen reads the picture from tempCropFile, where the
	 * gallery copy and the camera put it, and writes the square crop (6:6 aspect) to tempPhotoFile.
	 */
	public final void startCrop() {
		// Reads both temp files, so onCreate must already have set them. A failure to start the
		// crop screen is only printed.
		try {
			Intent intent = new Intent(getApplicationContext(), CropImage.class);
			intent.putExtra("image-path", tempCropFile.getPath());
			intent.putExtra("image-path1", tempPhotoFile.getPath());
			intent.putExtra("scale", true);
			intent.putExtra("aspectX", 6);
			intent.putExtra("aspectY", 6);
			startActivityForResult(intent, 3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		String getResult = "WWWWWWWWWWWWWWWWWWWWWWW:: " + requestCode + ",, resultCode:: " + resultCode;

		// Results other than RESULT_OK, such as a cancelled picker or crop, are ignored and leave
		// the picture unchanged.
		if (resultCode == RESULT_OK) {
			// Returning from the app settings screen
			if (requestCode == 16061) {
				Toast.makeText(TalsavoProfilescreen.this, "XOXOX   ... returned_from_app_settings_to_activity ", Toast.LENGTH_SHORT).show();

			}
			String getResult1 = "WWWWWWWWWWWWWWWWWWWWWWW:: " + requestCode + ",, data:: " + data;

			// Gallery result: copies the picked content into tempCropFile in 1024-byte chunks,
			// then starts the crop. A null data intent or an unreadable URI throws, is printed,
			// and no crop starts.
			if (requestCode == 1) {
				try {
					InputStream inputStream = getContentResolver().openInputStream(data.getData());
					FileOutputStream fileOutputStream = new FileOutputStream(tempCropFile);
					byte[] buffer = new byte[1024];
					int bytesRead;
					while ((bytesRead = inputStream.read(buffer)) != -1) {
						fileOutputStream.write(buffer, 0, bytesRead);
					}
					fileOutputStream.close();
					inputStream.close();
					startCrop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (requestCode == 2) {
				startCrop();
			} else if (requestCode == 3) {
				// Crop result: a null path ends here without changes. Otherwise the path is saved,
				// decoded again from storage, and shown on this screen and on the dashboard's
				// static profileImage. A failed decode puts the default picture on both, and any
				// exception, including one from that static view, is printed.
				String path = data.getStringExtra("image-path");
				if (path == null)
					return;
				PreferenceManager.setUserPicture(path);
				try {
					Bitmap decodeFile = BitmapFactory
							.decodeFile(PreferenceManager.getUserPicture());

					if (decodeFile != null) {
						decodeFile = Bitmap.createScaledBitmap(decodeFile, 256, 256, false);
						userImage.setImageBitmap(decodeFile);
						PreferenceManager.setPicInAvatar(false);
						TalsavoDashBoard.profileImage.setImageBitmap(decodeFile);
					} else {
						userImage.setImageResource(PreferenceManager.getProfilePic());

						TalsavoDashBoard.profileImage
								.setImageResource(PreferenceManager
										.getProfilePic());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Static wrappers that take a screen instance and return its avatar dialog or open its gallery
	 * or camera.
	 */
	public static Dialog getAvatarDialog(TalsavoProfilescreen profileScreen) {
		return profileScreen.avatarDialog;
	}

	public static void launchGallery(TalsavoProfilescreen profileScreen) {
		profileScreen.openGallery();
	}

	public static void launchCamera(TalsavoProfilescreen profileScreen) {
		profileScreen.openCamera();
	}

	/**
	 * Back acts like the close button: it finishes with the same exit transition, but plays no
	 * click sound and skips the debounce.
	 */
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
	}




}

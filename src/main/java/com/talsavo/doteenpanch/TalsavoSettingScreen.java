/*
 * Builds the game's settings screen. onCreate binds the views, sizes text and layout from
 * reference units through the shared GameUtils scaler, and restores the vibrate, sound and
 * notification toggles from PreferenceManager before attaching listeners. Toggle changes go to
 * onCheckedChanged, which saves each value and redraws the icon and label from what was stored.
 * Taps on connect, feedback and restore go to onClick, which drops repeat taps; feedback opens a
 * mail composer and restore reports purchase state through showMessageDialog. Terms, privacy and
 * close use separate listener objects that are handed this activity.
 */
package com.talsavo.doteenpanch;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DebugLog;
import app.game.SoundEffects;
import app.game.SettingsDismissListener;
import app.game.ConfigUrlTwoListener;
import app.game.ConfigUrlThreeListener;
import app.game.SettingsBackListener;
import app.game.FontHolder;
import app.game.GameUtils;
import app.game.BaseActivity;

public class TalsavoSettingScreen extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    public FontHolder fontManager;
    /**
     * Taken from SoundEffects.getInstance with the application context, so the player is not bound
     * to this activity's context.
     */
    public SoundEffects AudioPlayer;
    /**
     * Holds the single message dialog this screen shows. showMessageDialog dismisses a showing one
     * before replacing it.
     */
    public Dialog dialog;
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds. It starts at 0,
     * and elapsed time since boot is normally well past one second, so the first tap passes the
     * debounce check in onClick.
     */
    public long timebetweentouch = 0;
    public FrameLayout frame, frameBottom;
    public TextView txtTitle, txtSound, txtFeedback, txtVibrate, txtNoti, txtTerms, txtPrivacy, txtSign, txtRestore;
    public ImageView imgFeedback, imgPrivacy, imgTerms, imgClose, imgRestore,imgLine;
    public CheckBox imgSound, imgVibrate, imgNoti;
    public LinearLayout frameSound, frameVibrate, frameRestore, frameNoti, frameFeedback, frameTerms, framePrivacy, frameSign, linearMiddle, linearLast;
    public Button btn_connect;
    /**
     * A shared singleton. Its displayWidth, viewportHeight and scale methods turn reference-unit
     * sizes into pixels for every layout value on this screen and in the dialog.
     */
    public GameUtils scaler = GameUtils.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_screen);
        // Keeps the display awake while the settings screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        fontManager = new FontHolder(getAssets());
        AudioPlayer = SoundEffects.getInstance(this.getApplicationContext());
        frame = (FrameLayout) findViewById(R.id.frame_main);
        frameBottom = (FrameLayout) findViewById(R.id.frame_bottom);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        imgClose = (ImageView) findViewById(R.id.img_close);
        imgLine = (ImageView) findViewById(R.id.img_line);
        frameSound = (LinearLayout) findViewById(R.id.frame_sound);
        frameVibrate = (LinearLayout) findViewById(R.id.frame_vibrate);
        frameRestore = (LinearLayout) findViewById(R.id.frame_restore);
        frameNoti = (LinearLayout) findViewById(R.id.frame_noti);
        frameFeedback = (LinearLayout) findViewById(R.id.frame_feed);
        frameTerms = (LinearLayout) findViewById(R.id.frame_terms);
        framePrivacy = (LinearLayout) findViewById(R.id.frame_privacy);
        frameSign = (LinearLayout) findViewById(R.id.frame_sign);
        linearMiddle = (LinearLayout) findViewById(R.id.linear_middle);
        linearLast = (LinearLayout) findViewById(R.id.linear_last);
        txtSound = (TextView) findViewById(R.id.txt_sound);
        txtVibrate = (TextView) findViewById(R.id.txt_vibrate);
        txtNoti = (TextView) findViewById(R.id.txt_noti);
        txtFeedback = (TextView) findViewById(R.id.txt_feed);
        txtTerms = (TextView) findViewById(R.id.txt_terms);
        txtPrivacy = (TextView) findViewById(R.id.txt_privacy);
        txtSign = (TextView) findViewById(R.id.txt_sign);
        txtRestore = (TextView) findViewById(R.id.txt_restore);
        imgFeedback = (ImageView) findViewById(R.id.img_Ficon);
        imgSound = (CheckBox) findViewById(R.id.img_Sicon);
        imgVibrate = (CheckBox) findViewById(R.id.img_Vicon);
        imgNoti = (CheckBox) findViewById(R.id.img_Nicon);
        imgRestore = (ImageView) findViewById(R.id.img_Ricon);
        imgTerms = (ImageView) findViewById(R.id.img_Ticon);
        imgPrivacy = (ImageView) findViewById(R.id.img_Picon);
        btn_connect = (Button) findViewById(R.id.btn_connect);

        // Text sizes are given in raw pixels (COMPLEX_UNIT_PX) because scaleHeightFloat already
        // returns device pixels, so no further density scaling is applied. The title is drawn at
        // 50 units, the sign-in label at 35, the button at 28 and the other labels at 25.
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeightFloat(50));
        txtSound.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeightFloat(25));
        txtVibrate.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeightFloat(25));
        txtNoti.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeightFloat(25));
        txtFeedback.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeightFloat(25));
        txtTerms.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeightFloat(25));
        txtPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeightFloat(25));
        txtSign.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeightFloat(35));
        txtRestore.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeightFloat(25));
        btn_connect.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeightFloat(28));
        // This padding is a fixed 40 pixels, not scaled like the other sizes, so it looks
        // relatively larger on smaller screens.
        btn_connect.setPadding(40, 0, 0, 0);
        txtTitle.setTypeface(fontManager.typeface,Typeface.BOLD);
        txtSound.setTypeface(fontManager.typeface,Typeface.BOLD);
        txtVibrate.setTypeface(fontManager.typeface,Typeface.BOLD);
        txtNoti.setTypeface(fontManager.typeface,Typeface.BOLD);
        txtFeedback.setTypeface(fontManager.typeface,Typeface.BOLD);
        txtPrivacy.setTypeface(fontManager.typeface,Typeface.BOLD);
        txtTerms.setTypeface(fontManager.typeface,Typeface.BOLD);
        txtSign.setTypeface(fontManager.typeface,Typeface.BOLD);
        txtRestore.setTypeface(fontManager.typeface,Typeface.BOLD);
        btn_connect.setTypeface(fontManager.typeface,Typeface.BOLD);

        // This params object is read but never changed below, so the main frame keeps its size
        // from the layout file.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frame.getLayoutParams();

        FrameLayout.LayoutParams txtLayoutParams = (FrameLayout.LayoutParams) txtTitle.getLayoutParams();
        // Margins and sizes below are reference values over 720 or 1280, scaled by the device
        // dimensions. Multiplying before dividing keeps integer precision: with displayWidth 1080,
        // 1080 * 30 / 720 gives 45 px. Dividing first would compute 30 / 720 as 0 in integer math.
        txtLayoutParams.topMargin = scaler.displayWidth * 30 / 720;

        FrameLayout.LayoutParams imgLineLayoutParams = (FrameLayout.LayoutParams) imgLine.getLayoutParams();
        // The params are changed in place without calling setLayoutParams. This works because
        // onCreate runs before the first layout pass, which reads these values.
        imgLineLayoutParams.width = scaler.viewportHeight * 345 / 1280;
        imgLineLayoutParams.height = scaler.viewportHeight * 8 / 1280;
        imgLineLayoutParams.topMargin = scaler.displayWidth * 90 / 720;

        FrameLayout.LayoutParams imgLayoutParams = (FrameLayout.LayoutParams) imgClose.getLayoutParams();
        imgLayoutParams.height = imgLayoutParams.width = scaler.viewportHeight * 80/1280;
        imgLayoutParams.topMargin = scaler.viewportHeight * 20/1280;
        imgLayoutParams.rightMargin = scaler.viewportHeight * 10/1280;


        FrameLayout.LayoutParams layoutParamsMain = (FrameLayout.LayoutParams) frameBottom.getLayoutParams();
        layoutParamsMain.height = scaler.displayWidth * 620/720;
        layoutParamsMain.topMargin = scaler.displayWidth * 10/720;

        LinearLayout.LayoutParams layoutParamsSound = (LinearLayout.LayoutParams) frameSound.getLayoutParams();
        layoutParamsSound.height = scaler.displayWidth * 160/720;
        layoutParamsSound.width = scaler.viewportHeight * 350/1280;
        // frameFeedback is handed the very same params object as frameSound, not a copy. Both rows
        // share one height, width and margin set, and a later change through either view changes
        // both.
        frameFeedback.setLayoutParams(layoutParamsSound);
        LinearLayout.LayoutParams layoutParamsVibrate = (LinearLayout.LayoutParams) frameVibrate.getLayoutParams();
        layoutParamsVibrate.height = scaler.displayWidth * 160/720;
        layoutParamsVibrate.width = scaler.viewportHeight * 350/1280;
        layoutParamsVibrate.leftMargin = scaler.viewportHeight * 50/1280;
        // The notification, terms and privacy rows all share the vibrate row's params object,
        // including its 50-unit left margin. The sound and feedback rows have no left margin.
        frameNoti.setLayoutParams(layoutParamsVibrate);
        frameTerms.setLayoutParams(layoutParamsVibrate);
        framePrivacy.setLayoutParams(layoutParamsVibrate);

        // The restore row gets the same values as the vibrate row, but in its own params object,
        // so it is sized independently of the shared set.
        LinearLayout.LayoutParams layoutParamsRestore = (LinearLayout.LayoutParams) frameRestore.getLayoutParams();
        layoutParamsRestore.height = scaler.displayWidth * 160/720;
        layoutParamsRestore.width = scaler.viewportHeight * 350/1280;
        layoutParamsRestore.leftMargin = scaler.viewportHeight * 50/1280;

        LinearLayout.LayoutParams layoutParamsMiddle = (LinearLayout.LayoutParams) linearMiddle.getLayoutParams();
        layoutParamsMiddle.topMargin = scaler.displayWidth * 30/720;

        LinearLayout.LayoutParams layoutParamsLast = (LinearLayout.LayoutParams) linearLast.getLayoutParams();
        layoutParamsLast.topMargin = scaler.displayWidth * 30/720;

        LinearLayout.LayoutParams layoutParamsSign = (LinearLayout.LayoutParams) frameSign.getLayoutParams();
        layoutParamsSign.height = scaler.displayWidth * 120/720;
        layoutParamsSign.width = scaler.viewportHeight * 750/1280;

        // Every icon, checkbox or image, shares the sound checkbox's square params. With
        // viewportHeight 1920, each icon is 1920 * 100 / 1280 = 150 px on a side.
        LinearLayout.LayoutParams imgLayoutParams2 = (LinearLayout.LayoutParams) imgSound.getLayoutParams();
        imgLayoutParams2.height = imgLayoutParams2.width = scaler.viewportHeight * 100/1280;
        imgFeedback.setLayoutParams(imgLayoutParams2);
        imgNoti.setLayoutParams(imgLayoutParams2);
        imgRestore.setLayoutParams(imgLayoutParams2);
        imgVibrate.setLayoutParams(imgLayoutParams2);
        imgTerms.setLayoutParams(imgLayoutParams2);
        imgPrivacy.setLayoutParams(imgLayoutParams2);

        // txtSound's params are shared with the other option labels. txtSign and txtRestore keep
        // their own.
        LinearLayout.LayoutParams txtLayoutParams2 = (LinearLayout.LayoutParams) txtSound.getLayoutParams();
        txtLayoutParams2.topMargin = scaler.displayWidth * 5/720;
        txtVibrate.setLayoutParams(txtLayoutParams2);
        txtNoti.setLayoutParams(txtLayoutParams2);
        txtFeedback.setLayoutParams(txtLayoutParams2);
        txtTerms.setLayoutParams(txtLayoutParams2);
        txtPrivacy.setLayoutParams(txtLayoutParams2);

        LinearLayout.LayoutParams layoutParamsConnect = (LinearLayout.LayoutParams) btn_connect.getLayoutParams();
        layoutParamsConnect.height = scaler.viewportHeight * 90/1280;
        layoutParamsConnect.width = scaler.viewportHeight * 280/1280;
        layoutParamsConnect.leftMargin = scaler.viewportHeight * 50/1280;


        // The stored state is applied before the checked-change listeners are attached further
        // down. Because of this order, restoring the value does not fire onCheckedChanged and does
        // not write the preference back.
        imgVibrate.setChecked(PreferenceManager.isVibrate());

        // The icon and label are chosen from the stored preference, so they always match what was
        // saved, whatever state the checkbox had in the layout file.
        if (PreferenceManager.isVibrate()) {
            imgVibrate.setBackgroundResource(R.drawable.ic_vibrate_on);
            txtVibrate.setText("Vibrate On");
        } else {
            imgVibrate.setBackgroundResource(R.drawable.ic_vibrate_off);
            txtVibrate.setText("Vibrate Off");
        }

        imgSound.setChecked(PreferenceManager.isSound());

        if (PreferenceManager.isSound()) {
            imgSound.setBackgroundResource(R.drawable.ic_sound_on);
            txtSound.setText("Sound On");
        } else {
            imgSound.setBackgroundResource(R.drawable.ic_sound_off);
            txtSound.setText("Sound Off");
        }

        imgNoti.setChecked(PreferenceManager.isNotification());

        if (PreferenceManager.isNotification()) {
            imgNoti.setBackgroundResource(R.drawable.ic_notification_on);
            txtNoti.setText("Notification On");
        } else {
            imgNoti.setBackgroundResource(R.drawable.ic_notification_off);
            txtNoti.setText("Notification Off");
        }

        // The three toggles and the click targets handled here share this activity as their
        // listener. The handlers tell them apart by comparing the view reference.
        imgSound.setOnCheckedChangeListener(this);
        imgNoti.setOnCheckedChangeListener(this);
        imgVibrate.setOnCheckedChangeListener(this);
        imgRestore.setOnClickListener(this);
        imgFeedback.setOnClickListener(this);
        // Terms, privacy and close get their own listener objects holding this activity. Their
        // taps do not pass through onClick, so the one-second debounce does not apply to them.
        imgTerms.setOnClickListener(new ConfigUrlTwoListener(this));
        imgPrivacy.setOnClickListener(new ConfigUrlThreeListener(this));
        imgClose.setOnClickListener(new SettingsBackListener(this));
        btn_connect.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // ignore taps that come within one second of the previous one
        if (SystemClock.elapsedRealtime() - timebetweentouch < 1000)
            return;

        // The timestamp is updated only after a tap is accepted. Taps dropped inside the window do
        // not extend it, so a burst of taps accepts one per second.
        timebetweentouch = SystemClock.elapsedRealtime();

        if (v==btn_connect) {
            // The connect button only plays the click sound here.
            AudioPlayer.playButtonClick();
        }
        else if (v == imgFeedback) {
            AudioPlayer.playButtonClick();
            // info stays null if the package lookup fails. The subject line below relies on that:
            // reading versionName from null throws, and the catch falls back to a fixed version
            // string.
            PackageInfo info = null;
            try {
                info = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e1) {
                try {
                    e1.printStackTrace();

                } catch (Exception ex) {
                    System.out.println("please check below error log");
                    ex.printStackTrace();
                }
            }

//Email intent
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:"
                    + "support@company.example" ));
            
            // The subject carries the installed version name when the package lookup succeeded.
            // Any exception here, including the null info case, leads to the fallback subject
            // instead.
            try {
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "235-The Bridge-Offline Feedback(Android V " + info.versionName + ")");

            } catch (Exception e) {
                e.printStackTrace();
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "235-The Bridge-Offline Feedback(Android V " + "v2.7" + ")");
            }
            try {
                // ACTION_SENDTO with a mailto URI lets only mail apps handle the intent. If none
                // is installed, ActivityNotFoundException is caught and the open counter is left
                // unchanged. It is reset to 0 only after the composer was started.
                startActivity(emailIntent);
                PreferenceManager.setOpenCounter(0);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        }

       else if (v == imgRestore) {
            AudioPlayer.playButtonClick();
            // These defaults are used when the device is online but no purchase flag is found.
            String msg = "You have not purchased any Pack";
            String header = "Restore";

            // Connectivity is checked first, so an offline device gets the No Internet message
            // even if the purchase flag is set.
            if (!isInternetConnected()) {
                msg = "Please check your Internet Connection.";
                header = "No Internet";
            } else if (PreferenceManager.prefs.getBoolean("removeAdPurchased1", false)) {

                showMessageDialog(false, "Remove Ads Successfully", "Restore");
                PreferenceManager.editor.putBoolean("get_remove_ad_claim", true).commit();
                PreferenceManager.editor.putBoolean("removeAdPurchased",true).commit();
                return;

            }

            showMessageDialog(false, msg, header);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Every request code falls to the default branch, so results from activities started here
        // cause no action.
        switch (requestCode) {


            default:
                break;
        }

    }

    public void openUrl(String url) {
        // The URL is parsed as given and opened with ACTION_VIEW, so any app registered for that
        // scheme may handle it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == imgVibrate) {
            // Vibrate and sound are saved through PreferenceManager setters. Notification is saved
            // by writing the Notification key through the editor directly.
            PreferenceManager.setVibrate(isChecked);
            String vibrateState = "<<<<< vibrate of image:" + PreferenceManager.isVibrate();
            if (PreferenceManager.isVibrate()) {
                imgVibrate.setBackgroundResource(R.drawable.ic_vibrate_on);
                txtVibrate.setText("Vibrate On");

            } else {
                imgVibrate.setBackgroundResource(R.drawable.ic_vibrate_off);
                txtVibrate.setText("Vibrate Off");

            }
        }

        else if (buttonView == imgSound) {

            PreferenceManager.setSound(isChecked);
            if (PreferenceManager.isSound()) {
                imgSound.setBackgroundResource(R.drawable.ic_sound_on);
                txtSound.setText("Sound On");
            } else {
                imgSound.setBackgroundResource(R.drawable.ic_sound_off);
                txtSound.setText("Sound Off");
            }
        }
        else if (buttonView == imgNoti) {


            // commit writes synchronously, so isNotification on the next line reads back the new
            // value, provided it reads the same key.
            PreferenceManager.editor.putBoolean("Notification", isChecked).commit();
            if (PreferenceManager.isNotification()) {
                imgNoti.setBackgroundResource(R.drawable.ic_notification_on);
                txtNoti.setText("Notification On");

            } else {
                imgNoti.setBackgroundResource(R.drawable.ic_notification_off);
                txtNoti.setText("Notification Off");

            }
        }


    }

    /**
     * Shows a one-button message dialog with the given text and title, styled with the screen's
     * font and scaled sizes. The cancelet argument is not read. Concatenating with "" turns a null
     * message or header into the text null rather than throwing.
     */
    public final void showMessageDialog(boolean cancelet, String message, String header) {
        // Only the dialog currently held in the field is dismissed. Dismissing it before the field
        // is replaced means it is not left on screen with nothing referring to it.
        if (dialog != null)
            if (dialog.isShowing())
                dialog.dismiss();

        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.activity_dialog);

        TextView dialog_title, dialog_message, dialog_btn1, dialog_btn2;
        dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        dialog_title.setTypeface(fontManager.typeface);
        dialog_message = (TextView) dialog.findViewById(R.id.dialog_message);
        dialog_message.setTypeface(fontManager.typeface);
        dialog_btn1 = (TextView) dialog.findViewById(R.id.dialog_btn1);
        dialog_btn2 = (TextView) dialog.findViewById(R.id.dialog_btn2);
        dialog_btn1.setTypeface(fontManager.typeface);
        dialog_btn2.setTypeface(fontManager.typeface);
        dialog_btn1.setText("OK");
        dialog_btn2.setText("Later");
        // The second button is hidden, so OK, which dismisses through SettingsDismissListener, is
        // the only action.
        dialog_btn2.setVisibility(View.GONE);
        dialog_message.setText("" + message);
        dialog_title.setText("" + header);

        dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeight(36));
        dialog_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeight(30));
        dialog_btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeight(24));
        dialog_btn2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleHeight(24));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dialog.findViewById(R.id.dialog_frame1)
                .getLayoutParams();
        // Dialog heights use scaleWidth and widths use scaleHeight, the same axis pairing as the
        // displayWidth heights and viewportHeight widths in onCreate.
        layoutParams.height = scaler.scaleWidth(360);
        layoutParams.width = scaler.scaleHeight(600);


        LinearLayout.LayoutParams layoutparams1 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.dialog_line)
                .getLayoutParams();
        layoutparams1.height = scaler.scaleWidth(8);
        layoutparams1.width = scaler.scaleHeight(400);

        FrameLayout.LayoutParams layoutparams2 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.dialog_message)
                .getLayoutParams();
        layoutparams2.rightMargin = scaler.scaleHeight(20);
        layoutparams2.leftMargin = scaler.scaleHeight(20);

        FrameLayout.LayoutParams layoutparams3 = (FrameLayout.LayoutParams) dialog.findViewById(R.id.dialog_linear)
                .getLayoutParams();
        layoutparams3.bottomMargin = scaler.scaleWidth(30);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.dialog_btn1)
                .getLayoutParams();
        layoutParams3.width = scaler.scaleHeight(152);
        layoutParams3.height = scaler.scaleWidth(60);

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) dialog.findViewById(R.id.dialog_btn2)
                .getLayoutParams();
        layoutParams4.width = scaler.scaleHeight(152);
        layoutParams4.height = scaler.scaleWidth(60);
        layoutParams4.leftMargin = scaler.scaleHeight(30);

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) dialog.findViewById(
                R.id.dialog_title).getLayoutParams();
        layoutParams5.topMargin = scaler.scaleWidth(30);

        dialog_btn1.setOnClickListener(new SettingsDismissListener(this));

        isFinishing();

        //showing the dialog
        dialog.show();
        // The window is made not focusable, shown, given the activity's system UI flags on its
        // decor view, and only then made focusable again. With this order, the flags are in place
        // on the dialog window before it takes focus.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        dialog.show();

        View decorView = dialog.getWindow().getDecorView();

        DebugLog.applySystemUiFlags(this, decorView);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }


    /**
     * Returns true as soon as any network reports CONNECTED. A missing ConnectivityManager, a null
     * network array or an empty array all give false. The state only shows an attached network,
     * not that a server can be reached.
     */
    public boolean isInternetConnected() {


        boolean connected = false;
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo[] networks = manager.getAllNetworkInfo();
            if (networks != null) {
                for (int i = 0; i < networks.length; i++) {
                    if (networks[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        return connected;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        this.finish();
        // The transition override is called right after finish, so the exit uses the none and
        // to_lefttoright animations instead of the default ones.
        overridePendingTransition(R.anim.none,
                R.anim.to_lefttoright);


    }
}

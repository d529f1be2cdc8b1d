package com.talsavo.doteenpanch;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.BaseActivity;
import app.game.CardGameState;
import app.game.FontHolder;
import app.game.FormatSettings;
import app.game.PostToUiTask;
import app.game.ScreenScaler;
import app.game.SoundEffects;
import app.game.UserDatabase;

import com.github.siyamed.shapeimageview.CircularImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Game screen for one player at the bottom and two opponents at left and right. All sizes are
 * scaled from a 1280 x 720 design to the real screen.
 */
public class Playing_Activity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

    public ImageView main_logo;
    public LinearLayout right_user_lay;
    public ImageView actionBtn;
    public TextView btn_chat;
    public ImageView left_user_progress_timerindicator;
    public ImageView right_user_progress_timerindicator;
    public TextView pot_img_text;
    public TextView bottom_total_bet_;
    public TextView left_total_bet_;
    public TextView right_total_bet_;
    public TextView bottom_user_name_view;
    public TextView left_user_name_view;
    public TextView right_user_name_view;
    public ObjectAnimator oa1;
    public SoundEffects bm_helper;
    public UserDatabase preferenceHelper;
    public FontHolder fontHolder;
    public FormatSettings formatSettings;
    public CardGameState game_ctrl_helper;
    public CircularImageView bottom_user_pic_frame;
    public int count;
    public CircularImageView left_user_pic_frame;
    public CircularImageView right_user_pic_frame;
    public int set_count;
    public Dialog dialog;
    public FrameLayout bottom_player_lay;
    public int set_index;
    public LinearLayout bottom_user_lay;
    public FrameLayout bottom_extra_frm;
    public FrameLayout left_extra_frm;
    public FrameLayout right_extra_frm;
    public int index_count;
    public LinearLayout left_user_lay;
    public int move_count;
    public TextView pot_btn;
    public FrameLayout bottom_designation_frm;
    public FrameLayout left_player_lay;
    public ImageView bottom_user_progress_timerindicator;
    public FrameLayout cards_row_top;
    public FrameLayout right_profile_lay;
    public FrameLayout top_Frame;
    public HashMap<String, String> map = new HashMap<String, String>();
    public int game_mode = 0;
    public int bootValue = 0;
    /**
     * Upper chip bound passed to getOtherUsers when choosing opponents. computeLayout raises it by
     * 5000 if fewer than two come back.
     */
    public int max_chips = 150000000;
    public ScreenScaler screenScaler = ScreenScaler.getInstance();
    public ArrayList<HashMap<String, String>> userDataList = new ArrayList<HashMap<String, String>>();
    public int max_card_count = 3;
    public final int screenHeight = ScreenScaler.screenHeight;
    public final int screenWidth = ScreenScaler.screenWidth;
    public int interval_time = 500;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Full screen is requested before setContentView, so the layout is inflated into a window
        // that already has no status bar.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_playing_);
        fontHolder = new FontHolder(getAssets());
        bm_helper = SoundEffects.getInstance(getApplicationContext());
        preferenceHelper = new UserDatabase(getApplicationContext());
        // A missing "mode" extra is treated as mode 1.
        game_mode = getIntent().getIntExtra("mode", 1);
        ArrayList<String> data = new ArrayList<String>();
        ArrayList<String> holdedCards = new ArrayList<String>();
        formatSettings =  FormatSettings.getInstance();
        game_ctrl_helper = new CardGameState(this);
        initViews();

        if (isNetworkAvailable()) {
            PreferenceManager.initAds(getApplicationContext());
        }

        // The grid reset below runs this many rows, so this must not exceed the grids' first
        // dimension.
        max_card_count = 3;

        // Only this mode gets three "N" entries in sideHolds. Other modes leave sideHolds as it
        // is.
        if (game_mode == 235) {
            game_ctrl_helper.sideHolds.add("N");
            game_ctrl_helper.sideHolds.add("N");
            game_ctrl_helper.sideHolds.add("N");
        }

        // Set to 235 whatever mode was passed in.
        screenScaler.gameId = 235;
        PreferenceManager.setWinChips(0);

        // Clears the first 3 x 3 cells of both grids. Both grids must be at least that size or
        // this throws.
        for (int o = 0; o < max_card_count; o++) {
            for (int h = 0; h < 3; h++) {
                game_ctrl_helper.cardGrid[o][h] = 0;
                game_ctrl_helper.countGrid[o][h] = 0;
            }
        }

        // Any exception during setup is caught and ignored, so the activity stays open with
        // whatever was built so far.
        try {
            setupViews();
            setupCards();
            setupPotViews();
            // Queued only after setup finishes, one second later on the main thread.
            new Handler().postDelayed(new PostToUiTask(this), 1000);
        }catch (Exception e){}
    }

    /**
     * Sizes and places every table view from the screen size, loads the player's picture, then
     * picks two opponents. Multiplying before dividing keeps integer pixel sizes close to the
     * design ratio.
     */
    public final void computeLayout() {

        // The card row keeps its 277 x 186 design aspect. At 1920 wide it is 415 x 278.
        int rowWidth = screenWidth * 277 / 1280;
        cards_row_top.setLayoutParams(new FrameLayout.LayoutParams(rowWidth, rowWidth * 186 / 277, Gravity.CENTER));

        top_Frame = (FrameLayout) findViewById(R.id.top_Frame);
        FrameLayout.LayoutParams topRightLayParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        topRightLayParams.topMargin = screenHeight * 20 / 720;
        topRightLayParams.rightMargin = screenWidth * 20 / 1280;
        topRightLayParams.leftMargin = screenWidth * 20 / 1280;
        top_Frame.setLayoutParams(topRightLayParams);


        // Height keeps the 74:83 image aspect. At 1280 wide that is 84 x 94.
        LinearLayout.LayoutParams actionparam = (LinearLayout.LayoutParams) actionBtn.getLayoutParams();
        actionparam.width = screenWidth * 84 / 1280;
        actionparam.height = (actionparam.width * 83) / 74;

        LinearLayout.LayoutParams backParam = (LinearLayout.LayoutParams) pot_btn.getLayoutParams();
        backParam.width = screenWidth * 263 / 1280;
        backParam.height = backParam.width * 85 / 263;
        backParam.leftMargin = screenWidth * 20 / 1280;

        LinearLayout.LayoutParams chatParam = (LinearLayout.LayoutParams) btn_chat.getLayoutParams();
        chatParam.width = screenWidth * 204 / 1280;
        chatParam.height = (chatParam.width * 65) / 204;
         // Sized like the other buttons but hidden, so it takes no room in its row.
         btn_chat.setVisibility(View.GONE);
        LinearLayout.LayoutParams logoParam = (LinearLayout.LayoutParams) bottom_designation_frm.getLayoutParams();
        logoParam.width = screenWidth * 204 / 1280;
        logoParam.height = (logoParam.width * 65) / 204;
        logoParam.gravity = Gravity.CENTER_VERTICAL;
        logoParam.leftMargin = screenWidth * 10 / 1280;
        logoParam.rightMargin = screenWidth * 10 / 1280;

        FrameLayout.LayoutParams logoImageParam = (FrameLayout.LayoutParams) main_logo.getLayoutParams();
        logoImageParam.width = screenWidth * 48 / 1280;
        logoImageParam.height = (logoImageParam.width * 48) / 48;
        logoImageParam.gravity = Gravity.CENTER_VERTICAL;
        logoImageParam.leftMargin = screenWidth * 10 / 1280;

        FrameLayout.LayoutParams lp10 = (FrameLayout.LayoutParams) pot_img_text.getLayoutParams();
        lp10.gravity = Gravity.CENTER;

        left_player_lay = (FrameLayout) findViewById(R.id.left_profile_linear);
        LinearLayout.LayoutParams left_profile_lay_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        left_profile_lay_layout.gravity = Gravity.CENTER_HORIZONTAL;
        left_player_lay.setLayoutParams(left_profile_lay_layout);

        left_user_lay = (LinearLayout) findViewById(R.id.left_user_linear);
        FrameLayout.LayoutParams left_user_lay_user_layoutparam = new FrameLayout.LayoutParams(screenWidth * 310 / 1280, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        left_user_lay_user_layoutparam.topMargin = screenHeight * 110 / 720;
        left_user_lay_user_layoutparam.leftMargin = screenWidth * 52 / 1280;
        left_user_lay.setLayoutParams(left_user_lay_user_layoutparam);

        left_extra_frm = (FrameLayout) findViewById(R.id.left_extra_frm);
        FrameLayout.LayoutParams left_extra_frm_layoutparam = (FrameLayout.LayoutParams) left_extra_frm.getLayoutParams();
        left_extra_frm_layoutparam.width = screenWidth * 200 / 1280;
        left_extra_frm_layoutparam.height = (left_extra_frm_layoutparam.width * 200) / 200;
        left_extra_frm_layoutparam.gravity = Gravity.CENTER;

        // Progress ring size: the 160px (at 1280 width) ring shrunk by 10%
        double a_width = (double) (screenWidth * 160 / 1280 * 160 / 160) / 1.1;

        // At 1280 wide this is 160 / 1.1 = 145.45, cast to 145 px. All three rings share this
        // size.
        FrameLayout.LayoutParams left_user_progress_timerindicator_wid_param = new FrameLayout.LayoutParams
                ((int) a_width, (int) a_width, Gravity.CENTER);
        left_user_progress_timerindicator = (ImageView) findViewById(R.id.left_user_progress_ring);
        FrameLayout.LayoutParams left_user_progress_timer_layout = (FrameLayout.LayoutParams) left_user_progress_timerindicator.getLayoutParams();
        left_user_progress_timer_layout.width = screenWidth * 150 / 1280;
        left_user_progress_timer_layout.height = (left_user_progress_timer_layout.width * 150)/150;
        left_user_progress_timer_layout.gravity=Gravity.CENTER;
        left_user_progress_timerindicator.setLayoutParams(left_user_progress_timerindicator_wid_param);

        FrameLayout.LayoutParams left_user_pic_frmelayout_param = (FrameLayout.LayoutParams) left_user_pic_frame.getLayoutParams();
        left_user_pic_frmelayout_param.width = screenWidth * 150 / 1280;
        left_user_pic_frmelayout_param.height = (left_user_pic_frmelayout_param.width * 150)/150;
        left_user_pic_frmelayout_param.gravity=Gravity.CENTER;

        FrameLayout.LayoutParams left_user_pic_frmelayout_param1111 = (FrameLayout.LayoutParams) left_total_bet_.getLayoutParams();
        left_user_pic_frmelayout_param1111.width = screenWidth * 70 / 1280;
        left_user_pic_frmelayout_param1111.height = (left_user_pic_frmelayout_param1111.width * 70)/70;
        left_user_pic_frmelayout_param1111.topMargin = screenHeight * 30 / 720;

        String layoutInfo = "layout top btm left " + left_total_bet_.getTop() + "....left " + left_total_bet_.getLeft();

        LinearLayout.LayoutParams left_menu_text_layout = (LinearLayout.LayoutParams) left_user_name_view.getLayoutParams();
        // A negative margin pulls the name up over the lower edge of the picture by 20/720 of the
        // screen height. The right and bottom names do the same.
        left_menu_text_layout.topMargin = -(screenHeight * 20) / 720;
        left_menu_text_layout.gravity = Gravity.CENTER_HORIZONTAL;

        right_profile_lay = (FrameLayout) findViewById(R.id.right_profile_linear);
        LinearLayout.LayoutParams right_profile_lay_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        right_profile_lay_layout.gravity = Gravity.CENTER;
        right_profile_lay.setLayoutParams(right_profile_lay_layout);


        right_user_lay = (LinearLayout) findViewById(R.id.right_user_linear);

        FrameLayout.LayoutParams right_user_lay_user_layoutparam = new FrameLayout.LayoutParams(screenWidth * 310 / 1280, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT);
        right_user_lay_user_layoutparam.topMargin = screenHeight * 110 / 720;
        right_user_lay_user_layoutparam.rightMargin = screenWidth * 80 / 1280;
        right_user_lay.setLayoutParams(right_user_lay_user_layoutparam);

        right_extra_frm = (FrameLayout) findViewById(R.id.right_extra_frm);
        FrameLayout.LayoutParams right_extra_frm_layoutparam = (FrameLayout.LayoutParams) right_extra_frm.getLayoutParams();
        right_extra_frm_layoutparam.width = screenWidth * 200 / 1280;
        right_extra_frm_layoutparam.height = (right_extra_frm_layoutparam.width * 200) / 200;
        right_extra_frm_layoutparam.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams right_user_progress_timerindicator_wid_param = new FrameLayout.LayoutParams
                ((int) a_width, (int) a_width, Gravity.CENTER);
        right_user_progress_timerindicator = (ImageView) findViewById(R.id.right_user_progress_ring);
        FrameLayout.LayoutParams right_user_progress_timer_layout = (FrameLayout.LayoutParams) right_user_progress_timerindicator.getLayoutParams();
        right_user_progress_timer_layout.width = screenWidth * 150 / 1280;
        right_user_progress_timer_layout.height = (right_user_progress_timer_layout.width * 150)/150;
        right_user_progress_timer_layout.gravity=Gravity.CENTER;
        right_user_progress_timerindicator.setLayoutParams(right_user_progress_timerindicator_wid_param);

        FrameLayout.LayoutParams right_user_pic_frmelayout_param = (FrameLayout.LayoutParams) right_user_pic_frame.getLayoutParams();
        right_user_pic_frmelayout_param.width = screenWidth * 150 / 1280;
        right_user_pic_frmelayout_param.height = (right_user_pic_frmelayout_param.width * 150)/150;
        right_user_pic_frmelayout_param.gravity=Gravity.CENTER;

        FrameLayout.LayoutParams profile_pic_lay_param = (FrameLayout.LayoutParams) right_total_bet_.getLayoutParams();
        profile_pic_lay_param.width = screenWidth * 70 / 1280;
        profile_pic_lay_param.height = (profile_pic_lay_param.width * 70 )/70;
        profile_pic_lay_param.topMargin = screenHeight * 30 / 720;

        LinearLayout.LayoutParams right_menu_text_layout = (LinearLayout.LayoutParams) right_user_name_view.getLayoutParams();
        right_menu_text_layout.topMargin = -(screenHeight * 20) / 720;
        right_menu_text_layout.gravity = Gravity.CENTER_HORIZONTAL;

        bottom_player_lay = (FrameLayout) findViewById(R.id.bottom_profile_linear);
        LinearLayout.LayoutParams bottom_profile_lay_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f);
        bottom_profile_lay_layout.gravity = Gravity.CENTER;
        bottom_player_lay.setLayoutParams(bottom_profile_lay_layout);
        bottom_player_lay.setOnClickListener(this);

        bottom_user_lay = (LinearLayout) findViewById(R.id.bottom_user_linear);
        // Anchored to the bottom-left corner. The top margin only matters when the parent is too
        // short.
        FrameLayout.LayoutParams bottom_user_lay_user_layoutparam = new FrameLayout.LayoutParams(screenWidth * 260 / 1280, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT|Gravity.BOTTOM);
        bottom_user_lay_user_layoutparam.topMargin = screenHeight * 130 / 720;
        bottom_user_lay_user_layoutparam.leftMargin = screenWidth * 60 / 1280;
        bottom_user_lay_user_layoutparam.bottomMargin = screenHeight * 17 / 720;
        bottom_user_lay.setLayoutParams(bottom_user_lay_user_layoutparam);

        bottom_extra_frm = (FrameLayout) findViewById(R.id.bottom_extra_frm);
        FrameLayout.LayoutParams bottom_extra_frm_layout = (FrameLayout.LayoutParams) bottom_extra_frm.getLayoutParams();
        bottom_extra_frm_layout.width = screenWidth * 200 / 1280;
        bottom_extra_frm_layout.height = (bottom_extra_frm_layout.width * 200) / 200;
        bottom_extra_frm_layout.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams bottom_user_progress_timerindicator_wid_param = new FrameLayout.LayoutParams
                ((int) a_width, (int) a_width, Gravity.CENTER);
        bottom_user_progress_timerindicator = (ImageView) findViewById(R.id.bottom_user_progress_ring);
        FrameLayout.LayoutParams bottom_user_progress_timer_layout = (FrameLayout.LayoutParams) bottom_user_progress_timerindicator.getLayoutParams();
        bottom_user_progress_timer_layout.width = screenWidth * 150 / 1280;
        bottom_user_progress_timer_layout.height = (bottom_user_progress_timer_layout.width * 150)/150;
        bottom_user_progress_timer_layout.gravity=Gravity.CENTER;
        bottom_user_progress_timerindicator.setLayoutParams(bottom_user_progress_timerindicator_wid_param);

        FrameLayout.LayoutParams bottom_user_pic_frame_layout_param = (FrameLayout.LayoutParams) bottom_user_pic_frame.getLayoutParams();
        bottom_user_pic_frame_layout_param.width = screenWidth * 150 / 1280;
        bottom_user_pic_frame_layout_param.height = (bottom_user_pic_frame_layout_param.width * 150)/150;
        bottom_user_pic_frame_layout_param.gravity=Gravity.CENTER;

        // An empty path means the player never set a picture, so the bundled profile picture is
        // used. An OutOfMemoryError while decoding leaves the frame as it was.
        if("".equals(PreferenceManager.getUserPicture())){
            bottom_user_pic_frame.setImageResource(PreferenceManager.getProfilePic());

        }else{
            try {
                bottom_user_pic_frame.setImageDrawable(Drawable.createFromPath(PreferenceManager.getUserPicture()));
            }catch (OutOfMemoryError e){
            }
        }

        FrameLayout.LayoutParams profile_pic_lay_param1 = (FrameLayout.LayoutParams) bottom_total_bet_.getLayoutParams();
        profile_pic_lay_param1.width = screenWidth * 70 / 1280;
        profile_pic_lay_param1.height = (profile_pic_lay_param1.width * 70)/70;
        profile_pic_lay_param1.topMargin = screenHeight * 30 / 720;

        LinearLayout.LayoutParams bottom_menu_text_layout = (LinearLayout.LayoutParams) bottom_user_name_view.getLayoutParams();
        bottom_menu_text_layout.topMargin = -(screenHeight * 20) / 720;
        bottom_menu_text_layout.gravity = Gravity.CENTER_HORIZONTAL;

        setFonts();

        userDataList = preferenceHelper.getOtherUsers(interval_time, max_chips);
        // Shuffled so opponents 0 and 1 are a random pick from the matching users.
        Collections.shuffle(userDataList);

        String error = "errororororor .. 1 "+userDataList+"......"+userDataList.size();
        // With fewer than two users the list is fetched again with a bound 5000 higher, but the
        // names and pictures below are not filled during this call.
        if (userDataList.size() < 2) {
            max_chips += 5000;
            userDataList = preferenceHelper.getOtherUsers(interval_time, max_chips);
            Collections.shuffle(userDataList);
        } else {

            bottom_user_name_view.setText(""+PreferenceManager.getShortName(PreferenceManager.getUserName()));
            map.put("bottom_user_name",PreferenceManager.getUserName());
            map.put("bottom_user_id",PreferenceManager.getUserID());
            if(PreferenceManager.getUserPicture().equals("") || PreferenceManager.getUserPicture().equals("")){
                bottom_user_pic_frame.setImageResource(PreferenceManager.getProfilePic());
            }else{
                try {
                    File f = new File(PreferenceManager.getUserPicture());
                        // A stored path whose file is gone falls back to the robo drawable, as
                        // does any exception while checking it.
                        if(f.exists()){
                            try {
                                bottom_user_pic_frame.setImageDrawable(Drawable.createFromPath(PreferenceManager.getUserPicture()));
                            }catch (OutOfMemoryError e){}
                        }else{
                            bottom_user_pic_frame.setImageResource(R.drawable.robo);
                        }
                }catch (Exception e){
                    bottom_user_pic_frame.setImageResource(R.drawable.robo);
                }
            }
            // Index 0 becomes the left opponent and index 1 the right. The else branch guarantees
            // both exist.
            left_user_name_view.setText(""+PreferenceManager.getShortName(userDataList.get(0).get(screenScaler.nameKey)));
            map.put("left_user_name",String.valueOf(userDataList.get(0).get(screenScaler.nameKey)));
            map.put("left_user_id",String.valueOf(userDataList.get(0).get(screenScaler.idSuffix)));
            // The stored image number is 1-based and the array is 0-based. A non-numeric value
            // throws NumberFormatException, and a number outside the array throws an index
            // exception.
            int imageno2 = Integer.valueOf(userDataList.get(0).get(screenScaler.imageKey)) - 1;
            left_user_pic_frame.setImageResource(screenScaler.cardImageIds[imageno2]);

            right_user_name_view.setText(""+PreferenceManager.getShortName(userDataList.get(1).get(screenScaler.nameKey)));
            map.put("right_user_name",String.valueOf(userDataList.get(1).get(screenScaler.nameKey)));
            map.put("right_user_id",String.valueOf(userDataList.get(1).get(screenScaler.idSuffix)));
            int imageno1 = Integer.valueOf(userDataList.get(1).get(screenScaler.imageKey)) - 1;
            right_user_pic_frame.setImageResource(screenScaler.cardImageIds[imageno1]);
        }
    }

    /**
     * Applies fonts and text sizes. It also picks the boot value when none is set, and closes the
     * screen when the player has fewer than 100 chips.
     */
    public final void setFonts() {
        pot_btn.setTypeface(fontHolder.helveticaneue);
        btn_chat.setTypeface(fontHolder.helveticaneue);
        pot_img_text.setTypeface(fontHolder.helveticaneue);
        pot_img_text.setPadding(ScreenScaler.getWidthPercent(20),0,0,0);
        pot_img_text.setText("");
        pot_btn.setText(""+screenScaler.chipFormat.format(PreferenceManager.getChips()));
        // A non-zero setIndex is used as the boot value unchanged. A new one is chosen only when
        // it is 0.
        bootValue = screenScaler.setIndex;

        String modeInfo = "check intent with mode if ...." + screenScaler.setIndex;
        if(screenScaler.setIndex == 0){
            String modeInfo1 = "check intent with mode if ...." + screenScaler.setIndex;
            if(100L <= PreferenceManager.getChips()){

                    // Pick a boot value from the tier that a tenth of the player's chips falls in
                    long value = PreferenceManager.getChips()/10L;
                    // Math.random() is in [0, 1), so val is 0, 1 or 2 and always indexes the
                    // three-entry tier arrays.
                    int val = (int)(Math.random()*3.0);
                    String error1 = "check intent with mode if ..us ..100000000..."+value;
                    // Example: 40,000 chips gives a tenth of 4,000, which falls in the 1500 to
                    // 5000 tier, so the boot is 1500, 3250 or 5000.
                    if(value>=100 && value<=500){
                        int[] data = {100,250,500};
                        bootValue  =  data[val];
                    }else if(value>500 && value<=1500){
                        int[] data = {500,1000,1500};
                        bootValue  =  data[val];
                    }else if(value> 1500 && value<=5000){
                        int[] data = {1500,3250,5000};
                        bootValue  =  data[val];
                    }else if(value> 5000 && value<=25000){
                        int[] data = {5000,15000,25000};
                        bootValue  =  data[val];
                    }else if(value> 25000 && value<=150000){
                        int[] data = {25000,87500,150000};
                        bootValue  =  data[val];
                    }else if(value> 150000 && value<=1500000){
                        int[] data = {150000,825000,1500000};
                        bootValue  =  data[val];
                    }else if(value> 1500000 && value<=10000000){
                        int[] data = {1500000,5750000,10000000};
                        bootValue  =  data[val];
                    }else if(value> 10000000 && value<=100000000){
                        int[] data = {10000000,55000000,100000000};
                        bootValue  =  data[val];
                    }else{
                        // Reached when a tenth is under 100 (100 to 999 chips) or above
                        // 100,000,000. 600 chips gives a boot of 500 and 300 chips gives 100.
                        if(PreferenceManager.getChips()>=500L){
                            bootValue  =  500;
                        }else if (PreferenceManager.getChips()>=100L){
                            bootValue  =  100;
                        }
                    }

                String bootInfo = "check intent with mode if ..us ..100000000...bootValue " + bootValue;
                // Writing the choice back makes setIndex non-zero, so a later call keeps the same
                // boot value instead of choosing again.
                screenScaler.setIndex = bootValue;

            }else{
                // finish() only schedules the close. The rest of this method still runs and sets
                // fonts on the views.
                finish();
                Message msg = new Message();
                msg.what = 7000;
                // The dashboard handler is read from a static field and can be null, in which case
                // message 7000 is not sent.
                Handler handlers = TalsavoDashBoard.handler;
                if(handlers != null){
                    handlers.sendMessage(msg);
                }
            }
        }
        left_user_name_view.setTypeface(fontHolder.helveticaneue);
        right_user_name_view.setTypeface(fontHolder.helveticaneue);
        bottom_user_name_view.setTypeface(fontHolder.helveticaneue);
        left_total_bet_.setTypeface(fontHolder.helveticaneue);
        right_total_bet_.setTypeface(fontHolder.helveticaneue);
        bottom_total_bet_.setTypeface(fontHolder.helveticaneue);



        bottom_user_name_view.setText(PreferenceManager.getUserName());
        // Text sizes are in raw pixels scaled from screen height, so they grow and shrink with the
        // layout rather than with the user's font setting.
        bottom_user_name_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));
        pot_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));
        btn_chat.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
        left_user_name_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));
        right_user_name_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(25));
        pot_img_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleHeightFloat(30));
    }

}

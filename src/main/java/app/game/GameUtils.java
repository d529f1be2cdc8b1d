/*
 * Holds app-wide chip formatting, screen scaling and shared game values on one lazily created
 * instance. formatChips shortens amounts of a million and more to M, B or T forms and leaves
 * smaller amounts digit-grouped; formatValue and largeNumberFormat both route through it. The
 * static scaleWidth and scaleHeight map lengths from a 1280 by 720 layout onto viewportHeight and
 * displayWidth, and showDialog uses them to size a one-button message dialog. The remaining fields
 * are string keys, lookup tables and counters that other screens read and write on the shared
 * instance.
 */
package app.game;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavo.doteenpanch.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class GameUtils {
    public String bigWon78Key = "big_won_78";
    public String bigWonKey = "big_won";
    public String bootValueKey = "boot_value";
    /**
     * The length scaleWidth scales against its 720 reference; while it is 0, every scaleWidth
     * result is 0.
     */
    public static int displayWidth = 0;
    public String imageKey = "image";
    public static GameUtils instance = null;
    public String monthSuffix = "_month";
    public String nameKey = "name";
    public String playedKey = "played";
    public String played78Key = "played_78";
    public static int screenHeight;
    public static int screenWidth;
    public String win78Key = "win_78";
    public String winKey = "win";
    public String yearSuffix = "_year";
    /**
     * The counterpart of displayWidth for scaleHeight and scaleHeightFloat, measured against the
     * 1280 reference; it also gives 0 results until it is assigned.
     */
    public static int viewportHeight;

    public static String questKey = "quest";
    public static String timeKey = "array_time";
    public static String rewardKey = "array_reward";
    public static String taskCompleteKey = "task_complete";
    public static String taskIdKey = "task_id";
    public static String taskNameKey = "task_name";
    public static String taskSortNameKey = "task_sort_name";


    public String[] appNames ={
            "Messaging","Gmail","Hangouts",
            "Messenger","Snapchat","Instagram",
            "hike messenger","facebook"
    };

    /**
     * Eight bet amounts stored as strings, ascending from 500 to 100000.
     */
    public String[] betAmounts = {
            "500","1000","2500",
            "5000","10000","25000",
            "50000","100000"
    };
    public int betCount;
    /**
     * The digit-grouping format built in the constructor. formatChips and formatValue use it for
     * amounts below one million, so 123456 becomes 123,456 with the default locale's grouping
     * separator.
     */
    public NumberFormat chipFormat;
    public String chipsKey;
    public long clientTime;
    public String dateSuffix;
    public String daySuffix;
    public String defaultSetName;
    public int gameId;
    public String idSuffix;
    public boolean isShowing;
    public String label;
    public Typeface typeface;
    /** The promo footer's link; empty while there is no promotion. */
    public String x = "";
    /** Chip amounts of a million and more, shortened as formatChips does. */
    public NumberFormat largeNumberFormat = new NumberFormat() {
        @Override
        public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
            // The double is cast to long first, so the fraction is dropped toward zero before
            // shortening: 1999999.9 becomes 1999999 and prints as 2.0M.
            return toAppendTo.append(formatChips((long) number));
        }

        @Override
        public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
            return toAppendTo.append(formatChips(number));
        }

        @Override
        public Number parse(String source, ParsePosition parsePosition) {
            // Parsing is not supported; this format only produces text.
            return null;
        }
    };
    public int pendingCount;
    public int magicBoxIndex;
    public int pausedMagicMinutes;
    public int pausedMagicSeconds;
    public int setIndex;
    public String[] setNames;
    public int tableCount;
    public int playerCount;
    public int chipCount;
    public int roundIndex;
    
    /**
     * Drawable ids looked up by index; index i holds sailwinu(i+1) for i from 0 to 117.
     */
    public int[] cardImageIds = {
            R.drawable.sailwinu1, R.drawable.sailwinu2, R.drawable.sailwinu3,
            R.drawable.sailwinu4,R.drawable.sailwinu5,R.drawable.sailwinu6,
            R.drawable.sailwinu7, R.drawable.sailwinu8, R.drawable.sailwinu9,
            R.drawable.sailwinu10, R.drawable.sailwinu11, R.drawable.sailwinu12,
            R.drawable.sailwinu13, R.drawable.sailwinu14, R.drawable.sailwinu15,
            R.drawable.sailwinu16, R.drawable.sailwinu17, R.drawable.sailwinu18,
            R.drawable.sailwinu19, R.drawable.sailwinu20, R.drawable.sailwinu21,
            R.drawable.sailwinu22, R.drawable.sailwinu23, R.drawable.sailwinu24,
            R.drawable.sailwinu25, R.drawable.sailwinu26, R.drawable.sailwinu27,
            R.drawable.sailwinu28, R.drawable.sailwinu29, R.drawable.sailwinu30,
            R.drawable.sailwinu31, R.drawable.sailwinu32, R.drawable.sailwinu33,
            R.drawable.sailwinu34, R.drawable.sailwinu35, R.drawable.sailwinu36,
            R.drawable.sailwinu37, R.drawable.sailwinu38, R.drawable.sailwinu39,
            R.drawable.sailwinu40, R.drawable.sailwinu41, R.drawable.sailwinu42,
            R.drawable.sailwinu43, R.drawable.sailwinu44, R.drawable.sailwinu45,
            R.drawable.sailwinu46, R.drawable.sailwinu47, R.drawable.sailwinu48,
            R.drawable.sailwinu49, R.drawable.sailwinu50, R.drawable.sailwinu51,
            R.drawable.sailwinu52, R.drawable.sailwinu53, R.drawable.sailwinu54,
            R.drawable.sailwinu55, R.drawable.sailwinu56, R.drawable.sailwinu57,
            R.drawable.sailwinu58, R.drawable.sailwinu59, R.drawable.sailwinu60,
            R.drawable.sailwinu61, R.drawable.sailwinu62, R.drawable.sailwinu63,
            R.drawable.sailwinu64, R.drawable.sailwinu65, R.drawable.sailwinu66,
            R.drawable.sailwinu67, R.drawable.sailwinu68, R.drawable.sailwinu69,
            R.drawable.sailwinu70, R.drawable.sailwinu71, R.drawable.sailwinu72,
            R.drawable.sailwinu73, R.drawable.sailwinu74, R.drawable.sailwinu75,
            R.drawable.sailwinu76, R.drawable.sailwinu77, R.drawable.sailwinu78,
            R.drawable.sailwinu79, R.drawable.sailwinu80, R.drawable.sailwinu81,
            R.drawable.sailwinu82, R.drawable.sailwinu83, R.drawable.sailwinu84,
            R.drawable.sailwinu85, R.drawable.sailwinu86, R.drawable.sailwinu87,
            R.drawable.sailwinu88, R.drawable.sailwinu89, R.drawable.sailwinu90,
            R.drawable.sailwinu91, R.drawable.sailwinu92, R.drawable.sailwinu93,
            R.drawable.sailwinu94, R.drawable.sailwinu95, R.drawable.sailwinu96,
            R.drawable.sailwinu97, R.drawable.sailwinu98, R.drawable.sailwinu99,
            R.drawable.sailwinu100, R.drawable.sailwinu101, R.drawable.sailwinu102,
            R.drawable.sailwinu103, R.drawable.sailwinu104, R.drawable.sailwinu105,
            R.drawable.sailwinu106, R.drawable.sailwinu107, R.drawable.sailwinu108,
            R.drawable.sailwinu109, R.drawable.sailwinu110, R.drawable.sailwinu111,
            R.drawable.sailwinu112, R.drawable.sailwinu113, R.drawable.sailwinu114,
            R.drawable.sailwinu115, R.drawable.sailwinu116, R.drawable.sailwinu117,
            R.drawable.sailwinu118, R.drawable.sailwinu118,
    };

    /**
     * Fills the key suffixes, set names and counters. The repeated three-digit groups in
     * chipFormat's pattern group any long, so 1234567 prints as 1,234,567.
     */
    public GameUtils() {
        this.chipsKey = "chips";
        this.dateSuffix = "_date";
        this.daySuffix = "_day";
        this.idSuffix = "_id";
        this.yearSuffix = "_year";
        this.pendingCount = 0;
        this.setIndex = 0;
        this.defaultSetName = "Set1";
        this.gameId = 235;
        this.chipFormat = new DecimalFormat("###,###,###,###,###,###,###,###,###,###,###,###,###");
        this.label = "";
        this.isShowing = false;
        this.magicBoxIndex = 0;
        this.pausedMagicMinutes = 0;
        this.pausedMagicSeconds = 0;
        this.setNames = new String[]{"Set1", "Set2", "Set3", "Set4", "Set5", "Set6", "Set7", "Set8"};

    }

    /**
     * Shows a message dialog whose OK button dismisses it through DialogDismisser, and loads the
     * font from assets on every call. Widths are scaled through scaleHeight and heights through
     * scaleWidth. With viewportHeight 1920 and displayWidth 1080, the 600 by 360 frame becomes 900
     * by 540 pixels.
     */
    public void showDialog(Activity activity, boolean should_cancelable,
                                  boolean can_cancel_on_touch_outside,final String message,final  String title) {
        final Typeface typeFace = Typeface.createFromAsset(
                activity.getAssets(), "PoetsenOne-Regular.ttf");
        final Dialog dialog = new Dialog(activity,
                R.style.Transparent);
        dialog.setContentView(R.layout.activity_dialog);

        TextView dialog_title = (TextView) dialog.findViewById(R.id.dialog_title);
        dialog_title.setTypeface(typeFace);
        TextView dialog_message = (TextView) dialog.findViewById(R.id.dialog_message);
        dialog_message.setTypeface(typeFace);
        TextView dialog_btn1 = (TextView) dialog.findViewById(R.id.dialog_btn1);
        TextView dialog_btn2 = (TextView) dialog.findViewById(R.id.dialog_btn2);

        dialog_btn1.setTypeface(typeFace);
        dialog_btn2.setTypeface(typeFace);
        dialog_btn1.setText("OK");
        dialog_btn2.setText("Later");
        // Later is hidden, leaving OK as the only button.
        dialog_btn2.setVisibility(View.GONE);
        // Concatenating with "" turns a null message or title into the text null instead of
        // failing.
        dialog_message.setText("" + message);
        dialog_title.setText("" + title);

        dialog_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(36));
        dialog_message.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(30));
        dialog_btn1.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(24));
        dialog_btn2.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(24));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog
                .findViewById(R.id.dialog_frame1).getLayoutParams();

        params.height = GameUtils.scaleWidth(360);
        params.width = GameUtils.scaleHeight(600);

        LinearLayout.LayoutParams line_params = (LinearLayout.LayoutParams) dialog
                .findViewById(R.id.dialog_line).getLayoutParams();
        line_params.height = GameUtils.scaleWidth(8);
        line_params.width = GameUtils.scaleHeight(400);

        FrameLayout.LayoutParams message_params = (FrameLayout.LayoutParams) dialog
                .findViewById(R.id.dialog_message).getLayoutParams();
        message_params.rightMargin = GameUtils.scaleHeight(20);
        message_params.leftMargin = GameUtils.scaleHeight(20);

        FrameLayout.LayoutParams line_layout_params = (FrameLayout.LayoutParams) dialog
                .findViewById(R.id.dialog_linear).getLayoutParams();
        line_layout_params.bottomMargin = GameUtils.scaleWidth(30);

        LinearLayout.LayoutParams btn1_params = (LinearLayout.LayoutParams) dialog
                .findViewById(R.id.dialog_btn1).getLayoutParams();
        btn1_params.width = GameUtils.scaleHeight(152);
        btn1_params.height = GameUtils.scaleWidth(60);


        LinearLayout.LayoutParams btn2_params = (LinearLayout.LayoutParams) dialog
                .findViewById(R.id.dialog_btn2).getLayoutParams();
        btn2_params.width = GameUtils.scaleHeight(152);
        btn2_params.height = GameUtils.scaleWidth(60);
        btn2_params.leftMargin = GameUtils.scaleHeight(30);

        LinearLayout.LayoutParams title_params = (LinearLayout.LayoutParams) dialog
                .findViewById(R.id.dialog_title).getLayoutParams();
        title_params.topMargin = GameUtils.scaleWidth(30);

        dialog_btn1.setOnClickListener(new DialogDismisser(this,dialog));

        // The window is made non-focusable before show so that showing it does not take focus from
        // the activity. After show, the dialog's decor view gets the activity's system UI flags,
        // and the flag is cleared so the dialog can take focus again.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();

        dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Shortens a chip amount: a trillion and up gets T, a billion and up gets B, and a million and
     * up gets M, each divided down to that unit. Below a million, negatives included, it returns
     * chipFormat's grouped digits. Each step logs to standard output, and any exception falls
     * through to plain digits.
     */
    public String formatChips(long chips){
        try{
            System.out.println("_CHIPS FORMAT CHECK >>>>   "+chips);
            double chips1=0;
            String suffix="";
            if(chips >= 1000000000000l) {
                chips1 = (double)chips/1000000000000.0;
                suffix="T";
            }
            else if(chips >= 1000000000){
                System.out.println("_CHIPS FORMAT CHECK >>>> B  "+chips);
                chips1 = (double)chips/1000000000.0;
                suffix="B";
            }
            else if(chips >= 1000000){
                System.out.println("_CHIPS FORMAT CHECK >>>> M  "+chips+"......."+ ((1000000000l - chips)));

                // This test holds for chips from 999,990,001 to 999,999,999.
                if((1000000000 - chips) < 10000) {
                    // just below one billion: the rounding factor saturates and the result is shown as 1.0B
                    double d = (double)chips/1000000.0;
                    double places = d * 10.0 / 10.0;
                    if (places < 0.0) {
                        throw new IllegalArgumentException();
                    }
                    double factor = (long) Math.pow(10.0, places);
                    return new StringBuilder().append((double) Math.round(2.0 * factor) / factor).append("").append("B").toString();
                }

                chips1 = (double)chips/1000000.0;
                suffix="M";
            }

            else
                return ""+chipFormat.format(chips);

            // Multiplying by ten and testing the remainder checks whether chips1 is whole. For
            // example, 2,000,000 gives 20.0 with remainder 0 and returns 2.0M; the double keeps
            // its .0.
            double chipsTimesTen = chips1*10;
            String chipsString="";
            boolean isAmountDivisibleBy10 = (chipsTimesTen % 10 == 0);
            if(isAmountDivisibleBy10){
                chipsString = ((chipsTimesTen/10)+suffix);
                System.out.println("_CHIPS FORMAT CHECK >>>> RETURN if   "+chipsString);
            }
            else{
                // At most two decimals are kept, using DecimalFormat's half-even rounding.
                // 2,345,678 gives 2.345678, which formats as 2.35 and returns 2.35M. 1,999,999
                // formats as 2 and comes back as 2.0M after the round trip through a double.
                DecimalFormat decimalFormat=new DecimalFormat("###.##");
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();

                // The decimal separator is forced to a dot so that Double.parseDouble can read the
                // formatted text back in locales whose separator is a comma.
                decimalFormatSymbols.setDecimalSeparator('.');

                decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                chipsString = (Double.parseDouble(decimalFormat.format(chips1))+suffix);
                System.out.println("_CHIPS FORMAT CHECK >>>> RETURN else   "+chipsString);
            }
            System.out.println("_CHIPS FORMAT CHECK >>>> RETURN VAL   "+chipsString);
            return chipsString;



        }
        catch(Exception e){
            e.printStackTrace();
        }
        // Reached only after an exception; the amount is returned as ungrouped digits.
        return String.valueOf(chips);
    }


    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static GameUtils getInstance(){

        if(instance == null){
            if(instance == null){
                instance = new GameUtils();
            }
        }
        return instance;
    }


    /**
     * Scales a length from the 720 reference of the short side (heights, on the landscape
     * screen), truncating toward zero. For example, w 60 on a 1080-pixel short side gives 90.
     * Multiplying first keeps precision.
     */
    public static int scaleWidth(int w) {
        return displayWidth * w / 720;
    }

    /**
     * Scales a length against the 1280 reference of the long side (widths, on the landscape
     * screen), e.g. h 36 on a 1920-pixel long side gives 54.
     */
    public static int scaleHeight(int h) {
        return viewportHeight * h / 1280;
    }

    /**
     * The untruncated form of scaleHeight. With viewportHeight 1920, 37 gives 55.5 where
     * scaleHeight gives 55.
     */
    public float scaleHeightFloat(final float h) {
        return viewportHeight * h / 1280.0f;
    }

    /**
     * Amounts below one million go straight to chipFormat, giving the same text formatChips would
     * return but without its logging. Larger amounts are shortened by formatChips, so 5,000,000
     * becomes 5.0M.
     */
    public String formatValue(long number) {

        String text;
        if (number < 1000000) {
            text = chipFormat.format(number);
        } else {
            text = formatChips(number);
        }
        return text;
    }



    // Daily bonus: the chip balance after a collect, where the chip count-up stops.
    public long startTime;

    // Members the 2-3-5 table (Playing_Activity) uses.
    /** The boot of the round being played; the coin animation sets it. */
    public int currentBet;
}

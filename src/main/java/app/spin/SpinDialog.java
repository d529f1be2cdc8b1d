/*
 * Builds and runs a prize wheel dialog. show() inflates the layout, sizes each part from the
 * screen size, wires the buttons and posts PulseTask. A spin starts when message 6005 reaches
 * handler: SpinMessageHandler picks a sector, SpinResetTask calls spinTo, then
 * SpinAnimationListener and SpinFinishTask pay the reward and restore the button. spinButton and
 * the screen sizes are static, so all instances and tasks share the last values set.
 */
package app.spin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavo.doteenpanch.R;

public class SpinDialog {

    public Activity activity;
    public ImageView wheel;
    public ImageView outerRing;
    public SpinListener callback;
    public Context context;
    public Dialog dialog;
    public int closeButtonRes;
    /**
     * Each show() replaces this with the new dialog's button, and the tasks read it from here.
     */
    public static ImageView spinButton;
    public static int screenHeight;

    /**
     * Coins for the sector last chosen by spinTo, read by SpinFinishTask once the rotation ends.
     */
    public int reward = 0;
    public Typeface typeface;
    public int titleBackgroundRes;
    public int mainBackground;
    public static int screenWidth;

    /**
     * Created with the constructing thread's Looper, so that thread must have one.
     */
    public Handler handler;

    public SpinDialog(Activity activity, Context context, int mainBackground, int titleBackgroundRes, int closeButtonRes, SpinListener callback, Typeface typeface) {
        this.mainBackground = mainBackground;
        this.closeButtonRes = closeButtonRes;
        this.titleBackgroundRes = titleBackgroundRes;

        this.callback = callback;
        this.context = context;
        this.activity = activity;
        this.typeface = typeface;

        this.handler = new Handler(new SpinMessageHandler(this));
        screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;

        // Swaps the sides on a portrait display, so that screenWidth is the longer side.
        if (screenHeight > screenWidth) {
            screenWidth = this.context.getResources().getDisplayMetrics().heightPixels;
            screenHeight = this.context.getResources().getDisplayMetrics().widthPixels;
        }

        // The height is derived from the width for a 16:9 layout
        double width = (double) screenWidth;
        // For a 2340x1080 display: 2340 * 0.5625 = 1316.25, stored as 1316, whatever the real
        // height is.
        double scaledHeight = width * 0.5625d;

        screenHeight = (int) scaledHeight;
    }

    /**
     * Maps a height from a 720-pixel-tall design to this screen, with truncating integer division.
     * With screenHeight 1080, scaleHeight(580) = 1080*580/720 = 870.
     */
    public static int scaleHeight(int value) {
        int height = screenHeight;
        int scaled = (height * value) / 720;
        return scaled;
    }

    /**
     * Maps a width from a 1280-pixel-wide design. With screenWidth 1920, scaleWidth(580) = 870.
     * Since the height is forced to 16:9, equal design sizes give equal pixels, so squares stay
     * square.
     */
    public static int scaleWidth(int value) {
        int width = screenWidth;
        int scaled = (width * value) / 1280;
        return scaled;
    }

    /**
     * Reads a drawable's pixel size without loading its pixels, using inJustDecodeBounds. If the
     * size cannot be read, or decoding throws, it returns 1x1 instead.
     */
    public Point getResourceSize(int resId) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(this.context.getResources(), resId, options);
            if (options.outWidth == -1 || options.outHeight == -1) {
                return new Point(1, 1);
            }
            return new Point(options.outWidth, options.outHeight);
        } catch (Exception e) {
            e.printStackTrace();
            return new Point(1, 1);
        }
    }

    public void show(Context context) {
        try {
            // Dismisses a dialog still showing from an earlier call before replacing it; any error
            // is ignored.
            if (!(this.dialog == null || !this.dialog.isShowing())) {
                this.dialog.dismiss();
            }
        } catch (Exception unused) {
        }
        Dialog newDialog = new Dialog(context, R.style.TransparentBuddies);
        this.dialog = newDialog;
        // The no-title feature must be requested before setContentView.
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.activity_spin);
        // The back key and outside taps do not close the dialog; only the close button does.
        this.dialog.setCancelable(false);
        ImageView mainBG = this.dialog.findViewById(R.id.main_bg_popup);
        mainBG.setBackgroundResource(this.mainBackground);
        ImageView bg = this.dialog.findViewById(R.id.iv_tittle_bg);
        bg.setBackgroundResource(this.titleBackgroundRes);
        ImageView close = this.dialog.findViewById(R.id.close_spin);
        close.setBackgroundResource(this.closeButtonRes);
        TextView textView = this.dialog.findViewById(R.id.tvTitle_spin);
        close.setOnClickListener(new CloseClickListener(this));
        wheel = this.dialog.findViewById(R.id.spinners);
        spinButton = this.dialog.findViewById(R.id.tv_btn_spin);
        wheel.setBackgroundResource(R.drawable.spinners);
        outerRing = this.dialog.findViewById(R.id.spinner_outer);
        ImageView point = this.dialog.findViewById(R.id.spinner_point);

        textView.setTypeface(this.typeface, Typeface.BOLD);
        // Unit 0 is pixels, so the title text grows with the screen width.
        textView.setTextSize(0, scaleWidth(40));
        spinButton.setOnClickListener(new SpinClickListener(this));
        // The title and close images keep their own pixel size, treated as 1280x720 design pixels
        // and scaled to this screen.
        Point imagePoint = getResourceSize(this.titleBackgroundRes);
        System.out.println("RESOLUTION : Title : " + imagePoint.toString());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.dialog.findViewById(R.id.iv_tittle_bg).getLayoutParams();
        params.width = scaleWidth(imagePoint.x);
        params.height = scaleHeight(imagePoint.y);
        params.topMargin = scaleHeight(60);
        ((FrameLayout.LayoutParams) this.dialog.findViewById(R.id.frm_tittle).getLayoutParams()).topMargin = scaleHeight(10);
        Point closeSize = getResourceSize(this.closeButtonRes);
        System.out.println("RESOLUTION : Close : " + closeSize.toString());
        FrameLayout.LayoutParams closeParam = (FrameLayout.LayoutParams) this.dialog.findViewById(R.id.close_spin).getLayoutParams();
        closeParam.width = scaleWidth(closeSize.x);
        closeParam.height = scaleHeight(closeSize.y);
        closeParam.topMargin = scaleHeight(10);
        closeParam.rightMargin = scaleWidth(20);
        FrameLayout.LayoutParams param3 = (FrameLayout.LayoutParams) this.dialog.findViewById(R.id.fl_spinner).getLayoutParams();
        param3.height = scaleHeight(580);
        param3.width = scaleWidth(580);
        param3.topMargin = scaleHeight(60);
        FrameLayout.LayoutParams param4 = (FrameLayout.LayoutParams) this.dialog.findViewById(R.id.spinner_point).getLayoutParams();
        param4.width = scaleWidth(80);
        param4.height = scaleHeight(124);
        FrameLayout.LayoutParams param5 = (FrameLayout.LayoutParams) this.dialog.findViewById(R.id.tv_btn_spin).getLayoutParams();
        param5.width = scaleWidth(200);
        param5.height = scaleHeight(200);

        new Handler().postDelayed(new PulseTask(this), 200L);

        try {
            // Nothing is shown for a finishing activity, and any exception from show() is
            // swallowed.
            if (!this.activity.isFinishing()) {
                this.dialog.show();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * The indexes line up: sector i pays rewardValues[i] and stops at sectorAngles[i] degrees.
     * Both arrays hold 12 entries, matching the 0 to 11 range SpinMessageHandler picks from.
     */
    public int rewardValues[]={25,175,250,400,100,50,200,500,125,300,150,75};
    public int sectorAngles[] = new int[]{0, 30, 60, 90, 120, 150, 180, 210, 240, 270, 300, 330};

    /**
     * Expects a sector from 0 to 11. For example, sector 3 sets the reward to 400 and turns the
     * wheel about its centre from 0 to 90 + 2160 = 2250 degrees, slowing down over 7 seconds.
     */
    public final void spinTo(int sector) {
        spinButton.setEnabled(false);

        reward = 0;
        reward = rewardValues[sector];
        // Six full turns plus the sector's angle
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, (float) (sectorAngles[sector] + 2160), 1, 0.5f, 1, 0.5f);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setRepeatMode(0);
        // Holds the wheel at its final angle after the animation ends, instead of snapping back to
        // 0.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(7000);
        wheel.startAnimation(rotateAnimation);

        rotateAnimation.setAnimationListener(new SpinAnimationListener(this));
    }

    /**
     * Grows the view from 100% to 120% about its centre and back, one second each way, with no
     * end. It stops only when cleared or replaced, as SpinResetTask does.
     */
    public final void pulse(ImageView view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(scaleAnimation);
    }
}

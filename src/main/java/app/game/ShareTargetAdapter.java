/*
 * Fills a list with target apps taken from ResolveInfo items, showing each app's label and icon.
 * getView inflates a new row on every call and leaves the view it is given unused. Text size,
 * widths and margins are scaled through the shared GameUtils, and the collected mark is always
 * hidden.
 */
package app.game;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavo.doteenpanch.R;

public class ShareTargetAdapter extends ArrayAdapter {
    public Object[] items;
    public GameUtils scaler = GameUtils.getInstance();

    public Activity activity;

    public ShareTargetAdapter(Activity activity, int i, Object[] objects) {
        super(activity, i, objects);
        this.activity = activity;
        items = objects;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        android.view.LayoutInflater layoutInflater = activity.getLayoutInflater();
        View rowView = layoutInflater.inflate(R.layout.adaptershareintent, null);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.textadaptermm);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled size is taken as raw pixels.
        txtTitle.setTextSize(0, scaler.scaleHeight(28));
        txtTitle.setTypeface(scaler.typeface, Typeface.BOLD);
        ((ResolveInfo) items[position]).activityInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
        // The label and the icon below both come from the target app's application info, loaded
        // through the package manager.
        txtTitle.setText(((ResolveInfo) items[position]).activityInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString());

        ImageView logomm = (ImageView) rowView.findViewById(R.id.logomm);
        ImageView Colledcted = (ImageView) rowView.findViewById(R.id.Colledcted);
        Colledcted.setVisibility(View.INVISIBLE);
        logomm.setImageDrawable(((ResolveInfo) items[position]).activityInfo.applicationInfo.loadIcon(activity.getPackageManager()));

        // The casts expect each view's parent to be a FrameLayout; layout params of any other type
        // make the cast throw.
        android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) rowView.findViewById(R.id.textadaptermm).getLayoutParams();
        // Widths and left margins are scaled by scaleHeight, so they follow the screen height, not
        // its width.
        layoutParams.width = scaler.scaleHeight(400);
        layoutParams.leftMargin = scaler.scaleHeight(150);

        android.widget.FrameLayout.LayoutParams layoutParams2 = (android.widget.FrameLayout.LayoutParams) rowView.findViewById(R.id.Colledcted).getLayoutParams();
        layoutParams2.width = scaler.scaleHeight(30);
        // The mark's height uses scaleWidth while its width uses scaleHeight.
        layoutParams2.height = scaler.scaleWidth(35);
        layoutParams2.rightMargin = scaler.scaleHeight(20);

        android.widget.FrameLayout.LayoutParams layoutParams3 = (android.widget.FrameLayout.LayoutParams) rowView.findViewById(R.id.logomm).getLayoutParams();
        layoutParams3.leftMargin = scaler.scaleHeight(10);
        return rowView;
    }
}

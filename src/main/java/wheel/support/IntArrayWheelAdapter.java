package wheel.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import wheel.support.adapters.AbstractWheelAdapter;

/**
 * A wheel adapter over an array of drawable ids: item i shows items[i] in an ImageView.
 */
public class IntArrayWheelAdapter extends AbstractWheelAdapter {
    public final Context context;
    public int[] items;

    public IntArrayWheelAdapter(Context context, int[] items) {
        this.context = context;
        this.items = items;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        view.setImageResource(items[index]);
        return view;
    }
}

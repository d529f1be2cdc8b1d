package reel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import display.DisplayConfig;
import wheel.support.IntArrayWheelAdapter;

/**
 * One reel of the slot machine: each symbol fills a third of the reel's height, the height the
 * slot screen gives its reels (365 of 1280 screen-width units).
 */
public class ReelAdapter extends IntArrayWheelAdapter {
    public final int reelIndex;

    public ReelAdapter(Context context, int[] drawables, int reelIndex) {
        super(context, drawables);
        this.reelIndex = reelIndex;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) super.getItem(index, convertView, parent);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayConfig.getInstance().screenWidth * 365 / 1280 / 3));
        return view;
    }
}

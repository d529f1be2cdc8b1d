package wheel.support;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import wheel.widget.WheelView;

/**
 * Keeps the item views that scroll out of the visible range, for reuse by the adapter.
 */
public class WheelRecycle {
    public List<View> items;
    public List<View> emptyItems;
    public final WheelView wheel;

    public WheelRecycle(WheelView wheel) {
        this.wheel = wheel;
    }

    /**
     * Removes the views outside range from layout into the caches and returns the index of the
     * item now held by the layout's first child.
     */
    public int recycleItems(LinearLayout layout, int firstItem, ItemsRange range) {
        int index = firstItem;
        for (int i = 0; i < layout.getChildCount(); ) {
            if (!range.contains(index)) {
                View view = layout.getChildAt(i);
                if (wheel.isItemIndexValid(index))
                    items = addView(view, items);
                else
                    emptyItems = addView(view, emptyItems);
                layout.removeViewAt(i);
                if (i == 0)
                    firstItem++;
            } else {
                i++;
            }
            index++;
        }
        return firstItem;
    }

    public View getCachedView(List<View> cache) {
        if (cache != null && cache.size() > 0) {
            return cache.remove(0);
        }
        return null;
    }

    private List<View> addView(View view, List<View> cache) {
        if (cache == null)
            cache = new LinkedList<View>();
        cache.add(view);
        return cache;
    }
}

package wheel.support.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base adapter: keeps the wheel's data-set observers (the wheel creates the list) and gives no view
 * for an empty slot.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {
    public List<DataSetObserver> datasetObservers;

    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }
}

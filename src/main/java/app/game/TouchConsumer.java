/*
 * Attached to a view, it consumes every touch by returning true. The panel argument is ignored.
 */
package app.game;

import android.view.MotionEvent;
import android.view.View;

public class TouchConsumer implements View.OnTouchListener {
    public TouchConsumer(QuestAdapter panel) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}

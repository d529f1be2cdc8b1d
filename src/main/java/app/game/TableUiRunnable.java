package app.game;

import android.view.View;

/**
 * Posted five seconds after a Magic Box tap: the popup closes again.
 */
public class TableUiRunnable implements Runnable {
    public final CollectButtonClick click;

    public TableUiRunnable(CollectButtonClick click) {
        this.click = click;
    }

    @Override
    public void run() {
        this.click.mode.leftFrame.setVisibility(View.INVISIBLE);
    }
}

/*
 * Keeps a view in its immersive state: whenever the reported visibility lacks bit 4, it reapplies
 * the flag value 5894 to the stored view.
 */
package app.game;

import android.view.View;

public class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public final View view;

    public ImmersiveModeListener(BaseActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & 4) == 0) {
            this.view.setSystemUiVisibility(5894);
        }
    }
}

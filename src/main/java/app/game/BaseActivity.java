package app.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The screens' common base: it keeps the screen immersive (full screen, no navigation bar) and
 * applies the flags again whenever the system bars come back.
 */
public class BaseActivity extends Activity {

    /** IMMERSIVE_STICKY | LAYOUT_FULLSCREEN | LAYOUT_HIDE_NAVIGATION | LAYOUT_STABLE | FULLSCREEN | HIDE_NAVIGATION */
    public static final int IMMERSIVE_FLAGS = 5894;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(IMMERSIVE_FLAGS);
        decor.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this, decor));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }
}

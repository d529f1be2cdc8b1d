/*
 * Loads the game's short sounds into one SoundPool and plays them on request. Every field is
 * static: the constructor fills the pool and the sound ids, and getInstance shares one object
 * across screens. Each play method checks the sound preference on every call, then starts its
 * sound once at near-full volume and swallows any error after printing it. Aliases map other
 * screens' names onto the same sounds, and release, stopAll and resumeAll act on the whole pool.
 */
package app.game;

import android.content.Context;
import android.media.SoundPool;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.R;

public class SoundEffects {
    /**
     * Kept statically, so the context passed to the first getInstance lives as long as this class
     * holds it.
     */
    public static Context appContext;
    public static int buttonClickSound;
    public static int dailyBonusSound;
    public static int dealtCardSound;
    /**
     * Null until the first getInstance and again after release.
     */
    public static SoundEffects instance;
    public static int hathComingSound;
    public static int hukumOpenSound;
    public static int loseSound;
    /**
     * Shared by every instance; calling the constructor again replaces it for all callers.
     */
    public static SoundPool soundPool;
    public static int magicCollectSound;
    public static int throwCardSound;
    public static int winSound;

    public SoundEffects(Context context) {
        // Up to 10 streams play at once; stream type 3 is AudioManager.STREAM_MUSIC, and the last
        // argument is source quality.
        soundPool = new SoundPool(10, 3, 1);
        appContext = context;
        // load returns an id at once but decodes in the background, so a play just after startup
        // may be silent.
        buttonClickSound = soundPool.load(appContext, R.raw.button_click, 1);
        dealtCardSound = soundPool.load(appContext, R.raw.dealt_card, 1);
        dailyBonusSound = soundPool.load(appContext, R.raw.daily_bouns_rotate, 1);
        throwCardSound = soundPool.load(appContext, R.raw.throw_card, 1);
        hukumOpenSound = soundPool.load(appContext, R.raw.hukum_open, 1);
        soundPool.load(appContext, R.raw.mindi_won, 1);
        winSound = soundPool.load(appContext, R.raw.win_sound, 1);
        loseSound = soundPool.load(appContext, R.raw.lose_sound, 1);
        magicCollectSound = soundPool.load(appContext, R.raw.magic_collect, 1);
        soundPool.load(appContext, R.raw.user_turns_come, 1);
        hathComingSound = soundPool.load(appContext, R.raw.hath_coming, 1);
    }

    public static SoundEffects getInstance(Context context) {
        // Only the first call's context is used; later calls return the same object and ignore
        // their argument.
        if (instance == null && instance == null) {
            instance = new SoundEffects(context);
        }
        return instance;
    }

    public void playDailyBonus() {
        try {
            // The preference is read on each call, so turning sound off takes effect on the next
            // play.
            if (PreferenceManager.isSound()) {
                // Volume 0.99 on both channels, priority 1, loop 0 (play once), and rate 1.0
                // (normal speed).
                soundPool.play(dailyBonusSound, 0.99f, 0.99f, 1, 0, 1.0f);
            }
        } catch (Exception e) {
            // A failure only prints a stack trace, so the game goes on without the sound.
            e.printStackTrace();
        }
    }

    public void playButtonClick() {
        try {
            if (PreferenceManager.isSound()) {
                soundPool.play(buttonClickSound, 0.99f, 0.99f, 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playDealtCard() {
        try {
            if (PreferenceManager.isSound()) {
                soundPool.play(dealtCardSound, 0.99f, 0.99f, 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playThrowCard() {
        try {
            if (PreferenceManager.isSound()) {
                soundPool.play(throwCardSound, 0.99f, 0.99f, 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playHukumOpen() {
        try {
            if (PreferenceManager.isSound()) {
                soundPool.play(hukumOpenSound, 0.99f, 0.99f, 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playWinSound() {
        try {
            if (PreferenceManager.isSound()) {
                soundPool.play(winSound, 0.99f, 0.99f, 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playLoseSound() {
        try {
            if (PreferenceManager.isSound()) {
                soundPool.play(loseSound, 0.99f, 0.99f, 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playHathComing() {
        try {
            if (PreferenceManager.isSound()) {
                soundPool.play(hathComingSound, 0.99f, 0.99f, 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playMagicCollect() {
        try {
            if (PreferenceManager.isSound()) {
                soundPool.play(magicCollectSound, 0.99f, 0.99f, 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The button click, under the names that the screens call it by. */
    public void play() {
        playButtonClick();
    }

    public void playClick() {
        playButtonClick();
    }

    /** The spin wheel's turn uses the daily bonus wheel's sound. */
    public void playSpin() {
        playDailyBonus();
    }

    /** Frees the pool; the next getInstance loads the sounds again. */
    public void release() {
        soundPool.release();
        instance = null;
    }

    // Daily bonus: pause and resume every stream of the pool.
    public void stopAll() {
        // autoPause pauses every active stream, and autoResume resumes only the streams that
        // autoPause paused.
        soundPool.autoPause();
    }

    public void resumeAll() {
        soundPool.autoResume();
    }
}

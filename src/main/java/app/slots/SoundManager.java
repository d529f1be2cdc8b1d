/*
 * Holds the app's sound effects. Short clips live in a static SoundPool, and the reel, big win and
 * jackpot sounds live in MediaPlayers. The constructor loads all of them, and they are shared
 * through static fields, so a new SoundManager replaces them for every user. Each play method
 * checks the music setting, that the process is in the foreground and that the keyguard is not
 * blocking input. Pool clips play at the music stream's volume ratio. Each play and stop method
 * catches and prints its own exceptions.
 */
package app.slots;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.talsavo.doteenpanch.R;

import app.util.DebugLog;
import display.DisplayConfig;

public class SoundManager {
    /**
     * Static, so the pool and the sound ids below belong to whichever SoundManager was built last.
     */
    public static SoundPool soundPool;
    public static Context appContext;
    public static int selectionSoundId;
    public static int spinSoundId;
    public static int genericWinSoundId;
    public static int reelStopSoundId;
    public static MediaPlayer reelPlayer;
    public static MediaPlayer bigWinPlayer;
    public static MediaPlayer jackpotPlayer;
    /** The pool stream of the generic win sound that is playing, for stopGenericWin. */
    public static int genericWinStreamId;
    public static SoundManager instance;
    /**
     * Supplies isBgMusic, the switch each play method tests first.
     */
    public DisplayConfig config;
    public AudioManager audioManager;
    /**
     * Refreshed by getVolumeRatio on every call.
     */
    public float currentVolume;
    public float maxVolume;

    public SoundManager(Context context) {
        this.config = DisplayConfig.getInstance();
        // If any step throws, the rest of the constructor is skipped silently, and every field
        // after that step keeps its earlier value.
        try {
            // Up to 100 simultaneous streams on stream type 3 (AudioManager.STREAM_MUSIC), the
            // same stream getVolumeRatio reads. The last argument is the sample-rate quality.
            soundPool = new SoundPool(100, 3, 1);
            // Attached before any load, because loading is asynchronous and a completion could
            // otherwise be missed.
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
            // The application context is stored rather than the passed context, so the statics do
            // not hold on to the caller.
            appContext = context.getApplicationContext();
            selectionSoundId = soundPool.load(appContext, R.raw.selection_sound, 1);
            spinSoundId = soundPool.load(appContext, R.raw.spinbutton, 1);
            genericWinSoundId = soundPool.load(appContext, R.raw.genericwin, 1);
            reelStopSoundId = soundPool.load(appContext, R.raw.reelstop, 1);
            reelPlayer = MediaPlayer.create(context, R.raw.reel);
            // Looping, so the reel sound keeps playing until stopReel pauses it.
            reelPlayer.setLooping(true);
            bigWinPlayer = MediaPlayer.create(context, R.raw.bigwin);
            bigWinPlayer.setLooping(false);
            jackpotPlayer = MediaPlayer.create(context, R.raw.jackport);
            jackpotPlayer.setLooping(false);
            // Set last. If an earlier step failed, it stays null, and the volume lookup inside a
            // play method then throws and is caught there.
            this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception unused) {
        }
    }

    /** Current music stream volume as a fraction of its maximum. */
    public final float getVolumeRatio() {
        // 3 is AudioManager.STREAM_MUSIC. For example, volume 9 of a maximum of 15 gives 9 / 15 =
        // 0.6.
        this.currentVolume = this.audioManager.getStreamVolume(3);
        this.maxVolume = this.audioManager.getStreamMaxVolume(3);
        return this.currentVolume / this.maxVolume;
    }

    public void playBigWin() {
        try {
            if (this.config.isBgMusic && isAppInForeground() && !isKeyguardLocked()) {
                // Looping is off, so this plays once. stopBigWinAndJackpot pauses it and rewinds
                // it to 0.
                bigWinPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The importance of this app's own process tells whether it is in the foreground. Before
     * appContext is set, this reports foreground.
     */
    public final boolean isAppInForeground() {
        if (appContext != null) {
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            // Fills info for the calling process only.
            ActivityManager.getMyMemoryState(info);
            return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
        return true;
    }

    public void playSelection() {
        try {
            if (this.config.isBgMusic && isAppInForeground() && !isKeyguardLocked()) {
                // Both channels get the same ratio, with priority 1, no loop (0) and normal rate
                // 1.0.
                soundPool.play(selectionSoundId, getVolumeRatio(), getVolumeRatio(), 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isKeyguardLocked() {
        // Uses appContext. Before appContext is set, this throws, and each play method catches
        // that, so no sound plays.
        return ((KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
    }

    public void playGenericWin() {
        try {
            if (this.config.isBgMusic && isAppInForeground() && !isKeyguardLocked()) {
                DebugLog.log("<<<<<<<<<<<<<<<<<<< genericwin ");
                soundPool.play(genericWinSoundId, getVolumeRatio(), getVolumeRatio(), 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.log("<<<<<<<<<<<<<<<<<<< genericwin else " + e);
        }
    }

    /** Plays the generic win sound, over and over with loop until stopGenericWin. */
    public void playGenericWin(boolean loop) {
        try {
            if (this.config.isBgMusic && isAppInForeground() && !isKeyguardLocked()) {
                // A loop value of -1 repeats until the stream is stopped. The returned stream id
                // overwrites any earlier one, so stopGenericWin reaches only the latest stream.
                genericWinStreamId = soundPool.play(genericWinSoundId, getVolumeRatio(), getVolumeRatio(), 1, loop ? -1 : 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopGenericWin() {
        try {
            // Stops the stream id last saved by the looping overload. The one-shot playGenericWin
            // does not save its id.
            soundPool.stop(genericWinStreamId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The chime as the reels stop on a win: a plain win (pay), a big win (few) or a jackpot (a lot). */
    public void playPayWin() {
        playGenericWin();
    }

    public void playFewWin() {
        playGenericWin();
    }

    public void playALotWin() {
        playGenericWin();
    }

    public void playJackpot() {
        try {
            if (this.config.isBgMusic && isAppInForeground() && !isKeyguardLocked()) {
                jackpotPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playReel() {
        try {
            if (this.config.isBgMusic && isAppInForeground() && !isKeyguardLocked()) {
                // Resumes from the player's current position, which stopReel sets back to 0. It
                // loops until stopReel pauses it, e.g. in ShakeAnimationTask.
                reelPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playReelStop() {
        try {
            if (this.config.isBgMusic && isAppInForeground() && !isKeyguardLocked()) {
                soundPool.play(reelStopSoundId, getVolumeRatio(), getVolumeRatio(), 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playSpin() {
        try {
            if (this.config.isBgMusic && isAppInForeground() && !isKeyguardLocked()) {
                soundPool.play(spinSoundId, getVolumeRatio(), getVolumeRatio(), 1, 0, 1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopBigWinAndJackpot() {
        try {
            // Pausing and then seeking to 0 leaves each player at its start for the next play.
            // Players that are not playing, or are null, are left alone.
            if (bigWinPlayer != null && bigWinPlayer.isPlaying()) {
                bigWinPlayer.pause();
                bigWinPlayer.seekTo(0);
            }
            if (jackpotPlayer != null && jackpotPlayer.isPlaying()) {
                jackpotPlayer.pause();
                jackpotPlayer.seekTo(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopReel() {
        try {
            if (reelPlayer != null && reelPlayer.isPlaying()) {
                reelPlayer.pause();
                reelPlayer.seekTo(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

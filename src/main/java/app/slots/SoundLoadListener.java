/*
 * Receives the pool's load-complete callbacks and only logs them through DebugLog; the stored
 * SoundManager is not read.
 */
package app.slots;

import android.media.SoundPool;

import app.util.DebugLog;

/**
 * Logs each slot sound that the SoundManager's pool has loaded.
 */
public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundManager soundManager;

    public SoundLoadListener(SoundManager soundManager) {
        this.soundManager = soundManager;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // SoundPool reports status 0 when the sample loaded successfully.
        DebugLog.log("<<<<<<<<<<< sound loaded " + sampleId + " status " + status);
    }
}

/*
 * Plays the one-shot generic win sound. SoundManager applies its own music, foreground and lock
 * checks.
 */
package app.slots;

public class PlayGenericWinRunnable implements Runnable {
    public final SlotMachineActivity activity;

    public PlayGenericWinRunnable(SlotMachineActivity slotsActivity) {
        this.activity = slotsActivity;
    }

    @Override
    public void run() {
        this.activity.soundManager.playGenericWin();
    }
}

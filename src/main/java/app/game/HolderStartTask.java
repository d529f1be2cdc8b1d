/*
 * Re-enables the playing board by calling the static setBoardEnabled with true on the mode reached
 * through the holder's sync field.
 */
package app.game;

import com.talsavo.doteenpanch.PlayingMode78;

public class HolderStartTask implements Runnable {
    public final WinCheckTask holder;
    public HolderStartTask(WinCheckTask holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        PlayingMode78.setBoardEnabled(holder.sync.mode,true);
    }
}

/*
 * Leaves the splash screen by starting TalsavoDashBoard from the application context. It then
 * finishes the splash activity, so Back does not return to it.
 */
package app.game;

import android.content.Intent;

import com.talsavo.doteenpanch.TalsavoDashBoard;
import com.talsavo.doteenpanch.TalsavoSplash;

public class OpenDashBoardTask implements Runnable {
    public final TalsavoSplash.LaunchTask splashTask;

    public OpenDashBoardTask(TalsavoSplash.LaunchTask splashTask) {
        this.splashTask = splashTask;
    }

    public void run() {
        splashTask.outer.startActivity(new Intent(splashTask.outer.getApplicationContext(), TalsavoDashBoard.class));
        splashTask.outer.finish();
    }
}

package crash;

import android.app.Activity;
import android.util.Log;

/**
 * Logs an uncaught exception with the screen it happened on, then hands it to the handler that was
 * the default before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Activity activity;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Activity activity) {
        this.activity = activity;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A screen opened again does not stack a second handler on its own earlier one.
        this.previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("CrashHandler", "Uncaught exception in " + this.activity.getClass().getSimpleName(), error);
        if (this.previous != null) {
            this.previous.uncaughtException(thread, error);
        }
    }
}

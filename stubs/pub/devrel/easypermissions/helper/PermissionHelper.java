package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

/**
 * Stand-in for EasyPermissions' PermissionHelper (served only for AndroidX): asks the platform for
 * the permissions straight away, without the rationale dialog.
 */
public class PermissionHelper<T extends Activity> {
    private final T host;

    public PermissionHelper(T host) {
        this.host = host;
    }

    public static PermissionHelper<? extends Activity> newInstance(Activity host) {
        return new PermissionHelper<>(host);
    }

    public T getHost() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public void requestPermissions(String rationale, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        ActivityCompat.requestPermissions(host, perms, requestCode);
    }
}

/*
 * Click listener that dismisses the dialog returned by the activity's getInfoDialog, looked up at
 * click time, not at construction.
 */
package app.game;

import android.view.View;

import com.talsavo.doteenpanch.Playing_Activity;

public class DialogDismissListener implements View.OnClickListener {
    public final Playing_Activity activity;

    public DialogDismissListener(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Playing_Activity.getInfoDialog(this.activity).dismiss();
    }
}

/*
 * Handles a tap in a chooser dialog whose rows come from ShareTargetAdapter. The tapped row's
 * ResolveInfo names the package to target, the shared intent is launched there with request code
 * 5, and the share quest counter in preferences goes up by one.
 */
package app.game;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.talsavo.doteenpanch.PreferenceManager;
import com.talsavo.doteenpanch.TalsavoDashBoard;

public class AppChooserClickListener implements DialogInterface.OnClickListener {
    public final TalsavoDashBoard board;
    public final ShareTargetAdapter adapter;
    public final Intent intent;

    public AppChooserClickListener(TalsavoDashBoard board, ShareTargetAdapter adapter, Intent intent) {
        this.board = board;
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ResolveInfo resolveInfo = (ResolveInfo) this.adapter.getItem(i);
        resolveInfo.activityInfo.loadLabel(this.board.getPackageManager()).toString();
        // The spinner and history refresh are best-effort: a failure is printed and the share
        // still launches.
        try {
            TalsavoDashBoard.setSpinning(this.board, true);
            TalsavoDashBoard.refreshHistory(this.board);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pinning the intent to one package sends it straight to the tapped app with no further
        // chooser.
        this.intent.setPackage(resolveInfo.activityInfo.packageName);
        this.board.startActivityForResult(this.intent, 5);
        // Counted at launch, not on a finished share; e.g. a stored 2 becomes 3.
        PreferenceManager.setQuestShare(PreferenceManager.getQuestShare() + 1);
    }
}

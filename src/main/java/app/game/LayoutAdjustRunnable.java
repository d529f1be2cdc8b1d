/*
 * On the UI thread, starts the next round and lays out the result views. It raises currentRound2
 * and reports the match, hides cardImage3, then sizes two frames from confirmDialog2 and the two
 * avatars. Last, it updates the streak and game counters in appFonts and may show the rate dialog.
 * ShowScorePanelsRunnable makes bottomCrown visible, and that visibility is what the streak reads
 * here.
 */
package app.game;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talsavo.doteenpanch.PlayingMode78;
import com.talsavo.doteenpanch.R;

public class LayoutAdjustRunnable implements Runnable {
    public final LayoutAdjustPoster task;

    public LayoutAdjustRunnable(LayoutAdjustPoster task) {
        this.task = task;
    }

    @Override
    public void run() {
        // An exception at any step skips every step after it without logging, including the
        // counter updates.
        try {
            // The increment comes first so onMatchFound receives the new round number.
            task.mode.currentRound2++;
            PlayingMode78.onMatchFound(task.mode, task.mode.currentRound2);
            task.mode.cardImage3.setVisibility(8);
            // Both frames must exist in confirmDialog2 and sit in a LinearLayout, or the casts
            // below fail into the catch.
            task.mode.discardFrame = (FrameLayout) task.mode.confirmDialog2.findViewById(R.id.frm1WinBTM);
            task.mode.handFrameB = (FrameLayout) task.mode.confirmDialog2.findViewById(R.id.frm1WinLFT);
            LinearLayout.LayoutParams avatar1Params = (LinearLayout.LayoutParams) task.mode.discardFrame.getLayoutParams();
            // 49 is Gravity.TOP | CENTER_HORIZONTAL.
            avatar1Params.gravity = 49;
            // Height and width use the same 164 base, through scaleProportional and getSlotOffset.
            avatar1Params.height = task.mode.scaleProportional(134, 164, 134);
            avatar1Params.width = PlayingMode78.getSlotOffset(task.mode, 164);
            LinearLayout.LayoutParams avatar2Params = (LinearLayout.LayoutParams) task.mode.handFrameB.getLayoutParams();
            avatar2Params.gravity = 49;
            avatar2Params.height = task.mode.scaleProportional(134, 164, 134);
            avatar2Params.width = PlayingMode78.getSlotOffset(task.mode, 164);
            FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) task.mode.bottomAvatar.getLayoutParams();
            // 81 is Gravity.BOTTOM | CENTER_HORIZONTAL; the avatars must be FrameLayout children
            // for this cast.
            bottomParams.gravity = 81;
            bottomParams.height = task.mode.scaleProportional(114, 114, 114);
            bottomParams.width = PlayingMode78.getSlotOffset(task.mode, 114);
            // Left and right padding scale 30 through getSlotOffset, top scales through
            // scaleProportional, and bottom is 0.
            task.mode.bottomAvatar.setPadding(PlayingMode78.getSlotOffset(task.mode, 30), task.mode.scaleProportional(30, 114, 114), PlayingMode78.getSlotOffset(task.mode, 30), 0);
            FrameLayout.LayoutParams leftParams = (FrameLayout.LayoutParams) task.mode.leftAvatar.getLayoutParams();
            leftParams.gravity = 81;
            leftParams.height = task.mode.scaleProportional(114, 114, 114);
            leftParams.width = PlayingMode78.getSlotOffset(task.mode, 114);
            task.mode.leftAvatar.setPadding(PlayingMode78.getSlotOffset(task.mode, 30), task.mode.scaleProportional(30, 114, 114), PlayingMode78.getSlotOffset(task.mode, 30), 0);
            // Count consecutive rounds in which the bottom crown is shown
            if (task.mode.bottomCrown.getVisibility() == 0) {
                task.mode.appFonts.winStreak = task.mode.appFonts.winStreak + 1;
            } else {
                task.mode.appFonts.winStreak = 0;
            }
            // Counts every run that gets this far, whether or not the crown was shown.
            task.mode.appFonts.gamesPlayed = task.mode.appFonts.gamesPlayed + 1;
            // The streak is cleared after the dialog, so it shows on every third consecutive
            // crown. For example, visible in three runs gives 1, 2, 3, then the dialog and 0.
            if (task.mode.appFonts.winStreak == 3) {
                PlayingMode78.showRateDialog(task.mode);
                task.mode.appFonts.winStreak = 0;
            }
        } catch (Exception e) {
        }
    }
}

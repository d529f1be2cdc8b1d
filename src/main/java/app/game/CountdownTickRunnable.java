/*
 * Renders one tick of the reward countdown from magicTimeLeft, which it reads but never
 * decrements. Above zero it shows mm:ss on magicTimeText and on the current tier's label, then
 * calls updateChipSelection. At exactly zero it shows "Collect", the text CollectButtonClick
 * checks for, and starts a pulse. Negative values change nothing.
 */
package app.game;

import android.util.TypedValue;
import android.view.animation.ScaleAnimation;

import com.talsavo.doteenpanch.PlayingMode78;

public class CountdownTickRunnable implements Runnable {
    public final CollectCountdownTimer2 holder;

    public CountdownTickRunnable(CollectCountdownTimer2 activity) {
        this.holder = activity;
    }

    @Override
    public void run() {
        // magicTimeLeft holds the remaining seconds, so 125 gives minutes 2, seconds 5 and "02:05".
        // magicMinutes and magicSeconds are overwritten with these values on each tick.
        if (holder.mode.magicTimeLeft > 0) {
            int minutes = holder.mode.magicTimeLeft / 60;
            int seconds = holder.mode.magicTimeLeft % 60;
            holder.mode.magicMinutes = minutes;
            holder.mode.magicSeconds = seconds;
            String timeLabel = String.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(holder.mode.magicSeconds)});
            holder.mode.magicTimeText.setText("" + timeLabel);
            // Text size comes from settings.scaleHeightFloat applied to 30; the "Collect" label
            // below uses 26.
            holder.mode.magicTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.mode.settings.scaleHeightFloat(30.0f));
            holder.mode.magicTimeTexts[holder.mode.settings.magicBoxIndex].setText("" + timeLabel);
            PlayingMode78.updateChipSelection(holder.mode);
        } else if (holder.mode.magicTimeLeft == 0) {
            holder.mode.magicTimeLeft = 0;
            holder.mode.magicTimeText.setText("Collect");
            holder.mode.magicTimeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.mode.settings.scaleHeightFloat(26.0f));
            holder.mode.magicTimeTexts[holder.mode.settings.magicBoxIndex].setText("00:00");
            // Shrinks to 0.8 around its own centre over 500 ms, reversing (mode 2) and repeating
            // without end (count -1) until CollectButtonClick clears it.
            ScaleAnimation cardMoveAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, 1, 0.5f, 1, 0.5f);
            cardMoveAnimation.setDuration(500);
            cardMoveAnimation.setRepeatMode(2);
            cardMoveAnimation.setRepeatCount(-1);
            holder.mode.magicTimeText.startAnimation(cardMoveAnimation);
        }
    }
}

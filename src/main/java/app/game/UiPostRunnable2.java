package app.game;

import com.talsavo.doteenpanch.Playing_Activity;

/**
 * After the count-ups: the pot and boot texts show their amounts in the chip format.
 */
public class UiPostRunnable2 implements Runnable {
    public final Playing_Activity activity;

    public UiPostRunnable2(Playing_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.pot_img_text.setText(this.activity.screenScaler.chipFormat.format(this.activity.betValue * 3));
        this.activity.bootValueText.setText(this.activity.screenScaler.chipFormat.format(this.activity.betValue));
    }
}

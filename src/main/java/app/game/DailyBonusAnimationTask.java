package app.game;

import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoDailyBonus;

import app.particles.anim.c_2;
import c.f.a.f_2;

public class DailyBonusAnimationTask implements Runnable {
    public final DailyBonusTask bonusTask;

    public DailyBonusAnimationTask(DailyBonusTask bonusTask) {
        this.bonusTask = bonusTask;
    }

    @Override
    public void run() {
        this.bonusTask.bonusActivity.chipButton.startAnimation(TalsavoDailyBonus.getShakeAnimation(this.bonusTask.bonusActivity));
        int i;
        // One particle burst per day up to currentDay. A currentDay of 0 or less gives only the
        // shake.
        for (i = 0; i < this.bonusTask.bonusActivity.currentDay; i++) {
            f_2 animatedParticle = new f_2(this.bonusTask.bonusActivity, 10, R.drawable.coin_icon, 1000L);
            animatedParticle.a(-0.2f, 0.2f, -0.2f, 0.04f);
            animatedParticle.a(6.0E-5f, 90);
            animatedParticle.a_6(0, 360);
            animatedParticle.a(150.0f);
            animatedParticle.a_5(250L);
            c_2 particleScaleValues = new c_2(0.0f, 0.75f, 0L, 750L);
            animatedParticle.a_11.add(particleScaleValues);
            // Every burst starts from the chip image at selectedDay, so that index must be valid
            // in middleChipImages.
            animatedParticle.a(this.bonusTask.bonusActivity.middleChipImages[this.bonusTask.bonusActivity.selectedDay], 10);
        }

    }
}

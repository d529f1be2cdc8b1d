/*
 * Plays the daily-bonus collect effect; DailyBonusTask posts it to the UI thread through
 * runOnUiThread. run shakes the chip button, then fires one coin burst for each day counted by
 * currentDay, each starting from the chip image at selectedDay. A burst emits 10 coins that
 * spread, fall under acceleration, spin and grow from scale 0 to 0.75 over 750 ms before fading
 * out.
 */
package app.game;

import com.talsavo.doteenpanch.R;
import com.talsavo.doteenpanch.TalsavoDailyBonus;

import app.particles.ParticleEmitter;
import app.particles.anim.TimedFloatTween;

public class DailyBonusAnimationTask implements Runnable {
    public final DailyBonusTask bonusTask;

    public DailyBonusAnimationTask(DailyBonusTask bonusTask) {
        this.bonusTask = bonusTask;
    }

    @Override
    public void run() {
        this.bonusTask.bonusActivity.btnChip.startAnimation(TalsavoDailyBonus.getShakeAnim(this.bonusTask.bonusActivity));
        int i;
        // A currentDay of 3 gives three overlapping bursts, 30 coins in all; 0 or less gives none.
        for (i = 0; i < this.bonusTask.bonusActivity.currentDay; i++) {
            ParticleEmitter animatedParticle = new ParticleEmitter(this.bonusTask.bonusActivity, 10, R.drawable.coin_icon, 1000L);
            animatedParticle.setSpeedRange(-0.2f, 0.2f, -0.2f, 0.04f);
            animatedParticle.setAcceleration(6.0E-5f, 90);
            animatedParticle.setInitialRotationRange(0, 360);
            animatedParticle.setRotationSpeed(150.0f);
            animatedParticle.setFadeOut(250L);
            TimedFloatTween particleScaleValues = new TimedFloatTween(0.0f, 0.75f, 0L, 750L);
            animatedParticle.modifiers.add(particleScaleValues);
            // Every burst starts from the chip image at selectedDay, so that index must be valid
            // in middleChip.
            animatedParticle.oneShot(this.bonusTask.bonusActivity.middleChip[this.bonusTask.bonusActivity.selectedDay], 10);
        }

    }
}

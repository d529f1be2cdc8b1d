/*
 * Builds two coin particle emitters on the dashboard and fires 10 coins from each at coinTarget in
 * one shot. Both emitters share the same speed range, acceleration, random starting rotation of 0
 * to 360, spin of 150 and 250 ms fade-out. The second also adds a TimedFloatTween from 0 to 0.75
 * that runs between 0 and 750 ms, inside the 1000 ms passed to each emitter.
 */
package app.game;

import android.view.animation.LinearInterpolator;

import app.particles.ParticleEmitter;
import app.particles.anim.TimedFloatTween;
import com.talsavo.doteenpanch.R;

public class CoinBurstTask implements Runnable {
    public final BoardUiTask owner;

    public CoinBurstTask(BoardUiTask outer) {
        this.owner = outer;
    }

    @Override
    public void run() {
        ParticleEmitter emitter = new ParticleEmitter(owner.board, 10, R.drawable.coin_icon, 1000L);
        emitter.setSpeedRange(-0.2f, 0.2f, -0.2f, 0.04f);
        emitter.setAcceleration(0.00006f, 90);
        emitter.setInitialRotationRange(0, 360);
        emitter.setRotationSpeed(150f);
        emitter.setFadeOut(250L);
        new LinearInterpolator();
        emitter.modifiers.add(null);
        emitter.oneShot(owner.board.coinTarget, 10);

        ParticleEmitter emitter2 = new ParticleEmitter(owner.board, 10, R.drawable.coin_icon, 1000L);
        emitter2.setSpeedRange(-0.2f, 0.2f, -0.2f, 0.04f);
        emitter2.setAcceleration(0.00006f, 90);
        emitter2.setInitialRotationRange(0, 360);
        emitter2.setRotationSpeed(150f);
        emitter2.setFadeOut(250L);
        TimedFloatTween tween2_1 = new TimedFloatTween(0.0f, 0.75f, 0L, 750L);
        emitter2.modifiers.add(tween2_1);
        emitter2.oneShot(owner.board.coinTarget, 10);
    }
}

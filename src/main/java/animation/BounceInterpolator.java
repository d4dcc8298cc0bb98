/*
 * Eases an animation fraction by mode: unchanged for 0, bouncing at the start for 1, and bouncing
 * at the end otherwise.
 */
package animation;

import android.animation.TimeInterpolator;

/** 設定動畫插補器 **/
public final class BounceInterpolator implements TimeInterpolator {

    // 0：線性；1：反向彈跳；其他：彈跳
    public final int mode;

    public BounceInterpolator() {
        mode = 0;
    }

    @Override
    public float getInterpolation(final float input) {
        switch (mode) {
            case 0:
                return input;
            case 1:
                return 1.0f - bounce(1.0f - input);
            default:
                return bounce(input);
        }
    }

    /**
     * s is 2.75 squared, so arc one rises from 0 to 1 and each later arc touches 1 at both ends,
     * dipping to 0.75, 0.9375 and 0.984375; input 0.5 gives 0.765625.
     */
    private static float bounce(final float input) {
        float s = 7.5625f;
        if (input < (1.0 / 2.75)) {
            return s * input * input;
        }
        if (input < (2.0 / 2.75)) {
            float t = input - (1.5f / 2.75f);
            return s * t * t + .75f;
        }
        if (input < (2.5 / 2.75)) {
            float t = input - (2.25f / 2.75f);
            return s * t * t + .9375f;
        }
        float t = input - (2.625f / 2.75f);
        return s * t * t + .984375f;
    }
}

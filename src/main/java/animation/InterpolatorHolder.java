/*
 * Shares one static BounceInterpolator, built in its default linear mode.
 */
package animation;

/** 承裝動畫相關參數 */
public abstract class InterpolatorHolder {

    public static final BounceInterpolator bounceInterpolator = new BounceInterpolator();
}

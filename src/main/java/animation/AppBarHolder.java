/*
 * Holds one public, mutable f_2 reference that callers read and assign.
 */
package animation;

import com.google.android.material.appbar.f_2;

/** AppBar相關參數持有 */
public final class AppBarHolder {

    public f_2 behavior;
}

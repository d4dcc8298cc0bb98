/*
 * Marker type that adds nothing beyond the raw Callable contract.
 */
package app.util.functional;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}

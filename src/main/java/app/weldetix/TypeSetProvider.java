/*
 * Supplies a Set of items to callers through its single getItems method.
 */
package app.weldetix;

import java.util.Set;

public interface TypeSetProvider {

    Set getItems();
}

/*
 * Works as a callback over nodes, with second choosing the mode and first being a flag shared with
 * the caller. Mode 0 clears the flag when a selectable holds non-empty text. The other mode acts
 * as a search: once the flag is true it stays true, and the return value reports whether the
 * search should continue.
 */
package app.selection

import app.scroll.ScrollableNode
import kotlin.jvm.internal.Ref

class ScrollableCheckAction(val first: Ref.BooleanRef, val second: Int) : Function1<Any?, Any?> {
    override fun invoke(initializer: Any?): Any? {
        when(second) {
            0 -> {
                val it = initializer as SelectableInfo
                if (it.textLayout.layoutInput.text.plainText.length > 0) {
                    first.element = false
                }
                return Unit
            }
            else -> {
                // Once first.element is true, later nodes are not inspected. A disabled node gives
                // false and lets the traversal go on.
                val found = if (!first.element) {
                    (initializer as ScrollableNode).enabled
                } else {
                    true
                }
                first.element = found
                // Keep traversing until a matching node has been found.
                return !found
            }
        }
    }
}

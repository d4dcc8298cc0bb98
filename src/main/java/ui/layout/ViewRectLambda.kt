/*
 * A four-argument function that writes left, top, right and bottom into the owner's rect and
 * passes that rect to notifyBounds, with the handler and the source node's index.
 */
package ui.layout

import kotlin.jvm.internal.Lambda
import nodes.LayoutNode

class ViewRectLambda(
    val owner: BoundsOwner,
    val source: LayoutNode
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val left = (p1 as Number).toInt()
        val top = (p2 as Number).toInt()
        val right = (p3 as Number).toInt()
        val bottom = (p4 as Number).toInt()
        val owner = this.owner
        // owner.rect is overwritten on every call rather than allocated anew, so it holds the
        // latest call's values.
        owner.rect.set(left, top, right, bottom)
        owner.layout.notifyBounds(owner.handler, source.index, owner.rect)
        return Unit
    }
}

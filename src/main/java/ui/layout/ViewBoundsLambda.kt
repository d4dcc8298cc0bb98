/*
 * A four-argument function that turns left, top, right and bottom numbers into a new Rect and
 * reports it to the owner's layout, with the owner's handler and the stored index.
 */
package ui.layout

import android.graphics.Rect
import kotlin.jvm.internal.Lambda
class ViewBoundsLambda(
    val owner: BoundsOwner,
    val index: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Each argument must be a Number, or the cast throws.
        val left = (p1 as Number).toInt()
        val top = (p2 as Number).toInt()
        val right = (p3 as Number).toInt()
        val bottom = (p4 as Number).toInt()
        val owner = this.owner
        owner.layout.reportBounds(owner.handler, index, Rect(left, top, right, bottom))
        return Unit
    }
}

/*
 * A four-argument function that takes left, top, right and bottom as numbers and writes them to a
 * ViewStructure as a position plus width and height, with both scroll values zero.
 */
package ui.layout

import android.view.ViewStructure
import kotlin.jvm.internal.Lambda
class StructureDimensLambda(
    val structure: ViewStructure
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val left = (p1 as Number).toInt()
        val top = (p2 as Number).toInt()
        val right = (p3 as Number).toInt()
        val bottom = (p4 as Number).toInt()
        // For example, 10, 20, 110, 70 gives width 100 and height 50.
        structure.setDimens(
            left,
            top,
            0,
            0,
            right - left,
            bottom - top
        )
        return Unit
    }
}

/*
 * Closes the handle of the image it is given and returns nothing; the size and layout direction it
 * also receives do not change the result.
 */
package app.closers

import app.geometry.SizeKt
import app.graphics.Image
import app.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

object ConnectionCloser : Lambda<Unit>(3), Function3<Image, SizeKt, LayoutDirection, Unit> {
    override fun invoke(image: Image, size: SizeKt, layoutDirection: LayoutDirection) {
        val packedSize = size.packedValue
        image.handle.close()
    }
}

// Compile-only declarations for the library cases of the merged class app/selection/TaggedValue: library types
// under the names those cases use. The app never constructs them and no body does work.
package resutil

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

/** androidx.core's TypedArrayUtils.obtainAttributes. */
object AttributeLoader {
    @JvmStatic
    fun obtain(resources: Resources, theme: Resources.Theme?, attrs: AttributeSet, styleable: IntArray): TypedArray = TODO()
}

/** androidx.core's ColorStateListInflaterCompat.createFromXmlInner. */
object ColorListInflater {
    @JvmStatic
    fun inflate(resources: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?): ColorStateList = TODO()
}

/** androidx.core's GradientColorInflaterCompat.ColorStops. */
class GradientStops {
    @JvmField
    val colors: IntArray = IntArray(0)

    @JvmField
    val offsets: FloatArray? = null

    constructor(colors: List<Int>, offsets: List<Float>)

    constructor(startColor: Int, endColor: Int)

    constructor(startColor: Int, centerColor: Int, endColor: Int)
}

// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package composecases

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's TextFieldPreparedSelection (internal in the served foundation). */
abstract class TextFieldPreparedSelection {
    abstract val selection: androidx.compose.ui.text.TextRange

    abstract fun getPrecedingCharacterIndex(): Int?

    abstract fun getNextCharacterIndex(): Int?

    abstract fun getPreviousWordOffset(): Int?

    abstract fun getNextWordOffset(): Int?
}


/** Compose foundation's Image(painter, ...) in compiled form (explicit composer). */
object ImageKt {
    @JvmStatic
    fun a(painter: Any?, contentDescription: String?, modifier: Any?, alignment: Any?, alpha: Float,
          colorFilter: Any?, composer: Any?, changed: Int, defaults: Int): Unit = no()
}


/** kotlinx.coroutines' Channel(capacity) in compiled form (defaults mask), as the drag node holds it. */
object ChannelKt {
    @JvmStatic
    fun a(capacity: Int, defaults: Int, marker: Any?): app.scroll.DragChannel = no()
}

/** Compose ui-geometry's Rect(offset, size) in compiled form. */
object RectKt {
    @JvmStatic
    fun i(offset: Long, size: Long): geometry.RectValue = no()
}


/** A library composable with a content slot, in compiled form. */
object ComposableKt {
    @JvmStatic
    fun c(event: Any?, decoration: Any?, content: Any?, composer: Any?, changed: Int): Unit = no()

    @JvmStatic
    fun e(ids: List<*>, items: Collection<*>, composer: Any?, changed: Int): Unit = no()

    @JvmStatic
    fun g(first: Any?, second: Any?, composer: Any?, changed: Int): Unit = no()
}


/** Compose foundation-layout's LayoutWeightElement (internal in the served foundation). */
class LayoutWeightElement(weight: Float, fill: Boolean)

/** Activity-compose's BackHandler in compiled form. */
object BackHandlerKt {
    @JvmStatic
    fun a(onBack: () -> Unit, composer: Any?, changed: Int): Unit = no()
}

/** A Compose modifier function under a shrunk static name. */
object ModifierKt {
    @JvmStatic
    fun I(modifier: Any?): Any? = no()
}

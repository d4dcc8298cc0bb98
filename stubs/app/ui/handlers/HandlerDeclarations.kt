// Compile-only declarations of the internals of Compose for the library cases of the merged classes (app/ui/layout),
// which the app never constructs.
package app.ui.handlers

/** Compose's Alignment. */
interface Alignment {
    fun align(size: Long, space: Long, layoutDirection: unit.LayoutDirection): Long
}

/** Compose's BiasAlignment. */
abstract class BiasAlignment : Alignment

/** Compose's Alignment companion. */
object Alignments {
    val topStart: BiasAlignment get() = throw UnsupportedOperationException()
    val topCenter: BiasAlignment get() = throw UnsupportedOperationException()
    val topEnd: BiasAlignment get() = throw UnsupportedOperationException()
    val centerStart: BiasAlignment get() = throw UnsupportedOperationException()
    val center: BiasAlignment get() = throw UnsupportedOperationException()
    val centerEnd: BiasAlignment get() = throw UnsupportedOperationException()
    val bottomStart: BiasAlignment get() = throw UnsupportedOperationException()
    val bottomCenter: BiasAlignment get() = throw UnsupportedOperationException()
    val bottomEnd: BiasAlignment get() = throw UnsupportedOperationException()
}

/** Compose's Modifier: any value here, as the compiled modifier calls hand it on. */
typealias Modifier = Any

/** Compose's materializeModifier. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Any?, modifier: Modifier): Any? = null
}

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

// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package e3

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-text's LinkAnnotation.Url with its styles. */
abstract class g_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
}

/** Compose ui-text's LinkAnnotation.Url. */
abstract class l_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
}

/** Compose ui-text's AnnotatedString.Range (item, start, end, tag). */
abstract class e_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}

/** Compose ui-text's ParagraphStyle under its shrunk name. */
abstract class s_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Long = 0
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Int = 0
    @JvmField var h: Int = 0
    @JvmField var i: Any? = null
}

/** Compose ui-text's UrlAnnotation. */
abstract class n0_2 {
    @JvmField var a: Any? = null
}

/** Compose ui-text's LinkAnnotation.Clickable. */
abstract class k {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
}

/** Compose ui-text's AnnotationType. */
enum class i_2 { Paragraph, Span, VerbatimTts, Url, Link, Clickable, String }

/** Compose ui-text's AnnotatedString under its shrunk name (a: its text). */
abstract class u_2 {
    @JvmField var a: Any? = null
}

/** Compose ui-text's empty annotation list marker. */
class j_2

/** Compose ui-text's TextRange, boxed. */
class l0_2(packed: Long)

/** Compose ui-text's TextRange(start, end) packing. */
abstract class d0_2 {
    companion object {
        @JvmStatic
        fun b(start: Int, end: Int): Long = no()
    }
}

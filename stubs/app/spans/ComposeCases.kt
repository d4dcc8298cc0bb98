// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.spans

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui-text's Savers (internal in the served ui-text): save(value, saver, scope) and the savers. */
abstract class b0_2 {
    companion object {
        @JvmStatic
        fun a(value: Any?, saver: Any?, scope: Any?): Any? = no()

        @JvmField val a: Any? = no()
        @JvmField val b: Any? = no()
        @JvmField val c: Any? = no()
        @JvmField val d: Any? = no()
        @JvmField val e: Any? = no()
        @JvmField val f: Any? = no()
        @JvmField val g: Any? = no()
        @JvmField val h: Any? = no()
        @JvmField val i: Any? = no()
        @JvmField val j: Any? = no()
        @JvmField val k: Any? = no()
        @JvmField val l: Any? = no()
        @JvmField val m: Any? = no()
        @JvmField val n: Any? = no()
        @JvmField val o: Any? = no()
        @JvmField val p: Any? = no()
        @JvmField val q: Any? = no()
        @JvmField val r: Any? = no()
        @JvmField val s: Any? = no()
        @JvmField val t: Any? = no()
        @JvmField val u: Any? = no()
    }
}

/** Compose ui-text's further Savers. */
abstract class d0_2 {
    companion object {
        @JvmField val a: Any? = no()
        @JvmField val b: Any? = no()
        @JvmField val c: Any? = no()

        /** TextStyle's resolveDefaults(style, direction) (app/ui/lambda/BackgroundInitTask). */
        @JvmStatic
        fun h(style: Any?, direction: Any?): Any? = no()
    }
}

/** Compose ui-text's text foreground style: its colour. */
abstract class e0_2Foreground {
    abstract fun b(): Long
}

/** Compose ui-text's SpanStyle under its shrunk name. */
abstract class e0_2 {
    abstract val a: e0_2Foreground
    @JvmField var b: Long = 0
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Long = 0
    @JvmField var i: Any? = null
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null
    @JvmField var l: Long = 0
    @JvmField var m: Any? = null
    @JvmField var n: Any? = null
}

/** Compose ui-text's string annotation. */
abstract class g0_2 {
    @JvmField var a: Any? = null
}

/** Compose ui-text's TextLinkStyles. */
abstract class k0_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}

/** Compose ui-text's TextRange, boxed (a: start in the high, end in the low 32 bits). */
abstract class l0_2 {
    @JvmField var a: Long = 0
}

/** Compose ui-text's VerbatimTtsAnnotation. */
abstract class o0_2 {
    @JvmField var a: Any? = null
}


/** Compose ui-text's AnnotatedString. */
abstract class AnnotatedTextHolder


/** Compose ui-text's Savers for span styles and annotations. */
object AnnotatedSaver {
    @JvmField
    val spanStyleSaver: SaverValue = no()

    @JvmField
    val annotationsSaver: SaverValue = no()
}

/** Compose runtime-saveable's Saver: its restore function. */
abstract class SaverValue {
    abstract val restore: Any?
}

/** Compose ui-text's AnnotatedString(annotations, text). */
class AnnotatedText(annotations: List<*>?, text: String) {
    /** A text without annotations (app/delegate/TaggedDelegate). */
    constructor(text: String) : this(null, text)
}

/** Compose ui-text's TextLinkStyles. */
class LinkStyles(style: Any?, focused: Any?, hovered: Any?, pressed: Any?)

/** Compose ui-text's plain annotation type. */
interface PlainAnnotation

/** Compose ui-text's TextRange. */
abstract class TextSpanRange {
    abstract val start: Int
    abstract val end: Int
}


/** Compose ui-text's text style marker. */
interface TextStyleBase

/** Compose ui-text's SpanStyle merge. */
object SpanStyles {
    @JvmStatic
    fun merge(style: Any?, color: Long, brush: Any?, alpha: Float, fontSize: Long, fontWeight: Any?, fontStyle: Any?,
              fontSynthesis: Any?, fontFamily: Any?, fontFeatureSettings: String?, letterSpacing: Long,
              baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?, background: Long,
              textDecoration: Any?, shadow: Any?, platformStyle: Any?, drawStyle: Any?): SpanStyle = no()
}


/** Compose ui-text's PlatformSpanStyle. */
abstract class SaverContext

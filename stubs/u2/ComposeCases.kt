// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package u2

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose ui's text input session. */
abstract class y1_2

/** Compose ui's platform text input session owner. */
abstract class o0_2 {
    abstract val b: o0_2Service
}

/** The owner's input service: its platform service and current session. */
abstract class o0_2Service {
    abstract val a: o0_2Platform
    abstract val b: java.util.concurrent.atomic.AtomicReference<Any?>
}

/** The platform text input service. */
abstract class o0_2Platform {
    abstract fun b()
}

/** Compose ui's WindowRecomposer helpers. */
abstract class z2_2 {
    companion object {
        /** the view's composition context */
        @JvmStatic
        fun b(view: android.view.View): Any? = no()
    }
}

/** Compose ui's view-tree observer target. */
abstract class b2_2

/** Compose ui's hover or scroll helpers. */
abstract class h2_2 {
    companion object {
        @JvmStatic
        fun a(state: Any?, input: Any?): Any? = no()
    }
}

/** Compose ui's frame-clock marker element. */
abstract class c1 {
    companion object {
        @JvmField
        val d: kotlin.coroutines.CoroutineContext.Key<*> = no()
    }
}

// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package s1

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose runtime's Snapshot globals: the lock and the global write observers. */
abstract class l_2 {
    companion object {
        @JvmField
        val c: Any = no()

        @JvmField
        val i: Any? = no()

        /** Snapshot.current (app/ui/lambda/BackgroundInitTask). */
        @JvmStatic
        fun k(): Any? = no()
    }
}

/** Compose runtime's StateObject marker. */
abstract class j_2

/** Compose runtime's SnapshotStateObserver. */
abstract class r {
    abstract fun d(scope: Any?, onChanged: Any?, block: Any?)
}

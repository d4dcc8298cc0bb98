// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package ql

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.serialization's deferred descriptor. */
class m_2(factory: Any?) : kotlinx.serialization.descriptors.SerialDescriptor by no()


/** kotlinx.serialization-json's element descriptors. */
abstract class y_2 {
    companion object {
        @JvmField
        val b: Any? = no()
    }
}

/** kotlinx.serialization-json's element descriptors. */
abstract class r {
    companion object {
        @JvmField
        val b: Any? = no()
    }
}

/** kotlinx.serialization-json's element descriptors. */
abstract class o_2 {
    companion object {
        @JvmField
        val b: Any? = no()
    }
}

/** kotlinx.serialization-json's element descriptors. */
abstract class v_2 {
    companion object {
        @JvmField
        val b: Any? = no()
    }
}

/** kotlinx.serialization-json's element descriptors. */
abstract class f_2 {
    companion object {
        @JvmField
        val b: Any? = no()
    }
}

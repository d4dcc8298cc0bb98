// Compile-only declarations for the library cases of the Compose merged classes (app/selection/*,
// app/spans/ContentLambda, app/scroll/*, app/ui/{MultiLambda,SwitchLambda}, app/lambdas/SwitchFunction1,
// app/coroutine(s)/*): library types under the names those cases use. The app never constructs them and
// no body does work; a typealias points a name at the served library's public type.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.serial2

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** kotlinx.serialization's ClassSerialDescriptorBuilder: its annotations. */
abstract class DescriptorBuilder {
    abstract var annotations: List<Annotation>
}

/** kotlinx.serialization's SerialDescriptorImpl. */
abstract class SimpleDescriptor {
    abstract val elementNames: Array<String>
    abstract val elementDescriptors: Array<SimpleDescriptorElement>
}

/** A serial descriptor: its name. */
abstract class SimpleDescriptorElement {
    abstract fun serialName(): String
}

// Compile-only declarations for the library internals left in the tree:
// RxJava 2's CompositeException.PrintStreamOrWriter under the name that composite/StreamPrinter uses. No job
// reaches it and no body does work.
package printing

/** Prints one line to a stream or writer. */
abstract class LinePrinter {
    abstract fun printLine(line: String?)
}

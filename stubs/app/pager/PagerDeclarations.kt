// Compile-only declarations of the internals of Compose for the library cases of the merged classes
// (app/selection/ContentLambda, app/scroll/SwitchTask), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused", "UNUSED_PARAMETER")

package app.pager

import app.functions.ContentFunction

/** The body of every declaration here: none runs. */
private fun no(): Nothing = throw UnsupportedOperationException()

/** Compose foundation's pager content. */
class PageSource(content: ContentFunction, key: Function1<*, *>, pageCount: Int)

// Compile-only declarations for the library cases of left-out/merged classes (issue 23; lib-internals.md verdict C),
// which the app never runs: Compose library internals under the made-up names that app/selection/SelectionResolver uses.
// No body does work.
package app.selection

/** Compose foundation's SelectionAdjustment helpers: the selection a boundary provider gives, and anchors moved to offsets. */
object TextOffsetCalculator {
    /** The selection whose ends are widened by a boundary provider. */
    fun calculate(layout: SelectionLayout, provider: PositionProvider): TextSelection = TODO()

    /** The anchor a moving end goes to, given its previous anchor. */
    fun findAnchor(layout: SelectionLayout, info: ScreenHolder, previous: AnchorInfo): AnchorInfo = TODO()

    /** An anchor moved to an offset of a selectable. */
    fun withOffset(anchor: AnchorInfo, info: ScreenHolder, offset: Int): AnchorInfo = TODO()
}

/** A launched suspend block of the merged coroutine lambdas (capturable's controller collection, kind 7). */
class LaunchBlock : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: Any?, continuation: Any?, kind: Int)

    constructor(kind: Int, continuation: Any?)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit = TODO()
}

/** Compose foundation's function-backed gesture block (kind). */
class FunctionWrapper(function: Any?, completion: Any?, kind: Int)

/** Compose foundation's second text selection gesture block (kind 4). */
class ReloadTask2(lock: Any?, scope: Any?, node: Any?, kind: Int)

/** Compose foundation's gesture block over an action holder (kind 4). */
class ReloadBlock(holder: Any?, completion: Any?, kind: Int)

/*
 * Installs one of several pointer gesture loops, picked by the integer kind, over an untyped
 * target object. Each branch casts the target to the type that branch expects and passes it into a
 * wrapper, a gesture detector or a scoped coroutine that runs inside the PointerInputScope.
 */
package app.selection

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.action.ActionHolder
import app.selection.PositionProvider
import app.gesture.PositionProviderWrapper
import app.gesture.ScrollBody
import app.gesture.ScrollHelper
import app.gesture.ScrollTarget
import app.input.ComposeLock
import app.layout.MeasureHelper
import lazylist.ListScrollState
import app.menu.ViewModelHolder
import app.scroll.ComposeLambdaDispatcher
import app.scroll.GestureConfig
import app.scroll.GestureDefaults
import app.scroll.GestureDetectors
import app.scroll.ReloadTask
import app.scroll.SelectionCallback
import app.scroll.SelectionNode
import app.scroll.SyncStepCoroutine
import app.ui.MultiLambda
import coroutines.CaseDispatcher
import coroutines.CoroutineBuilders
import kotlin.jvm.internal.Ref.LongRef as h0_2
import n2.j0_2

/**
 * Pointer input handler that sets up one of several gesture loops over [target],
 * chosen by [kind].
 */
class PointerInputDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Values 0 to 5 pick explicit branches and every other value falls to the ActionHolder
        // branch; a target of the wrong type for its kind fails the cast with ClassCastException.
        when (kind) {
            0 -> (this as j0_2).N0(
                FunctionWrapper(target as (Any?) -> Any?, null, 0)
            )
            1 -> GestureDetectors.detect(
                this,
                PositionProviderWrapper(target as PositionProvider, null, 0)
            )
            2 -> {
                val state = target as ScrollTarget
                // The extra helper is built only when the target is enabled and has a non-null
                // extraHandler; otherwise null is passed in its slot.
                val chromeHelper = if (state.enabled && state.extraHandler != null) ScrollHelper(state, 0) else null
                val body = ScrollBody(state, null)
                val snapHelper = ScrollHelper(state, 1)
                val defaults: GestureConfig = GestureDefaults.config
                // runScoped keeps the gesture loop tied to this pointer scope, so it ends when the
                // scope is cancelled.
                CoroutineBuilders.runScoped(
                    SyncStepCoroutine(this, body, chromeHelper, null, snapHelper, null, 0)
                )
            }
            3 -> {
                val lock = ComposeLock()
                // A mutable long holder is shared by reference, so MultiLambda sees later updates
                // to element.
                val authState = h0_2()
                val node = target as SelectionNode
                // The element is seeded with the node's mapped origin before the task starts, so
                // it holds a value from the first event on.
                authState.element = MeasureHelper.coordinatesOf(node).mapOffset(0L)

                // The same lock instance goes to three collaborators so that they coordinate
                // through one shared object.
                CoroutineBuilders.runScoped(
                    ReloadTask(
                        this,
                        node,
                        ComposeLambdaDispatcher(0, node, lock),
                        ReloadTask2(lock, this, node, 4),
                        SelectionCallback(node, 0),
                        SelectionCallback(node, 1),
                        MultiLambda(node, authState, lock, 1),
                        null,
                        0
                    )
                )
            }
            4 -> CoroutineBuilders.runScoped(
                SuspendLambdaImpl(
                    this,
                    target as ListScrollState,
                    null,
                    28
                )
            )
            // The JVM descriptor (J)V marks tryShowContextMenu as taking one long and returning
            // nothing.
            5 -> GestureDetectors.detect(
                this,
                FunctionWrapper(
                    CaseDispatcher(
                        1,
                        target as ViewModelHolder,
                        ViewModelHolder::class.java,
                        "tryShowContextMenu",
                        "tryShowContextMenu-k-4lQ0M(J)V",
                        0,
                        3,
                    ),
                    null,
                    1
                )
            )
            else -> GestureDetectors.detect(this, ReloadBlock(target as ActionHolder, null, 4))
        }
    }
}

/*
 * Coroutine body whose work depends on kind: kind 0 starts two pointer-input coroutines, kind 1
 * launches SerialDialogState with pending text from ScreenRepository, and other kinds may call
 * into the context object before setting a Boolean state to true. Constructor arguments are stored
 * untyped and cast back per kind, so callers must pass the types their kind expects.
 */
package app.coroutine

import androidx.navigation.NavHostController
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import dialog.SerialDialogState
import jp.velberia.adblock.ui_tv.TVMainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import repository.ScreenRepository

/** Coroutine body shared by several call sites; [kind] selects the work done. */
class ScopedJob private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val context: Any?,
    private val collaborator: Any?,
    private val callback: Any?
) : suspend (CoroutineScope) -> Unit {

    constructor(payload: Any?, context: Any?, collaborator: MutableState<*>, callback: Any?, kind: Int) :
        this(kind, payload, context, collaborator, callback)

    /**
     * Fixes kind 0 and stores the pointer scope as context, the observer as collaborator and the
     * handler as callback, matching the casts in invoke.
     */
    constructor(pointerScope: PointerInputScope, observer: TextDragObserver, handler: a1.e3_2) :
        this(0, null, pointerScope, observer, handler)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val repository = context as PointerInputScope
                scope.launch(
                    start = CoroutineStart.DEFAULT,
                    block = CoroutineTask(repository, collaborator as TextDragObserver, 0)
                )
                // Both launches return at once, so gesture forwarding and this second coroutine
                // run concurrently within the invoking scope.
                scope.launch(
                    start = CoroutineStart.DEFAULT,
                    block = m6.b_2(repository, callback as a1.e3_2, null, 1)
                )
            }
            1 -> {
                // Consume the pending text once and open it
                val stateHolder = ScreenRepository.value
                if (!TextUtils.isEmpty(stateHolder.value)) {
                    val url = stateHolder.value
                    // Cleared before launching so a later run with the same holder finds it empty
                    // and does not launch again.
                    stateHolder.value = ""
                    val activity = payload as TVMainActivity
                    val targetId = context as CoroutineScope
                    val state = collaborator as MutableState<*>
                    val navigator = callback as NavHostController
                    if (!TextUtils.isEmpty(url)) {
                        targetId.launch(block = SerialDialogState(activity, url, true, state, navigator, null, 1))
                    }
                }
            }
            else -> {
                val action = payload as x6.y_2
                if (action.a.value == x6.z_2.Open) {
                    val collector = (collaborator as MutableState<*>).value as z1.v_2?
                    if (collector != null && !(collector as z1.w_2).a()) {
                        (context as z1.p_2).a(z1.m_2(1, 3))
                    }
                }
                // Set on every run of these kinds, whether or not the Open branch acted.
                @Suppress("UNCHECKED_CAST")
                (callback as MutableState<Boolean>).value = true
            }
        }
    }
}

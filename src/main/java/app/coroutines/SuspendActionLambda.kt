/*
 * Runs one operation on the receiver's repository, chosen by id: 0 refresh, 1 load with its result
 * returned, 2 clear, 3 reset, and any other id sync. The scope argument is not used.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope

class SuspendActionLambda(
    val receiver: ScopeOwner,
    val id: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        return when (id) {
            0 -> {
                receiver.repository.refresh(null)
                Unit
            }
            1 -> receiver.repository.load()
            2 -> {
                receiver.repository.clear(null)
                Unit
            }
            3 -> {
                receiver.repository.reset(null)
                Unit
            }
            else -> {
                receiver.repository.sync(null)
                Unit
            }
        }
    }
}

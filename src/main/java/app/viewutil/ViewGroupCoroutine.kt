package app.viewutil

import android.view.View
import android.view.ViewGroup
import coroutines.FlowValue

/**
 * Yields the view itself and, for a view group, the sequence over its children.
 */
suspend fun viewGroupCoroutine(
  c: FlowValue,
  view: View
) {
  // The view comes before any of its children; a plain View yields only itself.
  c.yieldValue(view)
  if (view is ViewGroup) {
    c.yieldAll(
        SearchDelegate(
            (app.viewutil.GroupWrapper(
                view
            ))
        )
    )
  }
}

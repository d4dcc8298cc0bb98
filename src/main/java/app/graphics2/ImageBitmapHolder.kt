/*
 * Wraps one CompletableDeferred so a single result can be completed once and awaited later.
 */
package app.graphics2

import kotlinx.coroutines.CompletableDeferred

class ImageBitmapHolder(
    @JvmField val imageBitmapDeferred: CompletableDeferred<Any?>
)

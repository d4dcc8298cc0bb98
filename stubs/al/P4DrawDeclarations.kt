// Compile-only declarations for the library cases of left-out/merged classes (issue 23), which the app never
// runs: a typealias points the name that app/graphics2/ImageBitmapHolder uses at the served library's public type.
@file:Suppress("ClassName")

package al

/** kotlinx.coroutines' CompletableDeferred (the capture request's bitmap). */
typealias t_2 = kotlinx.coroutines.CompletableDeferred<Any?>

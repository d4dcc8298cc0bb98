// Compile-only declarations of the internals of OkHttp for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package framing

/** OkHttp's (gRPC-shaded) http2 frame writer: its logger's name. */
class FrameWriter

/** The http2 settings, each with its bit. */
enum class SettingId(@JvmField val bit: Int)

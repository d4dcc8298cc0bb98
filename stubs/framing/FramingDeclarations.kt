// Compile-only declarations for the library cases of app/delegate/TaggedDelegate (an R8-merged class of
// library code, issue 23): library types under the names those cases use. The app never runs them and no
// body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package framing

/** OkHttp's (gRPC-shaded) http2 frame writer: its logger's name. */
class FrameWriter

/** The http2 settings, each with its bit. */
enum class SettingId(@JvmField val bit: Int)

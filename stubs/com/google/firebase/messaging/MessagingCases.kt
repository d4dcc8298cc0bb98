// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package com.google.firebase.messaging

import android.content.Intent

/** Firebase Remote Config's rollouts subscription handler (its fields). */
class s_2 {
    @JvmField var b: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    /** The same name's ViewModelProvider: the model under a key (app/elrorix/ui/ActivityCallbacks 18). */
    fun k(key: String, modelClass: Any?): Any? = null

    /** The same name's AppCompat ActionMode callback wrapper: its context (app/delegate/TaggedDelegate). */
    @JvmField var c: Any? = null

    /** The same name's google-http-client JsonWebSignature (header, payload, signature, signed content; TaggedDelegate). */
    constructor(header: Any?, payload: Any?, signature: ByteArray?, signedContent: ByteArray?)

    /** The wrapper's framework ActionMode for a support one (app/delegate/TaggedDelegate). */
    fun g(mode: Any?): android.view.ActionMode = throw UnsupportedOperationException()
}

/** Firebase Messaging's service call. */
abstract class m_2 {
    abstract fun b(): Any?
}

/** Firebase Messaging's intent handler. */
abstract class h_2 {
    abstract fun a(intent: Intent?)
}

/** Firebase Messaging's timed-out intent. */
class f0_2 {
    @JvmField var a: Intent = Intent()
    @JvmField var b: com.google.android.gms.tasks.TaskCompletionSource<Any?> = com.google.android.gms.tasks.TaskCompletionSource()
}

/** Firebase Messaging's shared-preferences queue. */
class t_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null

    constructor()

    /** The same name's Compose MultiParagraphIntrinsics (text, style, placeholders, density, font resolver; app/ui/lambda/BackgroundInitTask). */
    constructor(text: Any?, style: Any?, placeholders: Any?, density: Any?, resolver: Any?)

    /** Its maxIntrinsicWidth (BackgroundInitTask measures the text with it). */
    fun c(): Any? = null
}

/** Crashlytics' key-value cache writer. */
class k {
    @JvmField var b: Boolean = false
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}

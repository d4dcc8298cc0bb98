package remote

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Values from Remote Config that the TV screen shows. */
object ColorModels {
    /** The newest version code offered (latest_version_code), 0 until the update check ran. */
    @JvmField
    val latestVersionCode = mutableIntStateOf(0)
}

/**
 * Hands [onEvent] the lifecycle events of [lifecycleOwner] (the screen's when null) while this
 * composable is in the composition.
 */
@Composable
fun SupportBitmapLoader(lifecycleOwner: LifecycleOwner?, onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val owner = lifecycleOwner ?: LocalLifecycleOwner.current
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { source, event -> onEvent(source, event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

package state

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * State of the TV screen that outlives one composition: the main screen's tab, the VPN status and
 * the blocked count it shows, and whether this device's token reached the device server.
 */
object TVState {
    /** The main screen's tab: 0 home (blocking), 1 apps (bypass list). */
    @JvmField
    val uiState = mutableIntStateOf(0)

    /** The VPN status as FilterManager reports it: 0 off, 1 and 2 starting, 3 on. */
    @JvmField
    val vpnStatus = mutableIntStateOf(0)

    /** Blocked requests (block_sp tv_block_count). */
    @JvmField
    val blockCount = mutableIntStateOf(0)

    /** The token reached the device server. */
    @JvmField
    val tokenSent = mutableStateOf(false)

    /** A token waits to be sent again. */
    @JvmField
    val tokenPending = mutableStateOf(false)

    /** Records whether the token reached the device server. */
    @JvmStatic
    fun setTokenSent(context: Context, sent: Boolean) {
        tokenSent.value = sent
    }

    /** Whether the token reached the device server. */
    @JvmStatic
    fun isTokenSent(context: Context): Boolean = tokenSent.value

    /** Records that a token waits to be sent again. */
    @JvmStatic
    fun setTokenPending(context: Context, pending: Boolean) {
        tokenPending.value = pending
    }
}

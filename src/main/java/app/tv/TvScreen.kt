package app.tv

import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.ui_tv.TVMainActivity

/** Whether the TV main screen shows: bit 1 of the app's activityFlags, as the other main screens keep it. */
object TvScreen {
    /** Marks the TV main screen shown ([active]) or gone. */
    @JvmStatic
    fun setActive(activity: TVMainActivity, active: Boolean) {
        val app = MainApplication.instance
        app.activityFlags = if (active) app.activityFlags or 1 else app.activityFlags and 1.inv()
    }
}

// Compile-only declarations for the black and white list rows' callbacks that the decompiled Compose cases
// construct (app/selection/ContentLambda 3, elrorix/filter/ui/WhiteListItemContent): the built rows
// (blacklist.urlItems, ElroRixWhiteListActivity) do the same in their own lambdas, so nothing constructs these.
// No body does work.
package elrorix.common

/** A row's check box change: the state, the entry's isChecked and the screen's selection (kind 8 black list, 9 white list). */
class CheckChangeHandler(item: Any?, activity: Any?, state: Any?, kind: Int) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean): Unit = throw UnsupportedOperationException()
}

/** A row's switch change: the state and the entry's enabled flag (elrorix/filter/ui/EnabledToggle, a twin). */
class EnabledToggle(item: Any?, state: Any?, kind: Int) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean): Unit = throw UnsupportedOperationException()
}

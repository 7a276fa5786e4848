package launch

/** Set once the home screen has attached all its observers and subscriptions. */
object LaunchState {
    @JvmField
    var homeReady = false
}

package configcallback

/**
 * Callback of a ConfigRequest. MainActivity needs no result: the loader itself reloads the config
 * and broadcasts CONFIG_CHANGED when the server answers.
 */
class ConfigCallback : (Boolean) -> Unit {
    override fun invoke(sent: Boolean) {
    }
}

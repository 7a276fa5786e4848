package app.mainactivity.tasks

import app.action.DeepLink

/**
 * Lets the deep link of one intent act at most once; MainActivity installs a fresh router for each
 * new intent. actions holds the deep link targets by code.
 */
class ActionRouter {
    @JvmField
    var handled = false

    companion object {
        @JvmField
        val actions = HashMap<String, DeepLink>()
    }
}

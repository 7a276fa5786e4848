package guide

import app.ui.actions.ViewFactory

/**
 * A presenter of the guidance dialog (GuidanceFragment): it inflates the guide and, once the view
 * exists, sets up its steps and the initial-coin dialog (the dialog calls this release()).
 */
interface GuideDelegate : ViewFactory {
    fun setupViews()

    override fun release() = setupViews()
}

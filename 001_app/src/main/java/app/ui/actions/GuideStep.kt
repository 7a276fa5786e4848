package app.ui.actions

/** A guide page that builds its view and frees it again (app.dispatch2.ComponentHost's guide form). */
typealias GuideStep = ViewFactory

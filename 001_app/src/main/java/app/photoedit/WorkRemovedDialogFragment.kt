package app.photoedit

import ads.model.AdListener

/**
 * The photo editor's interstitial listener: kind 0 for the one after a save, kind 1 for the one
 * before the edit page. The editor goes on whatever the ad does, so no event needs handling.
 */
class WorkRemovedDialogFragment(val kind: Int) : AdListener

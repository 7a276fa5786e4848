package app.admeta

import ads.model.AdListener

/**
 * The listener of the interstitial shown after an avatar is renamed (R.RequestTracker.onRenamed):
 * the rename is already saved, so it acts on no ad event and keeps AdListener's empty callbacks.
 */
class InterstitialCallback : AdListener

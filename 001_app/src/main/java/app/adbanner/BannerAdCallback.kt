package app.adbanner

import ads.model.AdListener
import android.view.View

/**
 * Listener of a banner placement: the banner view is shown and its placeholder hidden once the
 * banner starts loading.
 */
open class BannerAdCallback(val bannerView: View, val placeholderView: View) : AdListener

package app.loading

import android.view.View
import app.prefs.PreferenceUtils
import app.privario.AvatarLoadListener
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView

/**
 * Drives a page's AdapterLoadingView under a key: starting shows the spinner (or the retry prompt
 * when offline); success hides it and remembers the key, so a page that once loaded is not
 * covered again. With hideContent the content view stays invisible until the page has loaded.
 */
class LoadingController @JvmOverloads constructor(
    private val loadingView: AdapterLoadingView?,
    private val contentView: View? = null,
    private val hideContent: Boolean = false,
) : AvatarLoadListener {
    var tag: String = ""

    fun start(key: String) {
        tag = key
        loadingView?.updateState(key)
        if (hideContent && loadingView?.visibility == View.VISIBLE) {
            contentView?.visibility = View.INVISIBLE
        }
    }

    fun startLoading(key: String) = start(key)

    fun bindPage(key: String) = start(key)

    @JvmName("startTag")
    fun setTag(key: String) = start(key)

    /** The page became visible again: shows the state of its key once more. */
    fun onApply(view: View?) = start(tag)

    /** True while loading; anything else counts as loaded. */
    fun onStateChange(isLoading: Boolean?) {
        if (isLoading == true) start(tag) else onSuccess()
    }

    /** True once the page's content has arrived (onSuccess ran); list rows show placeholders until then. */
    @JvmField
    var loaded: Boolean = false

    /** The list under key has arrived (BackgroundListObserver): remembers the key as loaded, hides the loading view. */
    fun markLoaded(key: String) {
        tag = key
        onSuccess()
    }

    override fun onSuccess() {
        loaded = true
        if (tag.isNotEmpty()) {
            PreferenceUtils.putBoolean("AdapterLoading", tag, true)
            loadingView?.updateState(tag)
        } else {
            loadingView?.visibility = View.GONE
        }
        contentView?.visibility = View.VISIBLE
    }
}

/*
 * Base for objects that hold a context plus one of three values: a challenge item, a challenge
 * view model or a Class, all kept in dataClass. It can also build a content loader. Each hook does
 * nothing or returns an empty string or list by default, so subclasses override only the hooks
 * they use.
 */
package app.dispatch5

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import app.avatar.listener.ChallengeViewModel
import app.resource.meta.BackgroundImageItem
import glide.loader.UriOrStreamLoader
import java.io.File
import java.util.ArrayList
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import modelloader.ContentLoaderFactory
import modelloader.FileLoaderRegistry
import modelloader.LoadRequest

abstract class ChallengeShareBase : ContentLoaderFactory {

    val context: Context
    /**
     * Typed Any because the three constructors store different values here; createLoader casts it
     * to Class, which throws ClassCastException unless the third constructor was used.
     */
    val dataClass: Any

    constructor(activity: AppCompatActivity, item: ChallengeItemData) {
        context = activity
        dataClass = item
    }

    constructor(activity: WorkEditShareActivity, viewModel: ChallengeViewModel) {
        context = activity
        dataClass = viewModel
    }

    constructor(context: Context, dataClass: Class<*>) {
        this.context = context
        this.dataClass = dataClass
    }

    // The challenge picker (ChallengeAction) overrides these.
    open fun getItems(): ArrayList<BackgroundImageItem> = ArrayList()
    open fun clearSelection() {}
    open fun setModel(item: BackgroundImageItem) {}
    open fun bindLabels(titleView: AppCompatTextView, subtitleView: AppCompatTextView) {}
    open fun setSource(source: String, flag: Boolean) {}

    // The work share page's handlers (MineDexHandler, PhotoEditShareHandler) override these.
    open fun readIntentExtras(intent: Intent) {}
    open fun markPhotoSaved() {}
    open fun getAnalyticsEventName(): String = ""
    open fun onShared(method: String) {}
    open fun onPageShown(isQuick: Boolean) {}
    open fun onEntranceClicked(contentPath: String, isQuick: Boolean) {}
    open fun getTitle(): String = ""
    open fun getSubtitle(): String = ""

    override fun createLoader(registry: FileLoaderRegistry): LoadRequest {
        // Two loaders are built for the same target class, one from File sources and one from Uri
        // sources, and UriOrStreamLoader receives both together with the context.
        val fileLoader = registry.build(File::class.java, dataClass as Class<*>)
        val uriLoader = registry.build(Uri::class.java, dataClass as Class<*>)
        val ctx = context
        return UriOrStreamLoader(ctx, fileLoader, uriLoader, dataClass as Class<*>)
    }
}

/*
 * Runs the sticker-selection screen. It inflates the tabbed layout, attaches a banner ad to the
 * badge area, and closes when the icon is tapped. The view model's error and status streams are
 * passed to StickerPickerCallback with modes 0 and 1. A callback is registered with
 * PhotoEditorConfig.whenReady only the first time a given view model is seen.
 */
package mobi.elmerio.selvolix.photoeditor.addsticker

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adbanner.BannerAdHelper
import app.ui2.ComponentActivity2
import app.background.select.DispatchingCallback
import app.di.BaseApplication
import app.databinding.TabsBinding
import app.avatar4.EventObserver
import app.sticker2.TagMapCallback
import app.viewmodel2.DataViewModel
import photo.loader.PhotoEditorConfig
import app.ui.util.setThrottledClickListener
class SelectStickerActivity : ComponentActivity2() {

    val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getApplication())
    /**
     * The view model belongs to the activity, so it outlives a configuration change and keeps its
     * loaded flag and its streams.
     */
    val viewModel by viewModels<DataViewModel> { viewModelFactory }
    lateinit var binding: TabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        BannerAdHelper(this, binding.badgeView.root, false, "App_PhotoEdit_StickerPage_Banner", handler).initAdViews()

        binding.icon.setThrottledClickListener {
            finish()
        }

        viewModel.error.observe(this, Observer<Any?> {
            app.viewmodel2.StickerPickerCallback(this, 0)(it)
        })

        // Status goes through EventObserver, while error uses a plain Observer.
        viewModel.status.observe(this, EventObserver<Any?> {
            app.viewmodel2.StickerPickerCallback(this, 1)(it)
        })
        // The flag lives in the view model rather than the activity. Without it, each recreation
        // would register another whenReady callback.
        if (!viewModel.loaded) {
            viewModel.loaded = true
            PhotoEditorConfig.whenReady(TagMapCallback(DispatchingCallback(viewModel, 9), 0))
        }

        app.dispatch3.AnalyticsLogger.logEvent("photo_sticker_page_show")
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

/*
 * Fills the template screen's list when a CoinResult arrives. The items stored under the
 * activity's category become a CategoryPhotoAdapter, the layout is chosen by category, and the
 * loading view is tied to that category's page signal. The binder reads activity.binding and
 * activity.viewModel, so it must run after both exist. A result with no list for the category
 * leaves the screen untouched.
 */
package app.photoeditor.background

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.CategoryPhotoAdapter
import app.avatar.mapping.StringUtils
import app.avatar4.ScreenUtils
import com.arasthel.spannedgridlayoutmanager.SpanSizeLookup
import app.loading.LoadingController
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager
import mobi.elmerio.selvolix.photoeditor.tools.PhotoTemplateActivity
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import phototools.CoinResult

class CategoryListBinder(private val activity: PhotoTemplateActivity) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val photoMap = (value as CoinResult).photoMap
        val items = photoMap[activity.category] as List<PhotoItem>?
        if (items != null) {
            val category = activity.category
            val viewModel = activity.viewModel
            val adapter = CategoryPhotoAdapter(viewModel, category, items)
            val binding = activity.binding
            val manager: RecyclerView.LayoutManager
            // "InsStory" gets a plain two-column grid; every other category gets the spanned
            // layout, whose span function takes the item count so it can keep large cells off the
            // final positions.
            if (activity.category == "InsStory") {
                manager = GridLayoutManager(activity, 2)
            } else {
                val size = items.size
                val spannedManager = SpannedGridLayoutManager()
                spannedManager.h = SpanSizeLookup(null)
                spannedManager.requestLayout()
                val spanFunction = TemplateSpanSizeFunction(size)
                val tracker = SpanSizeLookup(spanFunction)
                tracker.usesCache = true
                spannedManager.h = tracker
                spannedManager.requestLayout()
                spannedManager.g = true
                manager = spannedManager
            }
            binding.recyclerView.layoutManager = manager
            val binding1 = activity.binding
            binding1.recyclerView.adapter = adapter
            // The same key, e.g. "Template_Profile", feeds both bindPage and getPageSignal, so the
            // two calls must use the same value.
            val key = StringUtils.concat("Template_", activity.category)
            val binding2 = activity.binding
            val loadingView = binding2.loadingView
            val loading = LoadingController(loadingView)
            loading.bindPage(key)
            val signal = activity.viewModel.getPageSignal(key)
            val callback = CategoryLoadCallback(loading, 1)
            signal.observe(activity, app.adbanner.FunctionObserver(12, callback))
            if (activity.category == "InsStory") {
                val spacing = ScreenUtils.dpToPx(8)
                // Only the bottom padding depends on screen width: if dpToPx(8) gives 24 and the
                // width is 1080, it is (1080 - 144) / 3 = 312.
                val bottomPadding = (ScreenUtils.getScreenWidth() - spacing * 6) / 3
                val binding4 = activity.binding
                val paddingLeft = ScreenUtils.dpToPx(12)
                val paddingTop = ScreenUtils.dpToPx(12)
                val paddingRight = ScreenUtils.dpToPx(12)
                binding4.recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
            }
        }
    }
}

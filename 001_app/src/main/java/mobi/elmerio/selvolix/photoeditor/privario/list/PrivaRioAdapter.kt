/*
 * Drives the photo booth template grid. updateItems copies the incoming list into dataList and
 * rebuilds items; while an event is active, a NativeAdHolder goes first, so the banner takes
 * position 0. getItemViewType returns 1 for that banner and 0 for everything else.
 * onCreateViewHolder picks one of three template holders from PhotoPrefs flags. onBindViewHolder
 * binds the click actions and starts image loads, each handed the shared LoadingController. items
 * stays null until the first updateItems, so getItemCount reports 0 before then, while
 * getItemViewType and binding require it to be set.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StretchCardBindingBase
import app.core.AppHelpers
import app.prefs.PreferenceUtils
import app.photo.PhotoPrefs
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import app.selvolix.dialog.ImageLoadListener2 as ImageLoadListener
import app.clothes.ui2.CreateAvatarActionDispatcher
import app.clothes.ui2.MultiCallback
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import photolist.PhotoBoothListView
import app.loading.LoadingController
import app.loading.LoadingController as PagerStateListener
import app.resource.meta.ItemListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.ui.util.ViewUtils
import imageloader.ImageLoader
import mobi.elmerio.selvolix.photoeditor.privario.list.PrivaRioImageViewHolder as PrivaRioImageHolder

/** The try row's picture and its try button. */
private val StretchCardBindingBase.itemImage get() = iconView
private val StretchCardBindingBase.btnTry get() = textView

/** Click actions that return a value, bound like the others. */
private fun ViewUtils.bindClick(view: View, action: () -> Any?): Unit = setClickListener(view, action)
private fun ViewUtils.bindTouchClick(view: View, action: () -> Any?): Unit = bindTouchClick(view) { action() }
// The photo booth's GIF request takes the untyped load listener (kind 4).
@Suppress("UNCHECKED_CAST")
private fun com.bumptech.glide.RequestBuilder<*>.listener(l: ImageLoadListener): com.bumptech.glide.RequestBuilder<*> =
    (this as com.bumptech.glide.RequestBuilder<Any>).listener(l)

/**
 * The three constructor arguments are kept as plain properties; the grid reads only items, never
 * dataList.
 */
class PrivaRioAdapter(
    listener: PrivaRioClickListener,
    pagerStateListener: LoadingController,
    tryListener: PrivaRioClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // listener and tryListener are typed as ItemListener, but onBindViewHolder casts them back to
    // PrivaRioClickListener. Any other ItemListener stored here would fail with ClassCastException
    // at bind time.
    val listener: ItemListener = listener
    val pagerStateListener: PagerStateListener = pagerStateListener
    val tryListener: ItemListener = tryListener
    // Holds exactly the list last passed to updateItems, without the banner entry that items may
    // carry.
    val dataList: MutableList<Any> = ArrayList()
    @JvmField var items: ArrayList<Any>? = null
    // Becomes true only on the call that first records the banner in preferences and is never
    // reset here. Every banner holder this adapter creates afterwards gets true.
    private var bannerJustShown = false

    var listView: PhotoBoothListView? = null
    var lifecycleOwner: LifecycleOwner? = null

    fun updateItems(tmp: List<Any>) {
        // A new list on each call, so entries from the previous update never carry over.
        items = ArrayList()

        dataList.clear()
        dataList.addAll(tmp)

        // Example: with an event active and 10 templates, items gets 11 entries, with the banner
        // at 0 and template i at position i + 1.
        if (AppHelpers.isEventActive()) {
            if (!PreferenceUtils.getBoolean("Push", "isOpPhotoHomePageBannerShownBefore", false)) {
                // 没显示过
                bannerJustShown = true
                // The flag is written before the event is logged, so the first-show event is sent
                // at most once while the preference persists.
                PreferenceUtils.putBoolean("Push", "isOpPhotoHomePageBannerShownBefore", true)
                app.dispatch3.AnalyticsLogger.logEvent("op_photo_home_page_banner_first_show")
            }
            items!!.add(NativeAdHolder())
        }

        items!!.addAll(tmp)
        // The loading controller is started under the page's key before the redraw; the image
        // callbacks created in onBindViewHolder receive this same controller.
        pagerStateListener.start("main_page_photo_booth")
        // A full redraw with no diffing, since positions may shift by one when the banner appears
        // or disappears.
        notifyDataSetChanged()
    }

    /** The template list's new entries (the list view model's update). */
    fun submitItems(list: List<Any>) = updateItems(list)

    override fun getItemCount(): Int {
        val list = items

        return if (null == list) {
            0
        } else {
            list.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the banner entry gets type 1. Any other entry gets 0 and is later cast to
        // PrivaRioItem while binding.
        return if (items!![position] is NativeAdHolder) {
            1
        } else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            // The flag is read when the holder is created, so holders made before updateItems set
            // it keep false.
            val bannerJustShown = this.bannerJustShown

            val holder = NativeAdViewHolder.create(parent)
            holder.bannerJustShown = bannerJustShown

            val iv = holder.itemView.findViewById<ImageView>(R.id.llCloseOPPhotoHomePageBanner)
            ViewUtils.bindClick(iv, CreateAvatarActionDispatcher(5, holder, iv))
            return holder
        } else {
            // GIF mode takes precedence over isShowButton. The GIF holder needs lifecycleOwner,
            // which must be assigned before the first layout, or the !! throws.
            return if (PhotoPrefs.isTemplateGif()) {
                val holder = PrivaRioViewHolder.create(parent, listView, lifecycleOwner!!)
                holder
            } else {
                if (PhotoPrefs.isShowButton()) {
                    PrivaRioStretchHolder.create(parent)
                } else {
                    PrivaRioImageHolder.create(parent)
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A NativeAdViewHolder matches none of these branches, so banner rows get nothing bound
        // here.
        if (viewHolder is PrivaRioImageHolder) {
            val holder = viewHolder
            val item = items!![position] as PrivaRioItem
            val editListener = CreateAvatarActionDispatcher(6, listener as PrivaRioClickListener, item)
            val imageView = holder.imageView
            ViewUtils.bindTouchClick(imageView, editListener)
            imageView.isClickable = false
            imageView.setBackgroundResource(R.drawable.container_img)
            ImageLoader.loadInto(imageView, item, MultiCallback(26, holder, pagerStateListener as LoadingController))
        } else if (viewHolder is PrivaRioStretchHolder) {
            val holder = viewHolder
            val item = items!![position] as PrivaRioItem
            val binding = holder.binding as StretchCardBindingBase?
            val view = binding?.itemImage
            // The picture reports to listener and the try text to tryListener, each with its own
            // action code.
            view?.let { ViewUtils.bindClick(it, PrivaRioItemAction(listener as PrivaRioClickListener, item, 2)) }
            val itemViewTitle = binding?.btnTry
            itemViewTitle?.let { ViewUtils.bindClick(it, PrivaRioItemAction(tryListener as PrivaRioClickListener, item, 3)) }
            binding?.itemImage?.isClickable = false
            binding?.itemImage?.setBackgroundResource(R.drawable.container_img)
            ImageLoader.loadInto(binding?.itemImage, item, MultiCallback(27, holder, pagerStateListener as LoadingController))
        } else if (viewHolder is PrivaRioViewHolder) {
            val holder = viewHolder
            val item = items!![position] as PrivaRioItem
            holder.item = item
            // The state is reset to 0 before updateState, so a recycled holder does not show the
            // previous item's state.
            holder.state = 0
            holder.updateState()
            val binding = holder.binding
            val view = binding.itemImage
            ViewUtils.bindClick(view, PrivaRioItemAction(listener as PrivaRioClickListener, item, 0))
            val tryButton: View = binding.btnTry
            ViewUtils.bindClick(tryButton, PrivaRioItemAction(tryListener as PrivaRioClickListener, item, 1))
            val itemImage = binding.itemImage
            itemImage.isClickable = false
            itemImage.setBackgroundResource(R.drawable.container_img)
            val loadingController = pagerStateListener as LoadingController
            ImageLoader.loadInto(itemImage, item, MultiCallback(24, holder, loadingController))
            // In GIF mode the button preference hides the try button instead of choosing another
            // holder.
            if (PhotoPrefs.isShowButton()) {
                tryButton.visibility = View.VISIBLE
            } else {
                tryButton.visibility = View.GONE
            }
            // A second load fills the preview view from the item's gifUrl, centre-cropped. Its
            // listener gets the same holder and controller as the main image load.
            val previewImage = binding.previewImage
            ((com.bumptech.glide.Glide.with(previewImage) as GlideRequestManager).asGif().dontAnimate()
                .load(item.gifUrl) as GlideRequestBuilder<*>)
                .transform(CenterCrop())
                .listener(ImageLoadListener(4, holder, loadingController))
                .into(previewImage)
        }
    }
}

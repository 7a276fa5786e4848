/*
 * Binds a list of TaskState entries into four kinds of rows: image rows for text and content
 * items, image cards for any other source, styled text samples for pair items and color swatches
 * for toggle items. getItemViewType maps the wrapped source to a code, onCreateViewHolder inflates
 * the matching binding and holder, and the payload overload of onBindViewHolder refreshes only the
 * parts the payloads ask for. Those parts are the state part (selection badge, loading mask,
 * progress) and the content part (image, text style, color, click handler). An image row accepts
 * clicks only when its state is DEFAULT and its loaded item is the bound item. Each content bind
 * of a pair row posts an event on the view model's item stream for this page type.
 */
package app.diy.sticker

import mobi.elmerio.selvolix.R
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.action2.ClickListener
import app.databinding.ColorPickerBinding
import app.databinding.ProgressBinding
import app.selrodex.GlideRequestManager
import app.imageload.ImageLoadListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.list.EventDispatchTask
import app.list.ItemViewHolder
import app.list.PageCardHolder
import app.list.PageTypeHolder
import app.list.PageViewHolder
import app.utils.TextFilterUtils as PayloadUtils
import app.state.ContentItem
import app.state.LoadState
import app.state.PairItem
import app.state.Producer
import app.state.TaskState
import app.state.TextItem
import app.state.ToggleItem
import app.ui.util.ViewUtils
import app.ui2.EventLiveData
import app.core.AnalyticsState.Companion as StyleUtils
import app.diy.model.Color2
import app.diy.model.Font
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import listdiff.ItemDiffCallback

// Payload checks, styles and row views under the names this adapter uses.
private fun PayloadUtils.shouldBindState(payloads: MutableList<*>) = containsStatePayload(payloads)
private fun PayloadUtils.shouldBindContent(payloads: MutableList<*>) = containsContentPayload(payloads)
private fun StyleUtils.parseColor(color: Color2) = parseColorOrDefault(color)
private fun StyleUtils.fontRes(font: Font) = fontResourceId(font)
/**
 * The value handed to Glide's load call for image rows and cards.
 */
private fun Producer.imageModel(): Any? = value
private val ProgressBinding.image get() = icon
private val ProgressBinding.textView get() = title
private val ProgressBinding.loadingMask get() = spacer
private val ProgressBinding.selectedView get() = badgeIcon
private val ColorPickerBinding.colorView get() = picker
// The fitted text and color views' members under the names the rows use.
private val mobi.elmerio.selvolix.view.StretchTextView.baseTextSize get() = originalTextSize
/**
 * The getter and setter cast the view to StretchTextButton, so they throw ClassCastException on
 * any other StretchTextView.
 */
private var mobi.elmerio.selvolix.view.StretchTextView.originalText: CharSequence?
    get() = (this as mobi.elmerio.libads.view.StretchTextButton).text
    set(value) { (this as mobi.elmerio.libads.view.StretchTextButton).text = value }
private var mobi.elmerio.selvolix.view.StretchTextView.currentTextSize: Float
    get() = fittingTextSize
    set(value) { fittingTextSize = value }
private val mobi.elmerio.selvolix.view.StretchTextView.lastWidth get() = availableWidth
private val mobi.elmerio.selvolix.view.StretchTextView.lastHeight get() = availableHeight
private fun mobi.elmerio.selvolix.view.StretchTextView.fitText(width: Int, height: Int) = recalculateTextSize(width, height)
private fun mobi.elmerio.selvolix.avatar.view.ColorPickerView.setOuterSelected(selected: Boolean) { outerSelected = selected }
/**
 * The swatch writes the same parsed color to both this start color and the end color below.
 */
private var mobi.elmerio.selvolix.avatar.view.ColorPickerView.color: Int
    get() = startColor
    set(value) { startColor = value }
private var mobi.elmerio.selvolix.avatar.view.ColorPickerView.drawColor: Int
    get() = endColor
    set(value) { endColor = value }
private fun mobi.elmerio.selvolix.avatar.view.ColorPickerView.updatePaint() = updateGradient()
/** The item whose image has loaded into the row; clicks wait for it. */
private var PageViewHolder.loadedContent: Producer?
    get() = item
    set(value) { item = value }
private var PageCardHolder.loadedContent: Producer?
    get() = item
    set(value) { item = value }

/**
 * Each row's state and click target come from the shared view model. pageType is passed to the
 * text-sample holders and image rows, and it picks which stream gets the bind event.
 */
class DiyAdapter(
    private val viewModel: ZalbeTecViewModel, private val pageType: String
) : ListAdapter<TaskState, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * Example: a PairItem source gives 101 and a PageTypeHolder. Any source that is not a text,
     * content, pair or toggle item gives 100 and falls to the card holder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position).source
        return when (item) {
            is TextItem, is ContentItem -> 103
            is PairItem -> 101
            is ToggleItem -> 102
            else -> 100
        }
    }

    /**
     * RecyclerView binds through the payload overload below, so this two-argument form only
     * satisfies the base class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    /**
     * Each code inflates its own binding. Code 100, and any code not listed, falls to the else
     * branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            101 -> {
                val binding = ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Rows are a quarter of the parent's width tall. For example, a 1080 px wide list
                // gives 270 px rows, and a list not yet laid out (width 0) gives zero-height rows.
                binding.root.layoutParams.height = parent.width / 4
                PageTypeHolder(binding, pageType)
            }
            102 -> {
                val binding = ColorPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ItemViewHolder(binding)
            }
            103 -> {
                val binding = ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.layoutParams.height = parent.width / 4
                PageViewHolder(binding, pageType)
            }
            else -> {
                val binding = ProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.layoutParams.height = parent.width / 4
                PageCardHolder(binding, pageType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val task = getItem(position)
        val item = task.source
        val state = task.state
        // Only the first row, and only when it wraps a ContentItem, gets high loading priority.
        val highlight = position == 0 && item is ContentItem

        // A holder gets bound only when its source has the type its branch expects. Any other
        // pairing leaves the row as it was.
        if (holder is PageViewHolder && item is Producer) {
            holder.state = state
            val binding = holder.binding
            if (PayloadUtils.shouldBindState(payloads)) {
                // The badge shows only in SELECTED and the mask only in LOADING, so DEFAULT hides
                // both.
                binding.selectedView.visibility = if (holder.state == LoadState.SELECTED) View.VISIBLE else View.GONE
                binding.loadingMask.visibility = if (holder.state == LoadState.LOADING) View.VISIBLE else View.GONE
                val progress = binding.progressView
                if (holder.state == LoadState.LOADING) {
                    progress.startLoading()
                } else {
                    progress.stopLoading()
                }
                val image = binding.image
                if (holder.state == LoadState.LOADING) {
                    // During loading the image gets the placeholder color as its background. This
                    // is cleared again in any other state.
                    image.setBackgroundColor(ResourcesCompat.getColor(image.resources, R.color.image_color, null))
                } else {
                    image.background = null
                }
            }
            if (PayloadUtils.shouldBindContent(payloads)) {
                // The content counts as loaded again only once the image request reports back
                holder.loadedContent = null
                // The click handler is replaced on every content bind, so a recycled row never
                // dispatches its previous item.
                ViewUtils.setOnClick(holder.itemView, EventDispatchTask(viewModel, item, 0))
                (Glide.with(binding.image) as GlideRequestManager).load(item.imageModel())
                    .priority(if (highlight) Priority.HIGH else Priority.NORMAL)
                    .transform(CenterCrop())
                    .placeholder(R.color.image_color)
                    .listener(ImageLoadListener(8, viewModel, holder, item))
                    .into(binding.image)
            }
            // This is checked on every bind, including state-only ones. A row that is LOADING or
            // SELECTED, or whose image has not reported back for this item, stays unclickable.
            holder.itemView.isClickable = holder.state == LoadState.DEFAULT && item == holder.loadedContent
        } else if (holder is PageCardHolder && item is Producer) {
            holder.state = state
            val binding = holder.binding
            if (PayloadUtils.shouldBindState(payloads)) {
                binding.selectedView.visibility = if (holder.state == LoadState.SELECTED) View.VISIBLE else View.GONE
                binding.loadingMask.visibility = if (holder.state == LoadState.LOADING) View.VISIBLE else View.GONE
                val progress = binding.progressView
                if (holder.state == LoadState.LOADING) {
                    progress.startLoading()
                } else {
                    progress.stopLoading()
                }
            }
            if (PayloadUtils.shouldBindContent(payloads)) {
                // The loaded item is cleared before the new request, as in the image-row branch.
                holder.loadedContent = null
                ViewUtils.setOnClick(holder.itemView, EventDispatchTask(viewModel, item, 1))
                (Glide.with(binding.image) as GlideRequestManager).load(item.imageModel())
                    .transform(CenterCrop())
                    .placeholder(R.color.image_color)
                    .listener(ImageLoadListener(9, viewModel, holder, item))
                    .into(binding.image)
            }
            // Uses the same click rule as the image rows: DEFAULT state and a loaded item equal to
            // the bound one.
            holder.itemView.isClickable = holder.state == LoadState.DEFAULT && item == holder.loadedContent
        } else if (holder is PageTypeHolder && item is PairItem) {
            val binding = holder.binding
            if (PayloadUtils.shouldBindState(payloads)) {
                val selected = state == LoadState.SELECTED
                binding.selectedView.visibility = if (selected) View.VISIBLE else View.GONE
                // A selected text sample can't be clicked again until it is deselected.
                holder.itemView.isClickable = !selected
            }
            if (PayloadUtils.shouldBindContent(payloads)) {
                val textView = binding.textView
                textView.visibility = View.VISIBLE
                // Color and font come from the pair item, so every sample shows its own style on
                // the shared layout.
                textView.setTextColor(StyleUtils.parseColor(item.color))
                textView.typeface = ResourcesCompat.getFont(textView.context, StyleUtils.fontRes(item.font))
                // Restore the base size before fitting the text to the last known bounds
                val size = textView.baseTextSize
                // The size is reset first, so fitting starts from the base size instead of a size
                // shrunk for earlier text.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                textView.originalText = textView.text
                textView.currentTextSize = size
                val width = textView.lastWidth
                // Fitting runs only when both saved bounds are nonzero, so a view that has not
                // been measured keeps the base size.
                if (width != 0) {
                    val height = textView.lastHeight
                    if (height != 0) {
                        textView.fitText(width, height)
                    }
                }
                ViewUtils.setOnClick(holder.itemView, ClickListener(4, viewModel, item))
                // Repeats the state rule because a content-only bind may arrive without a state
                // payload.
                holder.itemView.isClickable = state != LoadState.SELECTED
                // getOrPut creates one EventLiveData per page type, so the fragment observing this
                // key receives the event.
                viewModel.pageItems.getOrPut(holder.pageType) { EventLiveData() }.setValueFromMain(Unit)
            }
        } else if (holder is ItemViewHolder && item is ToggleItem) {
            val binding = holder.binding
            if (PayloadUtils.shouldBindState(payloads)) {
                val selected = state == LoadState.SELECTED
                // Selection is drawn by the swatch itself through its outer-selected flag rather
                // than by a badge.
                binding.colorView.setOuterSelected(selected)
                binding.colorView.isClickable = !selected
            }
            if (PayloadUtils.shouldBindContent(payloads)) {
                val colorView = binding.colorView
                val color = StyleUtils.parseColor(item.color)
                colorView.color = color
                colorView.drawColor = color
                colorView.updatePaint()
                colorView.invalidate()
                ViewUtils.setOnClick(binding.colorView, ClickListener(3, viewModel, item))
                // The click target here is the swatch view, not the row, so clickability is set on
                // the swatch.
                binding.colorView.isClickable = state != LoadState.SELECTED
            }
        }
    }
}

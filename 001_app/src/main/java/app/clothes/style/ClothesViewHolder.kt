/*
 * Binds one clothes style cell from a ClothesStyleItem and a set of unit ids. On every call bind
 * stores both, sets the status icon and attaches the click action. It then uses the payloads to
 * refresh the state (border, lock, price, check, download ring) and/or the content (the preview
 * image, loaded with Glide). bindListener and updateBorder read the stored fields, so they do
 * nothing before the first bind. The private declarations at the end give the cell content a
 * shared map of local previews, loaded once from assets.
 */
package app.clothes.style

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.avatar.mapping.StringUtils
import app.avatar.render.AvatarUtils
import app.avatar.util.AbTestFlags
import app.coin.price.CoinViewModel
import app.coin.price.PriceUtils
import app.feature.ui.ClothesLockState
import app.image.DrawableUtils
import app.sticker.source.ClothesPreviewSource
import app.ui.util.ViewUtils
import app.utils.TextFilterUtils as PayloadUtils
import app.ui.recyclerfx.ClothesStyleListener
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.RingProgressBar
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

/**
 * Each helper passes a new mutable copy of the payload list, not the adapter's own list.
 */
private fun PayloadUtils.containsStatePayload(payloads: List<*>) = containsStatePayload(payloads.toMutableList())
private fun PayloadUtils.containsContentPayload(payloads: List<*>) = containsContentPayload(payloads.toMutableList())

class ClothesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    // bind
    var styleData: ClothesStyleItem? = null
    // Compared with the unit being loaded when content is bound. Equality plus membership in
    // successSet picks the dummy placeholder.
    var currentUnit: ClothesUIUnitInfo? = null
    // bind
    private var successSet: Set<String>? = null


    private val label: TextView = itemView.findViewById(R.id.price_text_2)
    private val icon: ImageView = itemView.findViewById(R.id.clothes_icon)
    private val badge: ImageView = itemView.findViewById(R.id.clothes_badge)
    /** The preview image (a failed load shows the VIP clothes picture in it). */
    val badgeView: ImageView get() = badge
    private val progressBar: RingProgressBar = itemView.findViewById(R.id.progressBar)
    private val statusIcon: ImageView = itemView.findViewById(R.id.image_three)
    private val overlay: View = itemView.findViewById(R.id.arrow_image)
    private val lockedOverlay: View = itemView.findViewById(R.id.image_extra)
    private val check: ImageView = itemView.findViewById(R.id.image_end)
    private val imgLock: ImageView = itemView.findViewById(R.id.image_start)
    private val price: TextView = itemView.findViewById(R.id.subtitle_three)

    fun bind(clothesStyleUIData: ClothesStyleItem, successSet: Set<String>, payloads: List<Any>, listener: ClothesStyleListener) {
        this.styleData = clothesStyleUIData
        this.successSet = successSet
        val unitInfo = clothesStyleUIData.content.unitInfo
        val state = clothesStyleUIData.state

        statusIcon.apply {
            // Gift or reward wins over a video lock. Each fixed-image branch clears Glide first,
            // so a load still pending from an earlier bind of this recycled view cannot overwrite
            // the image later.
            if (state.isGift || state.isReward) {
                Glide.with(this).clear(this)
                setImageResource(R.drawable.ic_feature_tag)
            } else if (state.priceType == ClothesLockState.VIDEO_LOCKED) {
                Glide.with(this).clear(this)
                setImageResource(R.drawable.ic_feature_video)
            } else {
                // An empty specialIcon gives a null URL, and the view is cleared. Otherwise the
                // name becomes base + /res/pato/specialicon/<name>.png, with the base read from a
                // system property or its fallback.
                val iconUrl = if (TextUtils.isEmpty(unitInfo.specialIcon)) {
                    null
                } else {
                    System.getProperty("selvolix.cdn.url", "http://cdn.example") + "/res/pato/specialicon/" + unitInfo.specialIcon + ".png"
                }
                if (TextUtils.isEmpty(iconUrl)) {
                    Glide.with(this).clear(this)
                    setImageDrawable(null)
                } else {
                    Glide.with(this).load(iconUrl).into(this)
                }
            }
        }
        // Runs on every bind, after styleData and successSet are stored, because bindListener
        // returns early without them.
        bindListener(listener)
        if (PayloadUtils.containsStatePayload(payloads)) {
            updateBorder()

            run {
                val localStyleData = styleData ?: return@run
                val state = localStyleData.state

                // VIP-only items get the alternate check image unless the shared CoinViewModel
                // reports VIP as active.
                if (state.priceInfo.isVipOnly && !CoinViewModel.getInstance().isVipActive()) {
                    check.setImageResource(R.drawable.decoration_style_adapter_free_img)
                } else {
                    check.setImageResource(R.drawable.free_img)
                }
                // branches follow the declaration order of the lock state
                when {
                    // Initial loading is tested first, so it hides the check, lock and price
                    // whatever the price type.
                    state.isInitLoading -> {
                        overlay.visibility = View.VISIBLE
                        lockedOverlay.visibility = View.GONE
                        check.visibility = View.GONE
                        imgLock.visibility = View.GONE
                        price.visibility = View.GONE
                    }

                    // Branches test the enum ordinal, so reordering ClothesLockState changes which
                    // branch a state takes. Each branch sets all five views. An ordinal above 5
                    // matches no branch and leaves the views as they were.
                    state.priceType.ordinal == 0 ||
                            state.priceType.ordinal == 3 -> {
                        val unitID = localStyleData.content.unitInfo.unitID
                        // Ids equal to -1 or matching 000 show no check. For example, id 42 with
                        // ordinal 0 shows only the check.
                        if (!TextUtils.equals(unitID, "-1") && !StringUtils.matches(unitID, "000")) {
                            overlay.visibility = View.GONE
                            lockedOverlay.visibility = View.GONE
                            check.visibility = View.VISIBLE
                            imgLock.visibility = View.GONE
                            price.visibility = View.GONE
                        } else {
                            overlay.visibility = View.GONE
                            lockedOverlay.visibility = View.GONE
                            check.visibility = View.GONE
                            imgLock.visibility = View.GONE
                            price.visibility = View.GONE
                        }
                    }

                    state.priceType.ordinal == 1 -> {
                        overlay.visibility = View.GONE
                        lockedOverlay.visibility = View.GONE
                        check.visibility = View.GONE
                        imgLock.visibility = View.VISIBLE
                        price.visibility = View.VISIBLE
                        // bindPrice gets priceInfo, the price text, the lock view and two
                        // drawables to choose from.
                        PriceUtils.bindPrice(state.priceInfo, price, imgLock, R.drawable.decoration_style_adapter_bind_price_img, R.drawable.bind_price_img)
                    }

                    state.priceType.ordinal == 2 -> {
                        overlay.visibility = View.GONE
                        lockedOverlay.visibility = View.VISIBLE
                        check.visibility = View.GONE
                        imgLock.visibility = View.GONE
                        price.visibility = View.GONE
                    }

                    state.priceType.ordinal == 4 -> {
                        overlay.visibility = View.GONE
                        lockedOverlay.visibility = View.GONE
                        check.visibility = View.VISIBLE
                        imgLock.visibility = View.GONE
                        price.visibility = View.GONE
                    }


                    state.priceType.ordinal == 5 -> {
                        overlay.visibility = View.GONE
                        lockedOverlay.visibility = View.GONE
                        check.visibility = View.VISIBLE
                        imgLock.visibility = View.GONE
                        price.visibility = View.GONE
                    }
                }
            }

            run {
                val localStyleData = styleData ?: return@run
                // The ring shows downloadProgress only while downloading and is hidden otherwise,
                // so a reused cell drops an old bar.
                if (localStyleData.state.isDownloading) {
                    progressBar.visibility = View.VISIBLE
                    progressBar.setProgress(localStyleData.state.downloadProgress)
                } else {
                    progressBar.visibility = View.GONE
                }
            }
        }

        if (PayloadUtils.containsContentPayload(payloads)) {
            // These returns would leave the whole of bind, but both fields were set at the top, so
            // they do not fire here.
            val localStyleData = styleData ?: return
            val successSet = this.successSet ?: return
            val unitInfo = localStyleData.content.unitInfo
            val lastStyle = unitInfo == currentUnit
            val isSuccess = successSet.contains(unitInfo.unitID)
            // For example, a unit in successSet that equals currentUnit starts from the dummy
            // drawable built from badge. Any other unit starts from the container image.
            val placeholder: Drawable? = if (isSuccess && lastStyle) {
                DrawableUtils.dummyDrawable(badge)
            } else {
                ResourcesCompat.getDrawable(icon.resources, R.drawable.container_img, null)
            }

            // A local preview is used only when the A/B flag is on and the shared preview map has
            // an entry for this unit id; otherwise the clothes URL is loaded. A missing name
            // becomes "0".
            val model: Any = if (AbTestFlags.isEnabled() &&
                localStyleData.content.assetInfo.localPaths[unitInfo.unitID] != null
            ) {
                val unitName = localStyleData.content.name ?: "0"
                // groupInfo is the content's assetInfo, and isLocal is its isBoy value.
                val isLocal = localStyleData.content.groupInfo.isLocal
                ClothesPreviewSource(
                    unitInfo,
                    unitName,
                    isLocal
                )
            } else {
                AvatarUtils.getClothesUrl(unitInfo)
            }
            // Glide calls this listener when the load succeeds or fails. It gets the holder, the
            // id set, the unit, the click listener and the item.
            Glide.with(badge)
                .load(model)
                .placeholder(placeholder)
                .listener(
                    ImageLoadListener(
                        this,
                        successSet,
                        unitInfo,
                        listener,
                        localStyleData
                    )
                )
                .into(badge)
        }
    }

    // Always attaches SelectItemAction with DEFAULT_TYPE 0. The cell takes taps only when its unit
    // id is in successSet.
    fun bindListener(listener: ClothesStyleListener) {
        val localStyleData = styleData ?: return
        val successSet = successSet ?: return
        val unitInfo = localStyleData.content.unitInfo
        val isSuccess = successSet.contains(unitInfo.unitID)

        ViewUtils.setOnClick(itemView, SelectItemAction(listener, localStyleData, DEFAULT_TYPE))
        itemView.isClickable = isSuccess
    }

    // A selected cell whose id is in successSet gets a rounded border, in the VIP color or the
    // default one, plus a matching icon background. All other cells have both backgrounds removed,
    // so a recycled cell loses an earlier border.
    fun updateBorder() {
        val item = styleData ?: return
        val successSet = successSet ?: return
        val unitInfo = item.content.unitInfo
        val isSuccess = successSet.contains(unitInfo.unitID)
        val isSelected = item.state.isSelected
        if (isSuccess && isSelected) {
            if (item.state.priceType == ClothesLockState.VIP) {
                val color = ResourcesCompat.getColor(icon.resources, R.color.color_700ffe, null)
                itemView.background = buildBorder(icon, color)
                icon.setBackgroundResource(R.drawable.txt_bg_zima_color)
            } else {
                val color = ResourcesCompat.getColor(icon.resources, R.color.color1, null)
                itemView.background = buildBorder(icon, color)
                icon.setBackgroundResource(R.drawable.txt_bg_mint)
            }
        } else {
            icon.background = null
            itemView.background = null
        }
        // The badge dims to 0.35 only for a selected, listed unit whose id is -1 or matches 000.
        // For example, a selected id 42 stays at 1.
        badge.alpha = if (isSuccess && isSelected && (
                    TextUtils.equals(unitInfo.unitID, "-1") ||
                    StringUtils.matches(unitInfo.unitID, "000"))
        ) {
            0.35f
        } else {
            1f
        }
    }

    // Rounded background whose fill and stroke share the given color.
    private fun buildBorder(view: View, color: Int): GradientDrawable {
        // Dimensions are read by resource id and truncated to whole pixels. For example, 10.6
        // becomes 10, then 10.0 again for the radius.
        val cornerRadius = view.resources.getDimension(2131165868).toInt()
        val strokeWidth = view.resources.getDimension(2131165870).toInt()
        val drawable = GradientDrawable()
        drawable.setCornerRadius(cornerRadius.toFloat())
        drawable.setColor(color)
        drawable.setStroke(strokeWidth, color)
        return drawable
    }

    companion object {
        internal const val DEFAULT_TYPE = 0

        /**
         * Inflated with attachToRoot false because RecyclerView adds the item view to the parent
         * itself.
         */
        fun create(parent: android.view.ViewGroup): ClothesViewHolder = ClothesViewHolder(
            android.view.LayoutInflater.from(parent.context).inflate(R.layout.holder_clothes_style, parent, false))
    }
}

/**
 * The clothes that have a local preview layout (assets yato/clothes_preview.yaml, read once), by
 * id; a cell with an entry renders its preview locally instead of loading the clothes URL.
 */
private object LocalPreviews {
    /**
     * Read on first access, once for the process. A null load falls back to an empty map, so every
     * lookup misses and the URL is loaded.
     */
    val paths: Map<*, *> by lazy {
        app.push.YamlLoader.loadMap(app.utils.TextFilterUtils.application, "yato/clothes_preview.yaml", true) ?: emptyMap<Any, Any>()
    }
}

/**
 * Every selection state returns this same shared map, whatever its own data.
 */
private val app.clothes2.ClothesSelectionState.localPaths: Map<*, *> get() = LocalPreviews.paths

/** The avatar selection the cell belongs to; its gender picks the preview body. */
private val ClothesStyleContent.groupInfo: app.clothes2.ClothesSelectionState get() = assetInfo
/**
 * isLocal here simply reads isBoy.
 */
private val app.clothes2.ClothesSelectionState.isLocal: Boolean get() = isBoy

/*
 * Draws one cart icon for a ClothesItem into an ImageView, with kind choosing the source: a
 * clothes unit's catalog icon, a background or decoration preview from the decoration config, or a
 * render of the edited avatar wearing a feature unit. OutfitPicker.loadItemImage builds the loader
 * and either runs it at once or hands it to a load callback when the OutfitPicker catalogs it
 * reads are still null. Each Glide request carries an ImageLoadListener made by AdConfig, so the
 * caller's callback is tied to the image load. When no matching unit or item is found, no request
 * is made.
 */
package app.avatar8

import mobi.elmerio.selvolix.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import app.avatar.render.AvatarUtils
import app.avatar4.ScreenUtils
import app.clothes2.ClothesSelectionState
import app.core.AppHelpers
import app.decoration3.DecorationItem
import app.selrodex.GlideRequestBuilder
import app.selrodex.GlideRequestManager
import app.util6.Analytics2
import app.imagecache.CachePolicy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.clothes.ClothesItem
import app.privario.EditorViewHolder
import com.bumptech.glide.Glide
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

// kind: 0 = clothes icon, 1 = decoration icon, anything else = feature icon
class ClothesIconLoader(
    val sourceItem: ClothesItem,
    val imageView: ImageView,
    val callback: (() -> Unit)?,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The lookup goes category by type, then unit by id. A null catalog, a missing
                // category or a missing unit leaves unit null, so the block below is skipped and
                // the callback is never attached to a request.
                val id = sourceItem.idString
                val type = sourceItem.type
                var unit: ClothesUIUnitInfo? = null
                OutfitPicker.clothesCatalog?.findCategory(type)?.let { cat ->
                    unit = cat.findUnit(id)
                }
                unit?.let {
                    // Kind 0 loads a drawable from the unit's icon URL. AdConfig returns a
                    // listener typed for Any, hence the cast to a Drawable listener.
                    Glide.with(imageView)
                        .load(AvatarUtils.getClothesIconUrl(it))
                        .listener(AdConfig(callback, 0) as com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>)
                        .into(imageView)
                }
            }

            1 -> {
                // The id must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException before any lookup; the feature branch parses the same way.
                val decoId = Integer.parseInt(sourceItem.idString)
                val type = sourceItem.type
                var item: DecorationItem? = null
                // Only the "selvolixBackground" and "selvolixDecoration" types are searched; any
                // other type leaves item null and nothing is loaded.
                OutfitPicker.suitCatalog?.let { suit ->
                    when (type) {
                        "selvolixBackground" -> {
                            // Linear scan: the first background whose id equals decoId is wrapped
                            // with its icon and raw price, and break stops at that match.
                            for (bg in suit.backgrounds) {
                                if (decoId.toInt() == bg.id) {
                                    item = DecorationItem("selvolixBackground", bg.id, bg.icon, bg.rawPriceInfo)
                                    break
                                }
                            }
                        }
                        "selvolixDecoration" -> {
                            for (deco in suit.decorations) {
                                if (decoId.toInt() == deco.id) {
                                    item = DecorationItem("selvolixDecoration", deco.id, deco.icon, deco.rawPriceInfo)
                                    break
                                }
                            }
                        }
                    }
                }
                item?.let {
                    // The preview URL is built from the decoration's id and icon name. The bitmap
                    // is downsampled, center-cropped and rounded to 14dp corners, and ICON_MODE
                    // leaves disk caching to Glide.
                    val iconUrl = AppHelpers.buildPreviewIconUrl(it.id, it.icon)
                    ((Glide.with(imageView) as GlideRequestManager)
                        .asBitmapRequest()
                        .load(iconUrl) as GlideRequestBuilder<*>)
                        .withDownsample(CachePolicy.ICON_MODE)
                        .applyRequestOptions(
                            RequestOptions()
                                .transforms(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(14)))
                        )
                        .withRequestListener(AdConfig(callback, 1))
                        .into(imageView)
                }
            }

            else -> {
                // currentAvatar is shared OutfitPicker state. The first feature icon seeds it from
                // the editor's current avatar info, and later icons and resolveOutfit reuse that
                // selection.
                if (OutfitPicker.currentAvatar == null) {
                    OutfitPicker.currentAvatar = EditorViewHolder.getInstance().getSelectionState()
                }
                // If the editor has no selection either, an empty ClothesSelectionState is used
                // for this call only and is not stored.
                val current = OutfitPicker.currentAvatar ?: ClothesSelectionState()
                // The feature group for the item's type and its cell for the parsed id are passed
                // in; with no featureRepository or no such group, both are null.
                val avatarCopy = EditorViewHolder(current, OutfitPicker.avatarSource, OutfitPicker.getFeature(sourceItem.type), OutfitPicker.getFeature(sourceItem.type)?.findItem(Integer.parseInt(sourceItem.idString)))
                // A null edited avatar skips both the image load and the tinted background.
                val face = avatarCopy.getEditedAvatarInfo()
                face?.let {
                    // The render source depends on the current avatar, so it bypasses the memory
                    // cache, and FEATURE_MODE turns disk caching off.
                    val iconPath = Analytics2.buildFeatureIcon(it, sourceItem.type, Integer.parseInt(sourceItem.idString))
                    ((Glide.with(imageView) as GlideRequestManager)
                        .asBitmapRequest()
                        .skipMemoryCache()
                        .withDownsample(CachePolicy.FEATURE_MODE)
                        .load(iconPath) as GlideRequestBuilder<*>)
                        .withRequestListener(AdConfig(callback, 2))
                        .into(imageView)
                    // The edited avatar info is fetched a second time for the face color lookup.
                    val bg = avatarCopy.getEditedAvatarInfo()
                    val faceHex = AvatarUtils.getFaceName(bg, OutfitPicker.featureRepository)
                    // Color.parseColor throws IllegalArgumentException unless the face name is a
                    // #RRGGBB or #AARRGGBB string or a known color name.
                    val color = Color.parseColor(faceHex)
                    val radius = imageView.resources.getDimension(R.dimen.common_corner_radius_big_common).toInt()
                    val stroke = imageView.resources.getDimension(R.dimen.common_space_1dp).toInt()
                    // Fill and 1dp stroke share one color, so the stroke only widens the rounded
                    // tile behind the icon.
                    val drawable = GradientDrawable()
                    drawable.cornerRadius = radius.toFloat()
                    drawable.setColor(color)
                    drawable.setStroke(stroke, color)
                    imageView.setBackground(drawable)
                }
            }
        }
    }
}

/** Runs the icon's callback once the picture is ready (ImageLoadListener; kind 0 a drawable, else a bitmap). */
@Suppress("FunctionName")
private fun AdConfig(callback: (() -> Unit)?, kind: Int): com.bumptech.glide.request.RequestListener<Any> =
    ImageLoadListener(callback ?: {}, kind)

/** Disk caching of the cart icons: catalog icons as Glide decides, edited feature renders not at all. */
private val CachePolicy.ICON_MODE get() = com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC
private val CachePolicy.FEATURE_MODE get() = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE


/**
 * Supplies the selection that seeds OutfitPicker.currentAvatar for feature icons.
 */
private fun EditorViewHolder.getSelectionState() = getCurrentAvatarInfo()

/**
 * The cell of a feature group by unit id, passed to the editor holder as the item being tried on.
 */
private fun app.feature.FeatureGroup.findItem(id: Int) = getCell(id)

/** The edited avatar's preview of one feature unit (Analytics2's unit preview source). */
private fun Analytics2.Companion.buildFeatureIcon(avatar: ClothesSelectionState, unitType: String, unitId: Int) =
    buildPreviewSource(avatar, unitType, unitId)

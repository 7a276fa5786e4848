/*
 * Renders each feature cell as a thumbnail of the avatar dressed from a template for that cell's
 * unit type and style, and keeps at most one cell selected. A full bind builds the state with
 * buildAvatarWithTemplate, turns it into an image source and loads it with Glide. A click runs
 * ItemClickLambda branch 0, which changes selectedPosition, calls updateCheckedState and rebinds
 * the old row with payloadTag, so that row only repaints its tick. avatarTemplateInfo must be set
 * before any full bind, featureUIItemInfo before a template is applied, and itemCheckedListener
 * before a selection.
 */
package app.dailybonus

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.clothes2.ClothesSelectionState
import app.clothes2.GradientClothesItem
import app.clothes2.UnitSelection
import app.selrodex.GlideRequestManager
import app.feature.FeatureCellInfo
import app.feature.FeatureGroup
import glidelisteners.ThumbnailLoadListener
import app.util6.Analytics2
import mobi.elmerio.selvolix.R
import pager.PagerStateListener
import snapshot.ViewSnapshotUtils
import app.avatar2.AvatarFormat
import app.ui.util.setThrottledClickListener as setOneTapClickListener

class AvatarItemAdapter : GiftListAdapter(R.layout.dailygift_item) {
  lateinit var featureUIItemInfo: FeatureGroup

  fun setFeatureUiInfo(group: FeatureGroup) {
    featureUIItemInfo = group
  }
  lateinit var avatarTemplateInfo: AvatarFormat
  var thumbnailView: AppCompatImageView? = null
  var checkIconView: AppCompatImageView? = null
  var itemContainer: ConstraintLayout? = null
  val payloadTag = "payloads"
  var avatarState = ClothesSelectionState()
  var previewState = ClothesSelectionState()
  /** The avatar the items are drawn on; the dialog's callbacks set it under this name. */
  var reqClothesState: ClothesSelectionState
    get() = avatarState
    set(value) {
      avatarState = value
    }
  /**
   * -1 means no cell is selected; ItemClickLambda sets it to the clicked position, or back to -1
   * when the selected cell is clicked again.
   */
  var selectedPosition: Int = -1
  /**
   * When it is 1 or more, rows at that position or later are drawn from previewState; at 0 or -1
   * every row uses avatarState.
   */
  var previousPosition: Int = -1

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    super.onBindViewHolder(holder, position, payloads)
    val _holder = holder as ItemViewHolder
    var featureItem = items[position] as FeatureCellInfo
    // Cells without a unit type get only the base bind: no views are looked up, no image is loaded
    // and no click listener is set.
    if(featureItem.unitType == null) {
      return
    }
    // Kept in adapter fields rather than locals so updateCheckedState, also called from
    // ItemClickLambda, paints the views of the row bound last.
    thumbnailView = _holder.containerView.findViewById<AppCompatImageView?>(R.id.thumbnail_iv)
    checkIconView = _holder.containerView.findViewById<AppCompatImageView>(R.id.check_iv)
    itemContainer = _holder.containerView.findViewById<ConstraintLayout>(R.id.container)
    if(payloads.isEmpty()) {
      val _progressBar = _holder.containerView.findViewById<AppCompatImageView>(R.id.progress_bar)
      _progressBar.setVisibility(View.VISIBLE)
      val _hybridAvatarNew = buildAvatarWithTemplate(avatarState, items[position] as FeatureCellInfo)

      // Example: previousPosition 2 makes rows 2 and later use previewState and rows 0 and 1 the
      // state built above; previousPosition -1 never uses previewState.
      val _imageSource = Analytics2.createImageSource(
          if (previousPosition in 1..position) buildAvatarWithTemplate(previewState, items[position] as FeatureCellInfo) else _hybridAvatarNew,
          (items[position] as FeatureCellInfo).unitType, (items[position] as FeatureCellInfo).unitId)
      val _drawablePlaceHolder = thumbnailView?.resources?.getDrawable(R.drawable.ic_cal_empty)
      val _thumbnailView = thumbnailView
      if (_thumbnailView != null) {
        (com.bumptech.glide.Glide.with(_thumbnailView) as GlideRequestManager).y(_imageSource)
            .d0(_drawablePlaceHolder)
            .U(ThumbnailLoadListener(this, 4))
            .L(_thumbnailView)
      }
      // The selected row is painted directly so a full rebind does not call itemCheckedListener;
      // only unselected rows go through updateCheckedState.
      if (position == selectedPosition) {
        checkIconView?.setImageResource(R.drawable.ic_cal_chosen)
        itemContainer?.setBackgroundResource(R.drawable.daily_gift_add_selected_bg)
      } else {
        updateCheckedState(false)
      }
    } else {
      // Partial bind: the selected row goes through updateCheckedState(true), which also sends its
      // thumbnail snapshot to itemCheckedListener.
      updateCheckedState(position == selectedPosition)
    }

    holder.itemView.setOneTapClickListener(ItemClickLambda(this, position, _holder))
  }

  /**
   * The key is gender prefix, unit type and optional style: hasChanges false, unit type hair and
   * style long give girl_hair_long, and with no style girl_hair. With no template for the key the
   * avatar itself is returned, not a copy.
   */
  fun buildAvatarWithTemplate(avatar: ClothesSelectionState, featureInfo: FeatureCellInfo): ClothesSelectionState{
    val gender = if(avatar.hasChanges) "boy_" else "girl_"
    val unitType = featureInfo.unitType
    val styleName = featureInfo.styleName
    var key = gender + unitType
    if(!TextUtils.isEmpty(styleName)) {
      key += ("_" + styleName)
    }
    val hybrid = avatarTemplateInfo.templates.get(key) ?: return avatar
    // Works on a copy so the caller's state, often avatarState shared by every row, stays
    // unchanged.
    val clonedState = ClothesSelectionState.copyOf(avatar)
    // Add every unit of the template that the avatar does not have yet
    hybrid.units.forEach {
      val type = it.unitType
      if(!clonedState.unitMap!!.keys.contains(type)) {
        val unit = clonedState.unitMap!!.get(type)
        val newUnit = if(unit == null) null else if(unit is GradientClothesItem){
          GradientClothesItem.copyFrom(unit)
        } else {
          UnitSelection().also {
            it.unitType = unit.unitType
            it.styleId = unit.styleId
            it.colorId = unit.colorId
            it.variantId = unit.variantId
            it.isLocked = unit.isLocked
          }
        }
        // A template unit type missing from the copy gets a default selection of that type with
        // styleId -1 and colorId 1; types already present keep the avatar's choice.
        clonedState.unitMap!![type] = (newUnit ?: UnitSelection().also {
          it.unitType = type
          it.styleId = -1
          it.colorId = 1
        })
      }
    }
    clonedState.findAffectedUnits(featureUIItemInfo, featureInfo, included = false)
    return clonedState
  }

  /**
   * When selected is true, selectedPosition must be a valid index, since that item goes to the
   * listener; width and height fall back to 0 without a thumbnail view.
   */
  fun updateCheckedState(selected: Boolean) {
    if(selected) {
      checkIconView?.setImageResource(R.drawable.ic_cal_chosen)
      itemContainer?.setBackgroundResource(R.drawable.daily_gift_add_selected_bg)
      val _thumbnailBmp = ViewSnapshotUtils.captureViewDrawable(thumbnailView)
      val loc = IntArray(2)
      thumbnailView?.getLocationInWindow(loc)
      var _featureItem = items[selectedPosition] as FeatureCellInfo
      itemCheckedListener.onItemSelectedAnimated(_thumbnailBmp, _featureItem, thumbnailView?.width ?: 0, thumbnailView?.height ?: 0)
    } else {
      checkIconView?.setImageResource(R.drawable.ic_img_empty)
      itemContainer?.setBackgroundColor(Color.parseColor("#f5f5f5"))
    }
  }

  /**
   * Copies the given unit's colour id and gradient colour from the avatar to the preview, so
   * preview thumbnails keep the avatar's colour; does nothing unless both maps exist.
   */
  fun syncHairColor(currentUnit: String) {
    if (avatarState.unitMap != null && previewState.unitMap != null){
      val previewStyle = previewState.unitMap!![currentUnit] as? GradientClothesItem ?: return
      // Returns without change when the avatar's or the preview's unit is missing or not a
      // gradient item.
      val avatarStyle = avatarState.unitMap!![currentUnit] as? GradientClothesItem ?: return
      previewStyle.colorId = avatarStyle.colorId
      previewStyle.gradientColor = avatarStyle.gradientColor
    }
  }

  /**
   * loadStateListener throws until this is set.
   */
  var colorSelector: PagerStateListener? = null
  /** The load-state listener the dialog sets before items load (see ClothesLoadTask). */
  val loadStateListener: PagerStateListener get() = colorSelector!!
  lateinit var itemCheckedListener: ClothesSelectListener
}

// The row's avatar picture, the cell's id and style part, and the Glide calls under their shrunk names.
private fun Analytics2.Companion.createImageSource(state: ClothesSelectionState, unitType: String, unitId: Int) =
    buildPreviewSource(state, unitType, unitId)
private val FeatureCellInfo.unitId get() = id
private val FeatureCellInfo.styleName get() = subName
private fun GlideRequestManager.y(model: Any?) = loadAny(model)
private fun app.selrodex.GlideRequestBuilder<*>.d0(drawable: android.graphics.drawable.Drawable?) = placeholder(drawable)
private fun app.selrodex.GlideRequestBuilder<*>.U(requestListener: com.bumptech.glide.request.RequestListener<*>) = listener(requestListener)
private fun app.selrodex.GlideRequestBuilder<*>.L(view: android.widget.ImageView) = into(view)
private var UnitSelection.isLocked
    get() = locked
    set(value) { locked = value }

// The template fill adds no missing units (findAffectedUnits' addMissing).
private fun ClothesSelectionState.findAffectedUnits(feature: FeatureGroup, cell: FeatureCellInfo, included: Boolean) =
    findAffectedUnits(feature, cell, addMissing = included)

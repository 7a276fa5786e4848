/*
 * Shows one level node on the game map: a numbered label, a tier icon picked by level range, and
 * up to three side icons whose visibility, tilt and margins follow a state code from 0 to 3.
 * updateLevel is the only entry point: it stores the level, applies the state, and calls
 * adjustLeftIcon and adjustRightIcon to tilt iconCenter and iconEnd. It then sets the label and
 * the tier icon. Every change goes through binding.
 */
package mobi.elmerio.selvolix.game.map.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.IconGridBinding
import mobi.elmerio.selvolix.R
import app.avatar4.ScreenUtils

class MapLevelView : FrameLayout {
    var gameLevel = 0
        private set
    /**
     * The two- and three-argument constructors set this. With the one-argument constructor it
     * stays unset until assigned, and any access before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IconGridBinding

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
        super(context, attributeSet, defStyleAttr) {
        val inflater = LayoutInflater.from(getContext())
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_game_map_level, this, true)
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    // Does not inflate the layout: its caller (RenriMexMapActivity) inflates it and sets binding
    constructor(context: Context) : super(context)

    fun updateLevel(level: Int, state: Int, animate: Boolean) {
        // This is stored first, so even STATE_NONE records the level.
        gameLevel = level
        // The golden icon lasts only with STATE_NONE or a level outside 1..60; otherwise the tier
        // icon below replaces it, e.g. level 5 with STATE_ALL ends up bronze.
        if (animate) {
            binding.iconRight.setImageResource(R.drawable.icon_level_golden)
            binding.labelView.setText(level.toString())
        }
        when(state) {
            STATE_ALL -> {
                binding.iconCenter.visibility = View.VISIBLE
                binding.iconEnd.visibility = View.VISIBLE
                binding.iconLeft.visibility = View.VISIBLE
                adjustLeftIcon(-15, ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(16))
                adjustRightIcon(15, ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(16))
            }
            STATE_HALF -> {
                binding.iconCenter.visibility = View.VISIBLE
                binding.iconEnd.visibility = View.VISIBLE
                binding.iconLeft.visibility = View.INVISIBLE
                adjustLeftIcon(-8, ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(8))
                adjustRightIcon(8, ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(8))
            }
            STATE_ONLY_ONE -> {
                // No adjust calls here, so iconCenter and iconEnd keep the tilt and margins left
                // by the previous state.
                binding.iconCenter.visibility = View.INVISIBLE
                binding.iconEnd.visibility = View.INVISIBLE
                binding.iconLeft.visibility = View.VISIBLE
            }
            STATE_NONE -> {
                binding.iconCenter.visibility = View.INVISIBLE
                binding.iconEnd.visibility = View.INVISIBLE
                binding.iconLeft.visibility = View.INVISIBLE
                // Returning skips the label and the tier icon. A state outside 0..3 matches no
                // branch, leaves visibility unchanged and still reaches them.
                return
            }
        }
        binding.labelView.setText(level.toString())

        // Each tier spans twelve levels: 12 gives bronze, 13 gold, 48 platinum. Level 0 or above
        // 60 matches nothing and keeps the previous icon.
        when {
            level in 1..12 -> {
                binding.iconRight.setImageResource(R.drawable.icon_level_bronze);
            }
            level in 13..24 -> {
                binding.iconRight.setImageResource(R.drawable.icon_level_gold);
            }
            level in 25..36 -> {
                binding.iconRight.setImageResource(R.drawable.icon_level_silver);
            }
            level in 37..48 -> {
                binding.iconRight.setImageResource(R.drawable.icon_level_platinum);
            }
            level in 49..60 -> {
                binding.iconRight.setImageResource(R.drawable.icon_level_diamond);
            }
        }
    }

    /**
     * Callers pass pixels from ScreenUtils.dpToPx, and marginStartDp becomes iconCenter's end
     * margin. The cast requires iconCenter's parent to be a ConstraintLayout.
     */
    fun adjustLeftIcon(rotation: Int, marginBottomDp: Int, marginStartDp: Int) {
        binding.iconCenter.setRotation(rotation.toFloat())

        var leftLayoutParams: ConstraintLayout.LayoutParams = binding.iconCenter.layoutParams as ConstraintLayout.LayoutParams
        leftLayoutParams.marginEnd = marginStartDp
        leftLayoutParams.bottomMargin = marginBottomDp
        binding.iconCenter.layoutParams = leftLayoutParams
    }

    /**
     * Works like adjustLeftIcon but on iconEnd, with marginStartDp as its start margin.
     */
    fun adjustRightIcon(rotation: Int, marginBottomDp: Int, marginStartDp: Int) {
        binding.iconEnd.setRotation(rotation.toFloat())

        var rightLayoutParams: ConstraintLayout.LayoutParams = binding.iconEnd.layoutParams as ConstraintLayout.LayoutParams
        rightLayoutParams.marginStart = marginStartDp
        rightLayoutParams.bottomMargin = marginBottomDp
        binding.iconEnd.layoutParams = rightLayoutParams
    }

    companion object {
        private const val STATE_NONE = 0
        private const val STATE_ONLY_ONE = 1
        private const val STATE_HALF = 2
        private const val STATE_ALL = 3
    }
}

package app.core

import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.clothes.ui2.ClothesViewModel
import app.gallery2.GalleryFragment
import banner.AvatarOptionsViewModel
import com.google.android.material.internal.ScrimInsetsAccess
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.microsoft.appcenter.crashes.Crashes
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo
import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment

/* Members ItemActionListener's branches call under shrunk or other names. */

/** LiveData's shrunk setter. */
internal fun <T> MutableLiveData<T>.l(value: T) {
    this.value = value
}

/** The avatar options events of the banner fragment. */
internal val AvatarBannerFragment.viewModel: AvatarOptionsViewModel
    get() = ViewModelProvider(this)[AvatarOptionsViewModel::class.java]

/** The avatar options events of the gallery fragment. */
internal val GalleryFragment.bannerViewModel: AvatarOptionsViewModel
    get() = ViewModelProvider(this)[AvatarOptionsViewModel::class.java]

internal fun ClothesViewModel.selectClothes(info: ClothesUIUnitInfo) = selectUnit(info)

internal fun ClothesViewModel.groupShownState(groupType: String) = groupViewed(groupType)

/** ScrimInsetsFrameLayout's insets rect, insetForeground and onInsetsChanged. */
internal var ScrimInsetsFrameLayout.c: Rect
    get() = ScrimInsetsAccess.getInsets(this)
    set(value) = ScrimInsetsAccess.setInsets(this, value)

internal val ScrimInsetsFrameLayout.b: Drawable? get() = ScrimInsetsAccess.getInsetForeground(this)

internal fun ScrimInsetsFrameLayout.a(insets: WindowInsetsCompat) = ScrimInsetsAccess.onInsetsChanged(this, insets)

/** WindowInsetsCompat's shrunk system window getters. */
@Suppress("DEPRECATION")
internal fun WindowInsetsCompat.g() = systemWindowInsetLeft
@Suppress("DEPRECATION")
internal fun WindowInsetsCompat.i() = systemWindowInsetTop
@Suppress("DEPRECATION")
internal fun WindowInsetsCompat.h() = systemWindowInsetRight
@Suppress("DEPRECATION")
internal fun WindowInsetsCompat.f() = systemWindowInsetBottom
@Suppress("DEPRECATION")
internal fun WindowInsetsCompat.j() = hasSystemWindowInsets()
@Suppress("DEPRECATION")
internal fun WindowInsetsCompat.c() = consumeSystemWindowInsets()

/**
 * Crashes' private listener field (mCrashesListener); read reflectively, as no public getter
 * exists.
 */
internal val Crashes.m: Any?
    get() = Crashes::class.java.getDeclaredField("mCrashesListener").let { it.isAccessible = true; it.get(this) }

/** Binds the coin-style loading view's view model and redraws. */
internal fun app.databinding.ImageItemBaseBinding.setConfig(config: loadingstyle.LoadingConfig?) {
    viewModel = config
    invalidateAll()
}

/** The animated image of the coin-style loading view (the bound image without an id). */
internal val app.databinding.ImageItemBaseBinding.loadingImage: android.widget.ImageView? get() = lock

/**
 * A clothes cell (ClothesStyleItem) under the names kinds 6 (the clothes page) and 11 (the cart)
 * read: its group and unit, whether it is picked (worn on the page, ticked in the cart) and its lock.
 */
internal val app.clothes.style.ClothesStyleItem.item get() = content
internal val app.clothes.style.ClothesStyleContent.group get() = bodyInfo
internal val app.clothes.data.ClothesCategory.groupType: String get() = name
internal val app.clothes.style.ClothesStyleContent.info get() = unitInfo
internal val app.clothes.style.ClothesStyleState.isDisabled get() = isSelected
internal val app.clothes.style.ClothesStyleState.lockType get() = priceType

/** The cart's buy-button flag and ticked ids under the names kind 11 reads. */
internal val app.shoppingcart.ClothesEditLog.actionEnabled get() = purchaseEnabled
@Suppress("UNCHECKED_CAST")
internal val app.shoppingcart.ClothesEditLog.selectedIds get() = checkedItems as MutableLiveData<MutableSet<String>>

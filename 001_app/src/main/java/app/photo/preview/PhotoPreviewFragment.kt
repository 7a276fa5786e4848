/*
 * Shows the activity-wide photo list of ChallengeViewModel in a full-screen pager and lets the
 * user save or delete the photo on screen. The pager opens at the photo named by the "photo_path"
 * argument. The "origin" argument picks the header: 0 shows the stored portrait, name and a more
 * button, and any other value hides them and shows a submit button instead. Saving and deleting
 * both read the pager's current index against viewModel.photos, so the adapter must hold that same
 * list. deletePhoto writes the shortened list back to the view model before refreshing the
 * adapter.
 */
package app.photo.preview

import app.dispatch3.AnalyticsLogger
import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.avatar4.PortraitLoader
import app.avatar4.AvatarRepository.copyPhotoToGallery
import app.ui2.BaseDialogFragment
import app.photoedit.CallbackAdapter as ResultCallbacks
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.coin.price.CoinViewModel
import com.bumptech.glide.Glide
import app.dailybonus.ItemClickLambda
import app.ui.adapter.ImageListAdapter
import app.prefs.PreferenceUtils
import app.ui.util.ViewUtils
import app.avatar.listener.ChallengeViewModel
import challenge.photo.ChallengePhotoUtils as WatermarkUtils
import java.io.File

/**
 * 照片预览页
 */
class PhotoPreviewFragment : BaseDialogFragment() {

    /**
     * Set in onViewReady; reading any of these views before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ivPortrait: AppCompatImageView
    lateinit var tvUserName: AppCompatTextView
    lateinit var ivRank: AppCompatImageView
    lateinit var ivMore: AppCompatImageView
    lateinit var ivSubmit: AppCompatTextView
    lateinit var ivBack: AppCompatImageView
    lateinit var bannerWorkImg: ViewPager2

    val adapter = ImageListAdapter(2131558534)
    /**
     * Null until onViewCreated. It is the activity's instance, so photos edited here are seen by
     * other users of that view model.
     */
    var viewModel: ChallengeViewModel? = null

    override fun getLayoutResId(): Int = R.layout.fragment_challenge_photo_preview

    override fun getThemeResId(): Int = R.style.FullScreenDialogTranslucent

    override fun getFragmentTag() = "photo_preview"

    override fun onViewReady(view: View) {
        ivPortrait = view.findViewById(R.id.ivPortrait)
        tvUserName = view.findViewById(R.id.tvUserName)
        ivRank = view.findViewById(R.id.ivRank)
        ivMore = view.findViewById(R.id.ivMore)
        ivSubmit = view.findViewById(R.id.ivSubmit)
        ivBack = view.findViewById(R.id.ivBack)
        bannerWorkImg = view.findViewById(R.id.bannerWorkImg)
    }
    /**
     * Registered in a property initializer, so it runs during construction, before the fragment is
     * created, as the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ResultCallbacks(this, 14)
    )

    /**
     * Copies the photo on screen to the gallery, and throws IllegalStateException when no photo
     * list is set. For example, "/d/pose_3.png" is copied as is, while "/d/img.png" for a user
     * without VIP goes through WatermarkUtils.getWatermarkPath first.
     */
    fun savePhoto() {
        val items = viewModel?.photos?.value
        checkNotNull(items)
        val currentItem = items[bannerWorkImg.currentItem]
        // The current time in milliseconds keeps names like "pk_<millis>.png" apart across saves.
        val outFileName = "pk_${System.currentTimeMillis()}.png"
        //  pose_ 开头的图片或 VIP 用户保存原图，否则保存带水印的
        val srcFileName = if (currentItem.substringAfterLast(File.separator).startsWith("pose_")
            || CoinViewModel.getInstance().isVipActive
        ) {
            currentItem
        } else {
            WatermarkUtils.getWatermarkPath(currentItem)
        }
        viewModel?.let {
            // The copy runs in the view model's scope, so it is not cancelled when this dialog
            // closes, only when the view model is cleared.
            copyPhotoToGallery(it.viewModelScope, srcFileName, outFileName, PreviewCallbacks(this, 2), GallerySaveCallback.INSTANCE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)

        // A missing bundle or a missing key both give 0, the avatar header.
        val origin = arguments?.getInt("origin") ?: 0
        if (origin == 0) {
            //  view avatar
            val iconUrl = PreferenceUtils.getString(
                "avatar_user_sp",
                "user_portrait", ""
            ).takeIf { it.isNotEmpty() } ?: PortraitLoader.defaultPortraitUrl()
            Glide.with(ivPortrait).load(iconUrl).into(ivPortrait)
            tvUserName.text = PreferenceUtils.getString("avatar_user_sp", "user_name", "")

            ViewUtils.setOnClick(ivMore, PreviewCallbacks(this, 0))
        } else {
            ivPortrait.visibility = View.GONE
            tvUserName.visibility = View.GONE
            ivRank.visibility = View.GONE
            ivMore.visibility = View.GONE
            ivSubmit.visibility = View.VISIBLE
            ViewUtils.setOnClick(ivSubmit, ItemClickLambda(origin,  2, this))
        }

        ViewUtils.setOnClick(ivBack, PreviewCallbacks(this, 1))

        val photos = viewModel?.photos?.value
        checkNotNull(photos)
        val currentPath: String = arguments?.getString("photo_path") ?: ""
        // A missing argument gives "", which, like any path not in the list, yields -1, and the
        // pager then stays on item 0.
        val index: Int = photos.indexOf(currentPath)
        adapter.replaceItems(photos)
        bannerWorkImg.adapter = adapter
        if (index >= 0) {
            bannerWorkImg.setCurrentItem(index, false)
        }

        AnalyticsLogger.logEvent("App_Challenge_Original_Pic_Page_Show", "From", "MyPhotos")
    }

    /**
     * Deletes the photo on screen (its file, given as a path or a file URI) and drops it from the
     * shared list; the preview closes when no photo is left.
     */
    fun deletePhoto() {
        val items = viewModel?.photos?.value ?: return
        val path = items[bannerWorkImg.currentItem]
        File(android.net.Uri.parse(path).path ?: path).delete()
        // Removes every entry equal to the path, so duplicates all go at once.
        val rest = items.filter { it != path }
        viewModel?.photos?.value = rest
        if (rest.isEmpty()) {
            dismissWithoutState()
        } else {
            adapter.replaceItems(rest)
            adapter.notifyDataSetChanged()
        }
    }

    /** The storage permission was granted (CallbackAdapter kind 14): the save goes ahead. */
    fun onPermissionGranted() = savePhoto()
}

private fun PortraitLoader.defaultPortraitUrl() = getPortraitTempPath()

/** The permission request with a callback typed for any result, as CallbackAdapter is. */
@Suppress("UNCHECKED_CAST")
private fun <I, O> Fragment.registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<Any?>) =
    registerForActivityResult(contract, callback as ActivityResultCallback<O>)

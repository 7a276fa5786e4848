/*
 * Hosts the screen where a user picks a background photo: it reads intent extras into fields and
 * the view model, may mount a banner ad, and wires view model LiveData and a throttled click to
 * helper callbacks. A chosen photo then goes one of three ways in onPhotoChosen: to the challenge
 * handler, back to the calling screen as a result, or on into the photo editor. Five result
 * launchers are registered as properties. Each gets a PhotoBackgroundResultCallback with its own
 * index from 0 to 4. Permission grants lead to openCamera or pickImage.
 */
package mobi.elmerio.selvolix.photoeditor.tools

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.editor.TabAnimationBuilder
import app.editor.ViewAnimationInfoSet
import app.ui2.ComponentActivity2
import challenge.photo.ActivityResultHandler
import app.coin.price.CoinViewModel
import app.adbanner.BannerAdHelper
import app.adbanner.EventHandler
import app.adbanner.FunctionObserver
import app.core.AppUtils
import app.core.TestSolutionUtils
import app.databinding.TabPagerBinding
import app.avatar7.AvatarDialogListener
import app.dispatch.ActionLambda
import app.issue.IssueBridge
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.camera.CameraActivity
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import app.photo.picker.PermissionGrantListener
import app.photoeditor.background.FragmentFactoryProvider
import app.photoeditor.background.PhotoBackgroundResultCallback
import app.photoeditor.background.PhotoBackgroundSetupFunction
import phototools.PhotoToolsAnimations
import app.ui.util.ViewUtils
import app.avatar4.EventObserver
import app.avatar4.ScreenUtils
import app.coin.viewmodel.CoinViewModel as PhotoToolsViewModel

class PhotoBackgroundActivity : ComponentActivity2(), AvatarDialogListener, PermissionGrantListener {
  lateinit var binding: TabPagerBinding

  var fromPhotoEditor = false;
  var challengeHelper: ActivityResultHandler? = null;

  var category: String = "All";

  /**
   * Created lazily with the given factory on first access, which is the selectedCategory write in
   * onCreate.
   */
  val viewModel by viewModels<PhotoToolsViewModel>(factoryProducer = FragmentFactoryProvider(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_background)
    // A missing extra keeps the default, so an intent without a category selects "All".
    category = intent.getStringExtra("category") ?: category
    viewModel.selectedCategory.value = category
    fromPhotoEditor = intent.getBooleanExtra("is_from_photo_editor", false)
    viewModel.fromPhotoEditor.value = fromPhotoEditor
    // A challenge handler exists only when the challenge item extra is present; is_from_challenge
    // defaults to false when absent.
    intent?.getParcelableExtra<ChallengeItemData>("active_challenge_item")?.also {
      val fromChallenge = intent.getBooleanExtra("is_from_challenge", false)
      challengeHelper = ActivityResultHandler(it, this, fromChallenge)
    }
    // TestSolutionUtils.enabled is switched on whenever diamonds can be bought, even when the
    // banner flag below is false.
    if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
      TestSolutionUtils.enabled = true
      if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type2", false)) {
        // The header's root view must be a ConstraintLayout or this cast throws.
        BannerAdHelper(
          this,
          binding.header.root as ConstraintLayout,
          false,
          "App_PhotoEdit_BgPage_Banner",
          handler
        ).initAdViews()
      }
    }
    viewModel.loadCoins()
    viewModel.progress.observe(this, FunctionObserver(11, PhotoBackgroundSetupFunction(this)))
    viewModel.empty.observe(this, EventObserver<Any?> { EventHandler(this, 13)(it) })
    ViewUtils.setThrottledClickListener(binding.icon) { ActionLambda(this, 7)() }

    // Challenge entries return here, so the enable_new_version flag read and the
    // privario_bg_page_show log below never run for them.
    challengeHelper?.also {
      app.dispatch3.AnalyticsLogger.logEvent(
        "photo_choose_background_page_show",
        "Challenge", it.challengeItem?.competitionId ?: ""
      )
      return
    }
    // The remote flag is read only once
    if (!AppUtils.adsEnabled) {
      AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
      AppUtils.adsEnabled = true
    }
    IssueBridge.logValue("issue-84rszzpz1", "privario_bg_page_show", null)
  }

  /**
   * Registering in property initializers runs during construction, before the activity reaches
   * STARTED, which the Activity Result API requires.
   */
  val galleryPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission(), PhotoBackgroundResultCallback(this, 0))
  val cameraPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission(), PhotoBackgroundResultCallback(this, 1))
  val cameraLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
    PhotoBackgroundResultCallback(this, 2)
  )
  val mediaPickerLauncher = registerForActivityResult(
    ActivityResultContracts.PickVisualMedia(),
    PhotoBackgroundResultCallback(this, 3)
  )
  val editorLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(),
    PhotoBackgroundResultCallback(this, 4)
  )
  /**
   * Built once at construction: the background item is added to the builder, then the builder's
   * items, duration and interpolator are copied into the set.
   */
  val tabAnimationSet: ViewAnimationInfoSet = TabAnimationBuilder().run {
    add(PhotoToolsAnimations.BACKGROUND_ITEM)
    ViewAnimationInfoSet(items, duration, interpolator)
  }

  fun onPhotoChosen(fileName: String, category: String, isSystem: Boolean) {
    // An active challenge takes precedence, so fromPhotoEditor is never consulted when a challenge
    // item was passed in.
    challengeHelper?.also {
      it.startCrop(fileName, category, isSystem)
      return
    }
    if (fromPhotoEditor) {
      val intent = Intent()
      intent.putExtra("image_url", fileName)
      intent.putExtra("is_system_photo", isSystem)
      intent.putExtra("category", category)
      // The caller receives the file name, the system flag and the category under these keys, and
      // this screen closes.
      setResult(RESULT_OK, intent)
      finish()
    } else {
      val bundle = Bundle().apply {
        // Inside this branch fromPhotoEditor is false, so this always stores true.
        putBoolean("IS_PHOTO_EDIT_FROM_HOME", !fromPhotoEditor)
        putBoolean("is_system_photo", isSystem)
        putString("category", category)
        putString("Origin", "Create Button")
      }
      val intent = ScreenUtils.createPhotoEditIntent(
        this,
        fileName,
        bundle
      )
      // The editor's result comes back through the callback created with index 4.
      editorLauncher.launch(intent)
    }
  }

  fun openCamera() {
    val intent = Intent(this, CameraActivity::class.java)
    intent.putExtra("is_from_photo_background", true)
    cameraLauncher.launch(intent)
  }

  fun pickImage() {
    val request =
      PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
        .build()
    mediaPickerLauncher.launch(request)
  }

  /**
   * This grant callback leads to the camera, while onBackgroundPermissionGranted leads to the gallery
   * picker.
   */
  override fun onPermissionGranted() {
    openCamera()
  }

  override fun onBackgroundPermissionGranted() {
    pickImage()
  }

  override fun onDialogDismissed() {}

  companion object {
    val DEFAULT_MODE = 0
  }
}

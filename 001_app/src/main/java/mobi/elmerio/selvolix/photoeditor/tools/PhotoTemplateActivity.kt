/*
 * Shows a template list for one category taken from the intent, and uses that category to choose
 * both the banner placement and the empty-state text. The view model's progress feeds a
 * CategoryListBinder, and its retry events go to an EventHandler. Two throttled clicks and two
 * result launchers each pass their own numeric index into helper classes.
 */
package mobi.elmerio.selvolix.photoeditor.tools

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui2.ComponentActivity2
import app.coin.price.CoinViewModel
import app.adbanner.BannerAdHelper
import app.adbanner.EventHandler
import app.adbanner.FunctionObserver
import app.core.TestSolutionUtils
import app.databinding.AdapterLoadingBindingBase
import app.issue.IssueBridge
import mobi.elmerio.selvolix.R
import app.photoeditor.background.CategoryListBinder
import app.photoeditor.background.DefaultFactoryProvider
import app.photoeditor.background.TemplateNavAction
import app.photoeditor.background.TemplateResultCallback
import app.ui.util.ViewUtils
import app.avatar4.EventObserver
import app.coin.viewmodel.CoinViewModel as PhotoToolsViewModel

class PhotoTemplateActivity : ComponentActivity2() {
  lateinit var binding: AdapterLoadingBindingBase

  var category: String = "Privario"

  /**
   * Created lazily on first use, which is the loadCoins call in onCreate.
   */
  val viewModel by viewModels<PhotoToolsViewModel>(factoryProducer = DefaultFactoryProvider(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_template)
    // When the extra is absent, category stays "Privario", which takes the else branch in both
    // lookups below.
    category = intent.getStringExtra("category") ?: category

    // Banner setup runs only when diamonds can be bought and the banner flag is on; otherwise no
    // ad view is created.
    if (CoinViewModel.getInstance().canBuyWithDiamonds()) {
      TestSolutionUtils.enabled = true
      if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type2", false)) {
        // Any unrecognised category gets the Privario banner placement.
        val place = when (category) {
          "Profile" -> "App_Photo_ProfilePhoto_Templates_Banner"
          "Wallpaper" -> "App_Photo_Wallpaper_Templates_Banner"
          "InsStory" -> "App_Photo_Ins_Templates_Banner"
          else -> "App_Photo_Privario_Templates_Banner"
        }
        // The included item's root view must be a ConstraintLayout or this cast throws.
        BannerAdHelper(this, binding.includedItem.root as ConstraintLayout, false, place, handler).initAdViews()
      }
    }
    viewModel.loadCoins()
    viewModel.progress.observe(
      this, FunctionObserver(
        12,
        CategoryListBinder(this)
      )
    )
    // Matching is exact and case-sensitive: "Wallpaper" picks wallpaper_templates_found_nothing,
    // while "wallpaper" falls through to photo_booth_templates_found_nothing.
    val textId = when (category) {
      "Profile" -> R.string.profile_photo_found_nothing
      "Wallpaper" -> R.string.wallpaper_templates_found_nothing
      "InsStory" -> R.string.ins_story_templates_found_nothing
      else -> R.string.photo_booth_templates_found_nothing
    }
    val text = resources.getString(textId)
    binding.emptyText.setText(text)
    // The image view and the container are told apart only by the TemplateNavAction index, 1 and
    // 0.
    ViewUtils.setThrottledClickListener(binding.imageView, TemplateNavAction(this, 1))
    ViewUtils.setThrottledClickListener(binding.container, TemplateNavAction(this, 0))
    viewModel.retry.observe(
      this, EventObserver<Any?> { EventHandler(this, 14)(it) }
    )
  }

  /**
   * Both launchers are registered as properties during construction, before STARTED as the
   * Activity Result API requires, and their results are told apart by index 0 and 1.
   */
  val editorLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(), TemplateResultCallback(
      this,
      0
    )
  )
  val diyLauncher = registerForActivityResult(
    ActivityResultContracts.StartActivityForResult(), TemplateResultCallback(
      this,
      1
    )
  )

  companion object {
    val DEFAULT_STATE = 0
  }
}

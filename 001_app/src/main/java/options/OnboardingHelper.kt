package options

import androidx.lifecycle.ViewModelProvider
import dialog.ColorGuideViewModel
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity

/**
 * Drives the clothes option list of the avatar editor and its colour guide; the guide's view model
 * is scoped to the activity and made on first use.
 */
class OnboardingHelper(val activity: CreateAvatarActivity) {
    val guideViewModel: Lazy<ColorGuideViewModel> =
        lazy { ViewModelProvider(activity).get(ColorGuideViewModel::class.java) }
}

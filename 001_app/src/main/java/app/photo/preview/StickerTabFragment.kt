package app.photo.preview

import androidx.fragment.app.Fragment
import app.avatar.listener.ChallengeViewModel

/** The works tab of the preview page; its list marks the work the challenge view model holds. */
class StickerTabFragment : Fragment() {
    var challengeViewModel: ChallengeViewModel? = null
}

package compactlist

import app.avatar5.AvatarViewModel
import bannerlist.AvatarBannerAdapter

/** The avatar banner's row for the other groups: the same avatars in a row of the given height (92 or 108dp). */
class CompactAvatarAdapter(viewModel: AvatarViewModel, rowHeightDp: Int) : AvatarBannerAdapter(viewModel, rowHeightDp)

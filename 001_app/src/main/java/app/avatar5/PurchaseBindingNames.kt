package app.avatar5

import app.databinding.BaseProfileBinding

// The purchase dialog's views (fragment_purchase_avatar) under the names the dialog uses: the
// close button (close_icon), the avatar picture (icon_image), and the redeem, VIP and video
// unlock parts.
internal val BaseProfileBinding.close get() = badgeImage
internal val BaseProfileBinding.icon get() = avatarImage
internal val BaseProfileBinding.redeemPart get() = footerLayout
internal val BaseProfileBinding.vipPart get() = headerLayout
internal val BaseProfileBinding.videoPart get() = actionLayout

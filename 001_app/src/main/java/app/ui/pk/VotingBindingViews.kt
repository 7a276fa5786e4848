package app.ui.pk

import android.view.View
import app.databinding.ItemEditorBinding

// The voting screen's views under the names WorkVotingActivity, VotingStepRunnable and
// VoteBarAnimator use, on activity_work_voting's binding (ItemEditorBinding keeps the binder's
// generic field names). Each maps to the bound view of the fitting type.
val ItemEditorBinding.ivClose get() = closeIcon
val ItemEditorBinding.tvTitle get() = titleText
val ItemEditorBinding.ivWork get() = badgeImage
val ItemEditorBinding.sendAvatar get() = avatarImage
val ItemEditorBinding.leftVote get() = outlinedTitle
val ItemEditorBinding.rightVote get() = outlinedSubtitle
val ItemEditorBinding.leftProgressBar: View get() = hairImage
val ItemEditorBinding.ivVotingRed: View get() = hairImage
val ItemEditorBinding.midProgressBar: View get() = browImage
val ItemEditorBinding.rightProgressBar: View get() = bodyImage
val ItemEditorBinding.revealOverlay: View get() = rootBackground
val ItemEditorBinding.waitingView: View get() = overlay
val ItemEditorBinding.ivLeftBg: View get() = cardPrimaryLayout
val ItemEditorBinding.layoutRight: View get() = cardSecondaryLayout
val ItemEditorBinding.ivRightBg: View get() = cardSecondary
val ItemEditorBinding.firstVoteMark get() = checkIcon
val ItemEditorBinding.secondVoteMark get() = hintIcon
val ItemEditorBinding.resultBadge get() = infoIcon
val ItemEditorBinding.resultView get() = frameContainer
val ItemEditorBinding.resultPanel get() = iconContainer
val ItemEditorBinding.imageFirst get() = noseImage
val ItemEditorBinding.imageSecond get() = mouthImage

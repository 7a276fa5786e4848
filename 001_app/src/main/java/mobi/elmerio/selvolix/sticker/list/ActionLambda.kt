package mobi.elmerio.selvolix.sticker.list


/**
 * The sticker page's click actions; kind 2 is the recommendation tip: counts the tip as clicked
 * and hides it.
 */
class ActionLambda(@JvmField val fragment: StickerFragment, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                app.recommend.AvatarStateHolder.state.onRecommendClicked("avatar")
                fragment.hideTip("avatar")
            }
        }
        return Unit
    }
}

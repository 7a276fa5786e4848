package app.vote

/**
 * The vote page's observer of the no-ads purchase: a true value undoes the ad banner layout, as
 * a finished VIP purchase does (VoteObserver type 0).
 */
class VoteHiddenAdsLambda(private val fragment: VoteFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        VoteObserver(fragment, 0).onChanged(value)
        return Unit
    }
}

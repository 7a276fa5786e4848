package accounts

import mobi.elmerio.selvolix.pk.vote.OfficialAccount

/**
 * The official accounts shown as the authors of topic and PGC votes (VoteItemData picks one for
 * each side). The portrait is left empty, so the vote item shows its default portrait.
 */
object BannerAdHelper {
    @JvmField
    val officialAccounts: Array<OfficialAccount> = arrayOf(
        OfficialAccount("Selvolix", ""),
        OfficialAccount("Selvolix Team", "")
    )
}

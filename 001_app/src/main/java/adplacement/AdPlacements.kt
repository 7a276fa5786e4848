package adplacement

/** The ad placements code asks for by role; name is the chance name the ad managers key on. */
object AdPlacements {
    class Placement(val name: String)

    private val voteInterstitial = Placement("App_Vote_Interstitial")

    fun voteInterstitial(): Placement = voteInterstitial
}

package rewardednext

/** A rewarded ad the Google (SCAR) rewarded load listener caches: the app's loaded-ad holder. */
typealias LoadedAd = adresult.LoadedAd

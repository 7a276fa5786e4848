package rewarded

/** A Google rewarded ad held for Unity Ads (its SCAR holder), whose handler is told of an earned reward. */
typealias RewardHandler = app.rewardedads.ScarRewardedAdHolder

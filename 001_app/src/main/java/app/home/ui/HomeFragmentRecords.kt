package app.home.ui

import app.mainpage.HomeFragment

// The home delegates' listeners reach HomeFragment's recommendation records through the fragment.
internal fun HomeFragment.recordClothesRecommendShown() = HomeFragment.recordClothesRecommendShown()
internal fun HomeFragment.recordGalleryRecommendShown() = HomeFragment.recordGalleryRecommendShown()
internal fun HomeFragment.countClothesRecommendValid() = HomeFragment.countClothesRecommendValid()
internal fun HomeFragment.countGalleryRecommendValid() = HomeFragment.countGalleryRecommendValid()
internal fun HomeFragment.reportClothesRecommendClick() = HomeFragment.reportClothesRecommendClick()
internal fun HomeFragment.reportGalleryRecommendClick() = HomeFragment.reportGalleryRecommendClick()

/** Whether the price is free, as the home delegates read it. */
internal val app.coin.price.CoinViewModel.isPriceFree: Boolean get() = isPriceFree()

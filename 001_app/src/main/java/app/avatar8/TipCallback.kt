package app.avatar8

// The recommend purchase card as its reward observers (StateObserver) reach it.
typealias TipCallback = RecommendPurchaseFragment

fun RecommendPurchaseFragment.viewModel(): RecommendViewModel = viewModel

fun RecommendPurchaseFragment.binding(): app.databinding.PurchaseCardBinding = binding

/** The pack the card offers (redeem, VIP, coins or VIP). */
val RecommendViewModel.packType get() = packTypeLive

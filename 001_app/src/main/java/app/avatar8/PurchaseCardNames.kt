package app.avatar8

import app.databinding.ProgressStateBinding

// The recommend purchase card's names for its binding's views: each is the field in the same
// place of the binding's constructor (the original ids' alphabetical order, which the pinned id
// values keep: container 0x7f0a007c, close 0x7f0a017f, item 0x7f0a03cc, loading 0x7f0a04d1).
val ProgressStateBinding.adsContainer get() = root
val ProgressStateBinding.close get() = iconTwo
val ProgressStateBinding.ivItem get() = iconFour
val ProgressStateBinding.loadingView get() = overlay

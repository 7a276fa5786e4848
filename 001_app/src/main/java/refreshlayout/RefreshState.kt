package refreshlayout

/** The finishLoadMore step as anim.ui.AnimatorEndListener (kind 11) imports it. */
typealias RefreshState = refreshstate.RefreshState

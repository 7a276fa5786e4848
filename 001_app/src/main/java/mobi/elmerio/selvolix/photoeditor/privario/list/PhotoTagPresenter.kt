package mobi.elmerio.selvolix.photoeditor.privario.list

/** The photo page's tag bar is run by the page itself (its tag list, tag adapter and photo list). */
typealias PhotoTagPresenter = PrivaRioFragment

/**
 * After a tag click the list update settles, then the pending query is applied and the visible rows
 * are reported, as after the page's own list update (PrivaRioRunnable kind 0).
 */
typealias PhotoTagRunnable = PrivaRioRunnable

/** A first tag click on the first launch counts as the page's first click. */
fun PrivaRioFragment.Companion.onFirstTagClick() = PrivaRioFragment.logFirstClick()

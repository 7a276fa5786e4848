/*
 * Handler task: mode 0 stops the loading animation, and other modes start animatorSet when
 * present.
 */
package app.ads3

class DelayedAction(val fragment: CoinCenterOptFragment, val mode : Int) : Runnable {
    override fun run() { when(mode) {
        0 -> fragment.stopLoadingAnimation();
        else ->{ fragment?.animatorSet?.also{ it.start() } }
    }
    }
}

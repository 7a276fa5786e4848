package com.google.firebase.messaging

import callback.ResultCallback

/** The app's own runnable under a shrunk name: reports a failed request to [callback] (CoinPresenter.onError). */
class z_2(val callback: ResultCallback, val code: Int, val message: String) : Runnable {
    override fun run() {
        callback.onError(code, message)
    }
}

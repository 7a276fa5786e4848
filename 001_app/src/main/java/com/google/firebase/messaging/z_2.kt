package com.google.firebase.messaging

import callback.ResultCallback

/** The app's own runnable under a shrunk name: reports a failed request to [callback] (CoinPresenter.onError). */
class z_2(val callback: ResultCallback, val code: Int, val message: String) : Runnable {
    /** A failed face-photo load chain (FaceDetectCallback): its callback's cancelDelete. */
    constructor(callback: app.privario.LoadCallback, error: Exception) : this(object : ResultCallback(null, null) {
        override fun onError(code: Int, message: String?) = callback.cancelDelete()
    }, -1, error.toString())

    override fun run() {
        callback.onError(code, message)
    }
}

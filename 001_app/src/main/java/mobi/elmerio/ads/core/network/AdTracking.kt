package mobi.elmerio.ads.core.network

import app.codes.EventMeta
import app.network.AdSessionReporter
import io.reactivex.Flowable
import mobi.elmerio.ads.core.bean.RequestSummaryMeta

object AdTracking {
    /** Sends one request's waterfall entries, in their order, as a single summary; an empty one sends nothing. */
    @JvmStatic
    fun reportRequestSummary(requestMetas: Map<String, EventMeta>) {
        if (requestMetas.isEmpty()) return
        AdSessionReporter.report(Flowable.just(RequestSummaryMeta(requestMetas.values.toList())))
    }
}

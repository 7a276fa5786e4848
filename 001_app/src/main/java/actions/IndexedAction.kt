package actions

import androidx.collection.SparseArrayCompat
import app.codes.EventMeta
import app.functional2.ValueMapper
import app.model2.ChannelBundle
import app.model2.PageData
import app.parse.MapParser
import app.util4.DataUtils
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import mapping.ItemMapper
import mobi.elmerio.ads.core.bean.RequestSummaryMeta
import okhttp3.ResponseBody

/**
 * One small action per kind, as its caller passes it:
 * - 9, 11 and 20 read a config value as text (the clothes of a saved avatar, a unit's tags);
 * - 2 reads one art-style entry into a ChannelBundle (its style, a colour layer per id of its
 *   colors map, read as its style is, and a style page per id of its styles list, whose index
 *   names the page's art files), and
 *   4, 5 and 6 read one detail entry (its type and index pairs, MapParser.parsePush);
 * - 21 wraps one request's waterfall entries into the summary the ad report sends;
 * - 24 sends a report to the server (the stream the reporter subscribes to);
 * - 22 and 25 take a report's answer (its body is closed), 23, 26 and 27 take a failed report or
 *   request, which leaves nothing to undo.
 */
class IndexedAction(private val kind: Int) : ValueMapper, ItemMapper, mapping.ValueMapper, Consumer<Any?>, Function<Any?, Any?> {

    override fun apply(input: Any): Any? = when (kind) {
        2 -> ChannelBundle().also {
            it.info = MapParser.parseStyle(input)
            it.articles = SparseArrayCompat<Any>()
            for ((id, color) in DataUtils.asMap(DataUtils.asMap(input)["colors"])) {
                it.articles.put(DataUtils.toInt(id), MapParser.parseStyle(color))
            }
            it.videos = SparseArrayCompat()
            for (id in DataUtils.asList(DataUtils.asMap(input)["styles"])) {
                it.videos.put(DataUtils.toInt(id), PageData().apply { index = DataUtils.toInt(id) })
            }
        }
        4, 5, 6 -> MapParser.parsePush(input)
        21 -> RequestSummaryMeta(input as List<EventMeta>)
        24 -> app.network.ApiService.api.uploadEvent(input).toFlowable(io.reactivex.BackpressureStrategy.BUFFER)
        else -> input as? String ?: input?.toString()
    }

    override fun transform(value: Any?): Any? = value?.let { apply(it) }

    /** One map entry as DataUtils.parseStringMap hands it: the value is read, the key is not. */
    override fun combine(src: Any?, dst: Any?): Any? = transform(dst)

    override fun accept(value: Any?) {
        when (kind) {
            22, 25 -> (value as? ResponseBody)?.close()
            else -> {}
        }
    }
}

/** Kind 24 as the reporter's flatMap step: each report becomes the stream it subscribes to. */
fun <T> Flowable<T>.flatMap(action: IndexedAction): Flowable<Any> =
    flatMap(Function<T, org.reactivestreams.Publisher<Any>> { action.apply(it as Any) as org.reactivestreams.Publisher<Any> })

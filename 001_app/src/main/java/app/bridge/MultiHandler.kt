/*
 * Routes several unrelated callbacks through one class. The mode set by the constructor and the
 * untyped target together decide which interface method applies and what type the target is cast
 * to. In the avatar path, the mode 6 instance holds an AvatarTask, and that task's handler is a
 * second instance wrapping the FaceAvatarView. In the billing path, the result of the external
 * offer dialog is relayed to the receiver in the activity's intent, and then the activity is
 * finished.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import avatar.AvatarCallback
import avatar.AvatarRepository
import com.android.billingclient.api.QueryProductDetailsParams.Product as ProductEntry
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import io.reactivex.disposables.Disposable as Handle
import generation.AvatarTask
import io.reactivex.internal.operators.observable.ObserverResourceWrapper
import java.io.File
import java.util.UUID
import mobi.elmerio.selvolix.camera.multiface.FaceAvatarView
import model.AvatarData
import model.id
import model.timestamp
import io.reactivex.Observer as ItemObserver
import reactive.Mapper
import app.functional2.ValueConsumer
import app.avatar.render.AvatarRenderer
import io.reactivex.internal.functions.ObjectHelper as Preconditions
import com.android.billingclient.api.QueryProductDetailsParams as ProductQuery
import ui.RenderCallback

/**
 * Only accept looks at mode; every other method casts target to the type it expects, so calling a
 * method on the wrong kind of instance throws.
 */
class MultiHandler : Mapper<Any?, Any?>, ValueConsumer<Any?>, ActivityResultCallback<ActivityResult>, AvatarCallback {

    // Selects which of the handled roles this instance plays
    val mode: Int

    /**
     * Null after the no-argument constructor; otherwise an observer, a Mapper, a product list, an
     * AvatarTask, a FaceAvatarView or the billing activity, depending on which method will be
     * used.
     */
    var target: Any? = null

    constructor() {
        // Mode 3 is not 1, so accept treats its argument as a Disposable.
        mode = 3
    }

    constructor(target: Any?, mode: Int) {
        this.mode = mode
        this.target = target
    }

    constructor(query: ProductQuery) {
        mode = 4
        target = query.products as zzai<*>
    }

    constructor(task: AvatarTask, label: String?) {
        mode = 6
        target = task
    }

    /**
     * The avatar callbacks use this to drop results that arrive after the screen is finishing or
     * destroyed.
     */
    fun isActivityGone(): Boolean {
        val view = target as FaceAvatarView
        return view.activity.isFinishing || view.activity.isDestroyed
    }

    override fun accept(o: Any?) {
        when (mode) {
            1 -> {
                (target as ItemObserver<Any?>).onNext(o)
            }
            else -> {
                val handle = o as Handle
                val observer = target as BridgeObserver
                HandleSlots.attach(observer, handle)
            }
        }
    }

    /**
     * A null result stops with the given message, and a non-Iterable result fails the cast;
     * otherwise the Iterable becomes an Observable of its items.
     */
    override fun apply(o: Any?): Any? {
        val mapped = (target as Mapper<Any?, Any?>).apply(o)
        Preconditions.requireNonNull(mapped, "The mapper returned a null Iterable")
        val iterable = mapped as Iterable<*>
        return IterableSource(iterable, 1)
    }

    override fun onAvatarReady(avatar: AvatarData) {
        val task = target as AvatarTask
        if ((task.handler as MultiHandler).isActivityGone()) {
            return
        }
        // Only the file's name reaches deleteFile, so it removes the file of that name from the
        // activity's private files directory.
        val name = (task.file as File).name
        (task.activity as Activity).deleteFile(name)
        AvatarRepository.getInstance().lastAvatar = avatar
        val handler = task.handler as MultiHandler
        val view = handler.target as FaceAvatarView
        if (!view.activity.isFinishing && !view.activity.isDestroyed) {
            avatar.id = UUID.randomUUID().toString()
            avatar.timestamp = System.currentTimeMillis()
            val imageView: AppCompatImageView = view.iv_avatar_item
            AvatarRenderer.render(avatar, imageView, false, RenderCallback(view, avatar))
        }
    }

    /**
     * The receiver gets the response code and the data's extras whatever the outcome. Both codes
     * are passed to zzb.zzk only when the result code is not Activity.RESULT_OK (-1) or the
     * response code is not 0. The activity is finished in every case.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as ProxyBillingActivityV2
        val data: Intent? = result.data
        val responseCode = zzb.zze(data, "ProxyBillingActivityV2").a
        val receiver: ResultReceiver? = activity.g
        if (receiver != null) {
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        val resultCode = result.resultCode
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    /**
     * Reads only index 0 of the product list stored by the query constructor; later entries are
     * ignored.
     */
    fun firstKey(): String {
        return ((target as zzai<*>).get(0) as ProductEntry).key()
    }

    /**
     * Same early exit and file cleanup as onAvatarReady, but the repository is left alone and the
     * view shows its failure state.
     */
    override fun onAvatarFailed() {
        val task = target as AvatarTask
        if ((task.handler as MultiHandler).isActivityGone()) {
            return
        }
        val name = (task.file as File).name
        (task.activity as Activity).deleteFile(name)
        FaceAvatarView.showFailure((task.handler as MultiHandler).target as FaceAvatarView)
    }
}

// Mode 4 reads a details query under the billing library's internal names: its product list and the
// first product's type.
private val ProductQuery.products get() = zza()
private fun ProductEntry.key(): String = zzb()
// The billing result's response code, and the receiver the external offer dialog answers to (an extra
// of the activity's intent).
private val com.android.billingclient.api.BillingResult.a get() = responseCode
/**
 * Null when the intent lacks the extra, in which case onActivityResult skips the send.
 */
private val ProxyBillingActivityV2.g: ResultReceiver? get() = intent.getParcelableExtra("external_payment_dialog_result_receiver")
// The other modes are RxJava's helpers: the upstream's handle goes to a resource-wrapping observer, and
// a mapped value's Iterable becomes an Observable of its items.
private typealias BridgeObserver = ObserverResourceWrapper<*>
private object HandleSlots {
    fun attach(observer: BridgeObserver, handle: Handle) = observer.setResource(handle)
}
@Suppress("UNCHECKED_CAST")
private fun IterableSource(source: Iterable<*>, kind: Int) = io.reactivex.internal.operators.observable.ObservableFromIterable(source as Iterable<Any>)
// A made avatar is drawn into the view's image; the listener is told of the bitmap.
private fun AvatarRenderer.render(avatar: AvatarData, imageView: android.widget.ImageView, largeRegion: Boolean, listener: app.avatar4.AvatarListener) =
    app.avatar4.PortraitLoader.loadAvatarInto(avatar, imageView, largeRegion, listener)
// Mode 1 hands the value on to the observer (RxJava observers take no null).
private fun ItemObserver<Any?>.onNext(value: Any?) = onNext(value as Any)

/*
 * Gathers many unrelated single-method callbacks into one class, and the integer kind chooses what
 * each interface method does. apply sends kinds 3 and 5 to 15 to a database or ad accessor and
 * otherwise encodes an event into bytes. b turns a value into an int or a SparseIntArray,
 * getDeviceInfo reports an SDK level, a device type or an installer string, and i picks a
 * registrar. The methods a, onReady, invokeCallback and onPurchasesUpdated ignore kind. No state
 * is kept besides kind.
 */
package app.billing

import android.content.Context
import android.os.Build
import android.util.SparseIntArray

import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase

import com.applovin.impl.qb
import com.applovin.impl.ql
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.ur
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import app.billing.FirebaseRegistrarLambdas.Common as FirebaseCommonRegistrar
import app.billing.FirebaseRegistrarLambdas.Transport as TransportRegistrar
import app.billing.FirebaseRegistrarLambdas.Messaging as FirebaseMessagingRegistrar
import com.google.firebase.messaging.n_2
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import h1.s_2

import app.util.ArrayUtils
import app.coin.price.CoinViewModel
import app.prefs.PreferenceUtils

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList

/** The billing response code under its shrunk name. */
private val u.g_2.a get() = responseCode

/** Room's database call that kind 3 runs (getAttachedDbs; the shrunk name G does not say which). */
private fun SupportSQLiteDatabase.G(): Any? = attachedDbs

/** Whether the user ever bought something (CoinViewModel.hasPurchaseLive). */
private val CoinViewModel.hasPurchaseState get() = hasPurchaseLive

/** postValue under its shrunk name (purchase updates arrive off the main thread). */
private fun <T> androidx.lifecycle.MutableLiveData<T>.i(value: T) = postValue(value)

/**
 * kind is fixed at construction and is the only field. Each dispatching method checks its own set
 * of values, and any value it does not list falls to that method's else branch.
 */
class MultiCallback(val kind: Int) : x9.c_2, Function<Any?, Any?>, qb.b_2, Continuation<Any?, Any?>, o1.a_2, h1.d, d0.d, INativeTokenGeneratorListener, IInvocationCallbackInvoker {

    // The cast fails for null or for any other type before ur.b is reached.
    override public fun a(o: Any?) {
        ur.b(o as com.applovin.impl.adview.b_2)
    }

    // Kinds 3 and 5 to 15 each cast the argument and return a single call's result. Every other
    // kind, such as 1, 4 or 16, takes the else branch and must receive an x1.e.
    override public fun apply(o: Any?): Any? {
        when (kind) {
            3 -> {
                return (o as SupportSQLiteDatabase).G()
            }
            5 -> {
                // Kinds 5 to 14 pass the same ql argument to a different static accessor each, and
                // kind 15 uses AppLovinNativeAdImpl. A wrong argument type fails at the cast,
                // before any accessor runs.
                return com.applovin.impl.sdk.ad.b_2.y(o as ql)
            }
            6 -> {
                return com.applovin.impl.sdk.ad.b_2.H(o as ql)
            }
            7 -> {
                return com.applovin.impl.sdk.ad.b_2.N(o as ql)
            }
            8 -> {
                return com.applovin.impl.sdk.ad.b_2.D(o as ql)
            }
            9 -> {
                return com.applovin.impl.sdk.ad.b_2.Q(o as ql)
            }
            10 -> {
                return com.applovin.impl.sdk.ad.b_2.C(o as ql)
            }
            11 -> {
                return com.applovin.impl.sdk.ad.b_2.R(o as ql)
            }
            12 -> {
                return com.applovin.impl.sdk.ad.b_2.x(o as ql)
            }
            13 -> {
                return com.applovin.impl.sdk.ad.b_2.G(o as ql)
            }
            14 -> {
                return com.applovin.impl.sdk.ad.b_2.E(o as ql)
            }
            15 -> {
                return AppLovinNativeAdImpl.x(o as ql)
            }
            else -> {
                // The stream is returned even when encoding throws IOException, so the caller gets
                // whatever bytes were written before the failure, possibly none.
                val event = o as x1.e
                val encoder = n_2.a
                val stream = ByteArrayOutputStream()
                try {
                    encoder.v(event, stream)
                } catch (e: IOException) {}
                return stream.toByteArray()
            }
        }
    }

    // Kind 1 converts the second argument to an int and maps 0 to null, so 7 returns 7 but 0
    // returns null. The first argument is never read.
    override public fun b(o: Any?, o2: Any?): Any? {
        when (kind) {
            1 -> {
                val value = ArrayUtils.toInt(o2)
                return if (value == 0) null else value
            }
            else -> {
                // Each map entry is stored as an int key with an int value. When two keys convert
                // to the same int, the later put replaces the earlier one. An empty map gives an
                // empty array.
                val map = ArrayUtils.toMap(o2)
                val array = SparseIntArray()
                for (entry in map.entries) {
                    array.put(ArrayUtils.toInt(entry.key), ArrayUtils.toInt(entry.value))
                }
                return array
            }
        }
    }

    // The task's result is not read. Kind 16 always yields 403 and every other kind yields -1.
    public override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            16 -> 403
            else -> -1
        }
    }

    // Both the stored preference and the live value are set, so the flag persists and current
    // observers see it. A non-zero code, a null list or an empty list changes nothing.
    public fun onPurchasesUpdated(billingResult: u.g_2, list: ArrayList<*>?) {
        if (billingResult.a == 0 && list != null && list.size > 0) {
            PreferenceUtils.putBoolean("purchase_history", "has_purchase", true)
            CoinViewModel.getInstance().hasPurchaseState.i(true)
        }
    }

    public override fun onReady(s: String) {
        InMemoryTokenStorage.a(s)
    }

    /** The version extractor's call: the device value of this kind. */
    override fun extract(context: Context): String = getDeviceInfo(context)

    // Kind 23 returns the target SDK as a decimal string, such as "33". Kind 24 returns the
    // minimum SDK, read only on API 24 and up. Kind 25 returns a device-type label, and any other
    // kind returns the installer passed through FirebaseCommonRegistrar.a. Each path returns ""
    // when its value is unavailable.
    public fun getDeviceInfo(context: Context): String {
        when (kind) {
            23 -> {
                val applicationInfo = context.applicationInfo
                return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            24 -> {
                val applicationInfo = context.applicationInfo
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    return applicationInfo.minSdkVersion.toString()
                }
                return ""
            }
            25 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // Features are checked in a fixed order, so a device that reports both television
                // and watch gets "tv". Automotive is checked only from API 23 and embedded only
                // from API 26. A device with none of these features yields "".
                return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv" else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch" else if (sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto" else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded" else ""
            }
            else -> {
                // getInstallerPackageName returns null when no installer is recorded, and that
                // case gives "".
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }

    // Kind 19 uses the messaging registrar. Every other kind goes to the transport registrar.
    public override fun i(container: s_2): Any? {
        return when (kind) {
            19 -> FirebaseMessagingRegistrar.a(container)
            else -> TransportRegistrar.a(container)
        }
    }

    // The invocation goes to SharedInstances.a whatever the kind.
    public override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }
}

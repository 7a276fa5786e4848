/*
 * Bundles many unrelated interface implementations into one class, where the constructor's kind
 * value picks the variant used by accept, toString, setDataSource and construct. It covers RSA key
 * creation, encryption and decryption in the Android keystore, preference reads and writes through
 * PreferenceUtils, Gson container creation, media retriever setup, Rx error reporting and a stream
 * loader factory. Tab indicator placement works in two steps: the companion getViewBounds measures
 * one tab, and setIndicatorBounds blends two such measurements. The only instance state is kind;
 * the encrypt and decrypt methods expect a private-key entry like the one createKeyPair generates.
 */
package app.util5

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.security.KeyPairGeneratorSpec
import android.view.View
import anim.AnimationMath
import app.avatar.render.EventBus
import app.avatar5.AvatarNames
import app.avatar5.ItemSaver
import app.cachekey.CacheSignature
import app.coin.price.CoinCounter
import app.coin.price.DiamondBalance
import app.coin.price.DiamondCounter
import app.di.ActionRunnable
import app.functional2.ValueConsumer
import app.prefs.PreferenceUtils
import app.shoppingcart.ShoppingCartUIData
import R.FragmentCallbacks
import R.LifecycleCallbacks
import R.LifecycleListenerRegistry
import app.ui.recyclerfx.EmptyCallback
import app.ui.recyclerfx.LoadingStateHolder
import com.google.android.material.tabs.TabLayout.TabView as TabIndicator
import com.google.android.material.tabs.TabViewAccess
import com.google.android.material.shape.ShapePath as EdgePath
import cachewriter.EntryWriter
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.LinkedTreeMap as m_2
import converter.ValueConverter
import dialog.WorkRemovedDialogFragment
import diskcache.EntryKey
import diskcache.FileCacheStore
import com.google.android.material.internal.ViewUtils as DisplayUtils
import io.reactivex.exceptions.OnErrorNotImplementedException as MissingErrorHandlerException
import keycipher.CipherScheme
import keystore.SecureKeyStore
import loader.DelegatingLoader
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.StreamSource
import io.reactivex.plugins.RxJavaPlugins as ErrorHandlers
import proto.ProtoEnumValue
import storage.KeyValueStore
import video.RetrieverInitializer
import java.io.File
import java.io.InputStream
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.cert.Certificate
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal

/**
 * The kind value never changes after construction, and each method that branches on it reads it on
 * every call.
 */
open class ResourceCheckUtils(@JvmField val kind: Int) : FileCacheStore, ValueConverter, KeyValueStore,
        LoaderFactory, RetrieverInitializer, LifecycleListenerRegistry, FragmentCallbacks,
        com.bumptech.glide.b_2, ObjectConstructor<Any?>, CipherScheme, WorkRemovedDialogFragment,
        ValueConsumer<Any?>, ItemSaver
{
    // Both arguments are ignored; every instance made this way has kind 27.
    constructor(s: String?, z: Boolean) : this(27)
    private fun discard(o: Any?) {}

    override fun addListener(listener: LifecycleCallbacks)
    {
        // The listener is started at once and not stored, which is why removeListener below has
        // nothing to undo.
        listener.onStart()
    }

    override fun removeListener(listener: LifecycleCallbacks) {}

    // Kind 24 ignores every value; the others report it as an unhandled error.
    override fun accept(o: Any?) {
        when (kind) {
            24 -> {
            }
            else -> {
                // A non-null value must be a Throwable or the cast throws; a null value is wrapped
                // with a new NullPointerException as cause, and the message then ends in "null".
                val error = o as Throwable?
                ErrorHandlers.onError(MissingErrorHandlerException(
                        "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | "
                                + error,
                        error ?: NullPointerException()))
            }
        }
    }

    fun updateDigest(bs: ByteArray, o: Any?, digest: MessageDigest) {}

    override fun build(): CacheSignature {
        // A new signature object is returned on every call.
        return CacheSignature()
    }

    override fun prepareEntry(key: EntryKey, writer: EntryWriter)
    {
    }

    open fun isSpecialized(): Boolean
    {
        // Returns true only when the instance is a SpecializedCheckUtils.
        return this is SpecializedCheckUtils
    }

    override fun toString(): String {
        return when (kind)
        {
            // Kind 24 is the same kind that accept treats as a no-op.
            24 -> "EmptyConsumer"
            else -> super.toString()
        }
    }

    override fun convert(o: Any?): ProtoEnumValue
    {
        // The value must be an Int; a number that forNumber does not map gives null, which becomes
        // UNRECOGNIZED.
        return ProtoEnumValue.forNumber(o as Int) ?: ProtoEnumValue.UNRECOGNIZED
    }

    @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            NoSuchProviderException::class,
            CertificateNotYetValidException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
    )
    override fun encryptWithCertificate(store: SecureKeyStore, i: Int, entry: KeyStore.Entry, bs: ByteArray): ByteArray
    {
        val s =  when
        {
            // When i is 23 or more the AndroidKeyStoreBCWorkaround provider is used, otherwise
            // AndroidOpenSSL; decryptWithPrivateKey makes the same choice so both sides use one
            // provider.
            i >= 23 -> "AndroidKeyStoreBCWorkaround"
            else -> "AndroidOpenSSL"
        }
        val instance: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", s)
        // The entry must be a PrivateKeyEntry whose certificate is X.509; any other entry fails
        // the cast.
        val certificate: Certificate = (entry as KeyStore.PrivateKeyEntry).certificate
        val x509Certificate: X509Certificate = certificate as X509Certificate
        return try
        {
            // The check runs before init, so an out-of-date certificate never encrypts anything:
            // an expired one is rethrown as InvalidKeyException and a not-yet-valid one propagates
            // as declared.
            x509Certificate.checkValidity()
            instance.init(Cipher.ENCRYPT_MODE, x509Certificate.publicKey)
            instance.doFinal(bs)
        }
        catch (e: CertificateExpiredException)
        {
            throw InvalidKeyException(e)
        }
    }

    override fun storeValue(i: Int, vararg ss: String?)
    {
        // Fewer than two strings makes the call a no-op; strings after the second are ignored.
        if(ss.size < 2)return
        PreferenceUtils.putInt(i, ss[0], ss[1])
    }

    override fun getCipherSpec(): String {
        // Matches the transformation used by the cipher methods plus the 2048-bit key size set in
        // createKeyPair.
        return "RSA/ECB/PKCS1Padding/2048"
    }

    override fun getLocalizedString(vararg ss: String?): String?
    {
        // Fewer than two strings returns null without reading preferences.
        if(ss.size < 2) return null
        return PreferenceUtils.getString(ss[0], ss[1], null)
    }

    override fun buildLoader(factory: MultiLoaderFactory): Loader {
        // Builds the StreamSource-to-InputStream loader from the factory and wraps it in a
        // DelegatingLoader.
        return DelegatingLoader(factory.build(StreamSource::class.java, InputStream::class.java), 1)
    }

    override fun getFile(key: EntryKey): File? {
        // Every key reports no file.
        return null
    }

    override fun setDataSource(retriever: MediaMetadataRetriever, o: Any?) {
        when( kind) {
            8 -> {
                // Kind 8 expects an AssetFileDescriptor; passing its start offset and length
                // limits the retriever to that asset's range of the shared file. A null value
                // throws at the !! below.
                val asset = o as AssetFileDescriptor?
                retriever.setDataSource(
                        asset!!.fileDescriptor,
                        asset.startOffset,
                        asset.length
                )
            }
            else -> {
                // All other kinds expect a ParcelFileDescriptor, and the retriever reads its whole
                // file.
                retriever.setDataSource((o as ParcelFileDescriptor?)!!.fileDescriptor)
            }
        }
    }

    @Throws(
            InvalidKeyException::class,
            NoSuchAlgorithmException::class,
            NoSuchProviderException::class,
            BadPaddingException::class,
            IllegalBlockSizeException::class,
            NoSuchPaddingException::class
    )
    override fun decryptWithPrivateKey(store: SecureKeyStore, i: Int, entry: KeyStore.Entry, bs: ByteArray): ByteArray
    {
        val s = when
        {
            i >= 23 -> "AndroidKeyStoreBCWorkaround"
            else -> "AndroidOpenSSL"
        }
        val instance: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", s)
        // The certificate's validity is not checked here, unlike encryptWithCertificate, so data
        // can be decrypted after the certificate expires.
        val privateKey: PrivateKey = (entry as KeyStore.PrivateKeyEntry).privateKey
        instance.init(Cipher.DECRYPT_MODE, privateKey)
        return instance.doFinal(bs)
    }

    override fun compareValues(vararg ss: String?): Int
    {
        // Fewer than two strings gives 0 without reading preferences.
        if(ss.size < 2) return 0
        return PreferenceUtils.getInt(0, ss[0], ss[1])
    }

    @Throws(
            NoSuchProviderException::class,
            NoSuchAlgorithmException::class,
            InvalidAlgorithmParameterException::class
    )
    override fun createKeyPair(store: SecureKeyStore, s: String, context: Context) {
        val instance = Calendar.getInstance()
        // Field 1 is Calendar.YEAR, so the certificate ends one year from now.
        instance.add(1, 1)
        val instance2 = KeyPairGenerator
                .getInstance("RSA", "AndroidKeyStore")
        instance2.initialize(
                KeyPairGeneratorSpec.Builder(context)
                        .setAlias(s)
                        .setSubject(X500Principal("CN=$s"))
                        .setStartDate(Date())
                        .setEndDate(instance.getTime())
                        .setSerialNumber(BigInteger.TEN)
                        .setKeySize(2048)
                        .build()
        )
        // The AndroidKeyStore provider stores the generated pair under the alias; the returned
        // pair is not kept, and later calls look the entry up by alias.
        instance2.generateKeyPair()
    }

    override fun onRenamed(s: String, s2: String) {
        AvatarNames.setAvatarName(s, s2)
        // The event is posted after the name is saved, so anything reacting to it reads the new
        // name.
        EventBus.post(ActionRunnable(14))
    }

    override fun onDismiss() {}

    override fun construct(): Any? {
        return when(kind)
        {
            // Each call returns a new, empty container: kind 19 a LinkedTreeMap, kind 18 a
            // ConcurrentHashMap, every other kind an ArrayDeque.
            19 -> { m_2<Any, Any>() }
            18->{ ConcurrentHashMap<Any, Any>() }
            else -> ArrayDeque<Any>()
        }
    }

    companion object {

        // Content bounds of a tab view, at least 24dp wide; any other view gives its own bounds.
        @JvmStatic
        fun getViewBounds(layout: TabLayout, view: View?): RectF {
            if (view == null) {
                // A null view gives an all-zero rectangle.
                return RectF()
            } else if (!layout.isTabIndicatorFullWidth && view is TabIndicator) {
                val tabView = view as TabIndicator?
                val contentWidth = tabView!!.contentWidth
                val contentHeight = tabView.contentHeight
                // For example, at a density of 2 the minimum is 48 px. A tab spanning 100 to 300
                // with 10 px of content has its centre at 200 and a width widened to 48, so the
                // rectangle runs from 176 to 224. Integer division drops odd halves.
                val minIndicatorSize = DisplayUtils.dpToPx(tabView.context, 24).toInt()
                val indicatorWidth = if (contentWidth < minIndicatorSize) minIndicatorSize else contentWidth
                val centerX = (tabView.left + tabView.right) / 2
                val centerY = (tabView.top + tabView.bottom) / 2
                return RectF(
                        (centerX - indicatorWidth / 2).toFloat(),
                        (centerY - contentHeight / 2).toFloat(),
                        (indicatorWidth / 2 + centerX).toFloat(),
                        (centerY + contentHeight / 2).toFloat()
                )
            } else {
                // When the indicator is full width, or the view is not a tab, the indicator spans
                // the whole view.
                return RectF(
                        view.left.toFloat(),
                        view.top.toFloat(),
                        view.right.toFloat(),
                        view.bottom.toFloat()
                )
            }
        }

        // Bit 4 of mask clears the flag.
        @JvmStatic
        fun createLayoutOption(
                view: View,
                type: Int,
                extractNativeLibs: Boolean,
                mask: Int
        ): LoadingStateHolder {
            var extractNativeLibs = extractNativeLibs
            // Only the value 4 of the mask is tested: mask 5 turns the flag off, mask 3 leaves it
            // as passed.
            if ((mask and 4) != 0) {
                extractNativeLibs = false
            }
            // The view is wrapped in a one-element list with the default empty callback.
            return LoadingStateHolder(listOf(view), type, extractNativeLibs, EmptyCallback.DEFAULT_CALLBACK)
        }

        @JvmStatic
        fun getPlanLabel(f: ShoppingCartUIData): String
        {
            return when
            {
                // A VIP selection wins even when diamonds or coins are also selected; otherwise
                // any positive diamond or coin count gives "Coin".
                f.vipUnitSelected -> "Vip"
                f.selectDiamonds > 0 || f.selectCoins > 0 -> "Coin"
                else -> "Free"
            }
        }

        // VIP users can always afford the cart; others need enough diamonds and coins.
        @JvmStatic
        fun isAffordable(shoppingCartUIData: ShoppingCartUIData): Boolean
        {
            return if (!DiamondCounter.getInstance().isVip())
            {
                // An amount equal to the balance counts as affordable; both checks must pass, so 5
                // diamonds against a balance of 5 with 3 coins against 2 is false.
                shoppingCartUIData.selectDiamonds <= DiamondBalance.getValue()
                        && shoppingCartUIData.selectCoins <= CoinCounter.getValue()
            }
            else true
        }
    }

    open fun applyTransform(length: Float, center: Float, offset: Float, path: EdgePath)
    {
        // Only length is used: the edge is a straight line to (length, 0), and subclasses can
        // override it to draw other shapes.
        path.lineTo(length, 0.0f)
    }

    open fun setIndicatorBounds(tabLayout: TabLayout, tabView: View?, nextTabView: View?, tabIndicatorAnimationProgress: Float, tabIndicator: Drawable)
    {
        // Both tabs are measured the same way, so a null tab contributes an all-zero rectangle.
        val currentTabBounds = getViewBounds(tabLayout, tabView)
        val nextTabBounds = getViewBounds(tabLayout, nextTabView)
        // Left and right are interpolated with the animation progress from the current tab's
        // bounds toward the next tab's; top and bottom keep the drawable's existing values.
        tabIndicator.setBounds(
                AnimationMath.lerp(tabIndicatorAnimationProgress, currentTabBounds.left.toInt(), nextTabBounds.left.toInt()),
                tabIndicator.bounds.top,
                AnimationMath.lerp(tabIndicatorAnimationProgress, currentTabBounds.right.toInt(), nextTabBounds.right.toInt()),
                tabIndicator.bounds.bottom)
    }
}

/** The width of the tab's icon and label. */
private val TabIndicator.contentWidth: Int get() = TabViewAccess.contentWidth(this)

/** The height of the tab's icon and label. */
private val TabIndicator.contentHeight: Int get() = TabViewAccess.contentHeight(this)

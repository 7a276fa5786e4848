package feature

import android.content.Context
import app.avatar9.ClothesQueryHelper
import java.security.KeyStore

/**
 * How values are encrypted with a key-store entry, under the shrunk names AdLoader implements
 * (keycipher.CipherScheme under its real ones): [f] the cipher spec, [n] creates the key pair,
 * [d] encrypts and [l] decrypts.
 */
interface FeatureBinder {
    fun f(): String
    fun n(c: ClothesQueryHelper, s: String, context: Context)
    fun d(c: ClothesQueryHelper, index: Int, entry: KeyStore.Entry, bs: ByteArray): ByteArray
    fun l(c: ClothesQueryHelper, index: Int, entry: KeyStore.Entry, bs: ByteArray): ByteArray
}

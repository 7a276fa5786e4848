package keycipher

import android.content.Context
import keystore.SecureKeyStore
import java.security.KeyStore

/** How values are encrypted with a key-store entry: the spec, the key pair, and encrypt/decrypt. */
interface CipherScheme {
    fun getCipherSpec(): String
    fun createKeyPair(store: SecureKeyStore, s: String, context: Context)
    fun encryptWithCertificate(store: SecureKeyStore, i: Int, entry: KeyStore.Entry, bs: ByteArray): ByteArray
    fun decryptWithPrivateKey(store: SecureKeyStore, i: Int, entry: KeyStore.Entry, bs: ByteArray): ByteArray
}

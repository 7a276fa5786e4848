/*
 * Encrypts the body of an outgoing OkHttp request that has no X-Request-Id header, replacing it
 * with Base64 AES ciphertext. It reads the body as text in its declared charset, or UTF-8 if none
 * is declared, and re-encodes it as UTF-8. The key comes from keySeed on every call, and the
 * rebuilt request is then passed down the chain.
 */
package app.network

import android.util.Base64
import java.io.IOException
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

class EncryptingInterceptor : Interceptor {
    val keySeed: IntArray = intArrayOf(
        0x00,
        0x00,
        0x00,
        0x00,
        0x00,
        0x00,
        0x00,
        0x00,
        0x00,
        0x00,
        0x00,
        0x00,
        0x00,
        0x00,
        0x00,
        0x00
    )

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest: Request = chain.request()
        val requestBody: RequestBody? = originalRequest.body
        val requestId = originalRequest.header("X-Request-Id")
        // Only bodies of requests without a request id get encrypted
        if (requestBody != null && (requestId == null || requestId.isEmpty())) {

            // The body is copied into a buffer, so the original RequestBody is left as it was.
            val buffer: Buffer = Buffer()
            requestBody.writeTo(buffer)

            val contentType = requestBody.contentType()
            val charset =
                if (contentType != null) contentType.charset(StandardCharsets.UTF_8) else StandardCharsets.UTF_8
            val dataString = buffer.readString(charset ?: StandardCharsets.UTF_8)
            val data = dataString.toByteArray(Charsets.UTF_8)

            // Each seed value is XORed with (index * index) % 255 to form the AES key
            val keyChars: IntArray = keySeed.mapIndexed { index: Int, c: Int ->
                val i = (index * index).rem(0xFF)
                c xor i
            }.toIntArray()

            // The 16 derived values become the characters of a string, and its UTF-8 bytes make up
            // the key.
            val aesKey: String = String(keyChars, 0, 16)
            val aesKeyBytes: ByteArray = aesKey.toByteArray(Charsets.UTF_8)

            val key: SecretKeySpec = SecretKeySpec(aesKeyBytes, "AES")
            // ECB with PKCS5 padding always adds padding, so 20 bytes of data give 32 bytes of
            // ciphertext.
            val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val encrypted: ByteArray = cipher.doFinal(data)
            // Base64.DEFAULT breaks long output into lines and ends it with a newline.
            val encryptedBase64 = Base64.encodeToString(encrypted, Base64.DEFAULT)

            // The new body is given no media type, so the original content type is not carried
            // over.
            val newRequestBody: RequestBody = encryptedBase64.toRequestBody()
            // post() sets the method to POST whatever the original method was, and keeps the URL
            // and headers.
            originalRequest = originalRequest.newBuilder()
                .post(newRequestBody)
                .build()

        }

        // Requests that have no body or that carry a request id are passed on unchanged.
        return chain.proceed(originalRequest)
    }

}

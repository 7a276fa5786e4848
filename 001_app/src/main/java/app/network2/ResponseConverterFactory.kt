/*
 * Retrofit converter factory: for each response type it takes the next converter registered after
 * itself and returns it wrapped in a CallbackAdapter.
 */
package app.network2

import okhttp3.ResponseBody
import app.photoedit.CallbackAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ResponseConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody?, *>? {
        val delegate: Converter<ResponseBody, Any> =
            retrofit.nextResponseBodyConverter(this, type, annotations)
        return CallbackAdapter(delegate, 6)
    }
}

package animation

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.io.InputStream

/**
 * Lottie's synchronous composition loads, as the background task (selvolix.decoration.MediaLoadTask
 * kinds 2 and 3) runs them: from an asset, or from a JSON stream, each with an optional cache key.
 */
object CompositionLoader {
    fun fromAsset(context: Context, fileName: String?, cacheKey: String?): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromAssetSync(context, fileName, cacheKey)

    fun fromJsonStream(stream: InputStream, cacheKey: String?): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)
}

package mobi.elmerio.selvolix.pk.challenge.utils

import android.content.Context
import com.youth.banner.indicator.CircleIndicator

/**
 * The dot indicator shown under the app's banners.
 */
class CustomCircleIndicator(context: Context) : CircleIndicator(context)

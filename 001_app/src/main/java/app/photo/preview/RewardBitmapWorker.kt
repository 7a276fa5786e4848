package app.photo.preview

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the reward bitmap on the IO dispatcher; null when the fragment is not added
internal suspend fun RewardClaimFragment.runRewardBitmapWorker(): Bitmap? =
    if (!isAdded) null else withContext(Dispatchers.IO) { loadRewardBitmap() }

/*
 * Turns a PushInfo into a custom notification view and prepares its images.
 * createNotificationChannel registers the "PushNotification" channel on Android 8.0 and later.
 * loadRoundedBitmap and loadBitmapWithFallback fetch images through Glide while blocking the
 * calling thread, and clip them to rounded corners. createRemoteViews picks a layout by pushType
 * and copies text and any bitmaps already on the PushInfo into it. It loads nothing itself, so
 * images must be assigned to the PushInfo first.
 */
package app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import app.avatar4.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.microsoft.appcenter.analytics.Analytics
import java.util.concurrent.ExecutionException
import mobi.elmerio.selvolix.R

object PushNotifications {

    fun createNotificationChannel(context: Context) {
        // NotificationChannel exists only from API 26, so older devices skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val name = context.getString(R.string.channel_name)
        val description = context.getString(R.string.channel_description)
        val channel =
            NotificationChannel("PushNotification", name, NotificationManager.IMPORTANCE_DEFAULT).apply {
                this.description = description
            }
        val notificationManager =
            context.getSystemService(NotificationManager::class.java) ?: return
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Each type gets its own layout: vote gets two photos and state-change a thumbnail. Every
     * other type, PUSH_TYPE_UNKNOWN included, gets the default layout. Null bitmaps or empty
     * button text leave the layout's own content.
     */
    fun createRemoteViews(context: Context, pushInfo: PushInfo): RemoteViews {
        when (pushInfo.pushType) {
            "PUSH_TYPE_PK_TOPIC_VOTE" -> {
                return RemoteViews(
                    context.packageName,
                    R.layout.notification_push_work_vote_admin
                ).apply {
                    setTextViewText(R.id.tv_push_title, pushInfo.title)

                    if (!pushInfo.message.isNullOrEmpty()) {
                        setTextViewText(R.id.tv_push_message, pushInfo.message)
                    } else {
                        // Without a message the title takes its place, gaining right padding and
                        // wrapping to two lines. The named methods are invoked on the TextView
                        // when the views are applied, so a wrong name fails only at display time.
                        setViewVisibility(R.id.tv_push_message, View.GONE)
                        setViewPadding(R.id.tv_push_title, 0, 0, ScreenUtils.dpToPx(8), 0)
                        setBoolean(R.id.tv_push_title, "setSingleLine", false)
                        setInt(R.id.tv_push_title, "setMaxLines", 2)
                    }

                    if (!pushInfo.buttonText.isNullOrEmpty()) {
                        setTextViewText(R.id.tv_push_work_create_btn, pushInfo.buttonText)
                    }

                    if (pushInfo.photo1Bitmap != null) {
                        setImageViewBitmap(R.id.iv_photo1, pushInfo.photo1Bitmap)
                    }
                    if (pushInfo.photo2Bitmap != null) {
                        setImageViewBitmap(R.id.iv_photo2, pushInfo.photo2Bitmap)
                    }
                }
            }

            "PUSH_TYPE_WORK_STATE_CHANGED" -> {
                return RemoteViews(
                    context.packageName,
                    R.layout.notification_push_work_create_approve_and_remove_admin
                ).apply {
                    setTextViewText(R.id.tv_push_title, pushInfo.title)
                    // Here the message is set even when null or empty, leaving an empty text view
                    // rather than hiding it.
                    setTextViewText(R.id.tv_push_message, pushInfo.message)
                    if (!pushInfo.buttonText.isNullOrEmpty()) {
                        setTextViewText(R.id.tv_push_work_create_btn, pushInfo.buttonText)
                    }

                    if (pushInfo.iconBgBitmap != null) {
                        setImageViewBitmap(R.id.thumb, pushInfo.iconBgBitmap)
                    }
                }
            }

            else -> {
                return RemoteViews(
                    context.packageName,
                    R.layout.notification_push_work_create_admin
                ).apply {
                    setTextViewText(R.id.tv_push_title, pushInfo.title)
                    setTextViewText(R.id.tv_push_message, pushInfo.message)

                    if (!pushInfo.buttonText.isNullOrEmpty()) {
                        setTextViewText(R.id.tv_push_work_create_btn, pushInfo.buttonText)
                    }

                    if (pushInfo.iconBgBitmap != null) {
                        setImageViewBitmap(R.id.iv_icon, pushInfo.iconBgBitmap)
                    }
                    if (pushInfo.buttonBgBitmap != null) {
                        setImageViewBitmap(R.id.iv_button, pushInfo.buttonBgBitmap)
                    }
                    if (pushInfo.pushBgBitmap != null) {
                        setImageViewBitmap(R.id.bg_image, pushInfo.pushBgBitmap)
                    }
                }
            }
        }
    }

    /**
     * Returns null for a missing URL or a failed load. Otherwise it returns the bitmap, clipped to
     * rounded corners when cornerRadius is non-zero, or left unclipped if clipping fails.
     */
    fun loadRoundedBitmap(
        context: Context,
        url: String?,
        width: Int,
        height: Int,
        cornerRadius: Int
    ): Bitmap? {
        if (url.isNullOrEmpty()) {
            return null
        }
        var resource: Bitmap? = null
        try {
            // get() blocks until Glide finishes, so this must run off the main thread. A load
            // error arrives as ExecutionException and is swallowed, leaving resource null.
            resource =
                Glide.with(context).asBitmap().override(width, height).load(url)
                    .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
                    .get()
        } catch (e: ExecutionException) {
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that the blocked get() cleared, so callers can still see
            // it; the method then returns null.
            Thread.currentThread().interrupt()

        }

        if (resource == null) {
            return null
        }
        // A radius of 0 skips the copy and hands back Glide's bitmap itself.
        if (cornerRadius == 0) {
            return resource
        }
        try {
            // An opaque rounded rectangle is drawn into an ARGB_8888 bitmap, which has alpha for
            // the corners. The source is then painted with SRC_IN, so it survives only inside that
            // shape. With radius 8 on a 100x100 image, pixels outside each corner's 8-pixel arc
            // become transparent.
            val output = Bitmap.createBitmap(
                resource.width,
                resource.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(output)

            val paint = Paint()
            val src = Rect(0, 0, resource.width, resource.height)
            val rectF = RectF(Rect(0, 0, resource.width, resource.height))

            paint.isAntiAlias = true
            canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(resource, src, src, paint)

            return output
        } catch (error: OutOfMemoryError) {
            // On OutOfMemoryError the copy is abandoned and the estimated size is reported. config
            // is fixed at ARGB_8888, so bytesPerPixel is always 4: a 368x368 image reports 541696
            // bytes.
            var bytesPerPixel = 1

            val config = Bitmap.Config.ARGB_8888
            val map = mutableMapOf<String, String>().apply {
                put("method", "getRoundedCornerBitmap")
                bytesPerPixel = when (config) {
                    Bitmap.Config.ARGB_8888 -> 4
                    Bitmap.Config.RGB_565 -> 2
                    else -> 1
                }
                put("byteCount", (resource.width * resource.height * bytesPerPixel).toString())
            }
            Analytics.trackEvent("Dev_BitmapOutOfMemoryEvent", map)
        } catch (e: Exception) {

        }
        // Reached after either caught error, returning the unrounded bitmap.
        return resource
    }

    /**
     * Uses sizes and radius from dimension resources, and substitutes the bundled default avatar
     * whenever loadRoundedBitmap returns null.
     */
    fun loadBitmapWithFallback(context: Context, url: String?): Bitmap {
        return loadRoundedBitmap(
            context, url,
            context.resources.getDimension(R.dimen.common_184).toInt(),
            context.resources.getDimension(2131165876).toInt(),
            context.resources.getDimension(R.dimen.common_8).toInt()
        ) ?: BitmapFactory.decodeResource(context.resources, R.drawable.default_avatar_selvolix)
    }
}

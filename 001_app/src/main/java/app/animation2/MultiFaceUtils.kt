/*
 * Collects helpers and process-wide state for the multi-face flow. The copy helpers turn an
 * intent's extras into a new Bundle, some adding flags. Face rects travel as JSON arrays of [left,
 * top, right, bottom]: parseRects reads them, sortRects reorders them by area, and expandRect
 * grows one around a face. showSelectDialog chooses a limit dialog, an unlock dialog whose
 * MultiFaceUnlockCallback later calls launchSelectActivity, or a direct call to
 * launchSelectActivity, which picks the target activity by test group. The trailing fields hold
 * request codes, keys, preference flags and shared bitmaps.
 */
package app.animation2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.avatar.render.AvatarUtils
import app.avatar4.PortraitLoader
import app.avatar4.ScreenUtils
import androidx.core.os.bundleOf
import app.issue.IssueBridge
import app.mainpage.AvatarLimitDialog
import app.mainpage.AvatarUnlockDialog
import app.mainpage.MultiFacePreviewFragment
import app.mainpage.MultiFacePreviewFragmentAlt
import app.prefs.PreferenceUtils
import mobi.elmerio.selvolix.camera.multiface.SelectOptionMultiActivity
import mobi.elmerio.selvolix.splash.SelectGenderActivity
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList
import java.util.Collections

object MultiFaceUtils {
    /**
     * Pixel sizes are converted once, when the object is first initialized.
     */
    @JvmField val itemSize: Int = ScreenUtils.dpToPx(33)
    @JvmField val itemPadding: Int = ScreenUtils.dpToPx(36)
    @JvmField val keyPrefix = "MULTI_FACE"

    @JvmStatic
    fun copyExtras(intent: Intent?): Bundle {
        val out = Bundle()
        // A null intent, or one without extras, yields an empty bundle; otherwise all existing
        // extras are copied in.
        intent?.extras?.let { out.putAll(it) }
        return out
    }

    @JvmStatic
    fun copyExtrasWithOrigin(intent: Intent?, origin: String?): Bundle {
        val out = Bundle()
        intent?.extras?.let { out.putAll(it) }
        // Written after the copy, so it replaces any existing Origin extra; a null origin is
        // stored as null.
        out.putString("Origin", origin)
        return out
    }

    @JvmStatic
    fun copyExtrasForCamera(intent: Intent?, isFront: Boolean): Bundle {
        val out = Bundle()
        intent?.extras?.let { out.putAll(it) }
        // These three flags likewise override extras of the same names.
        out.putBoolean("is_from_camera", true)
        out.putBoolean("is_multi_face", true)
        out.putBoolean("is_front", isFront)
        return out
    }

    @JvmStatic
    fun newPreviewFragment(origin: String?): MultiFacePreviewFragment {
        // The alternative fragment is used for the new-flow group or TestGroup7; both receive the
        // origin under key_origin.
        return if (AvatarUtils.isInNewFlowGroup() || AvatarUtils.getTestGroup() == "TestGroup7") {
            MultiFacePreviewFragmentAlt().apply { arguments = Bundle().apply { putString("key_origin", origin) } }
        } else {
            MultiFacePreviewFragment().apply { arguments = Bundle().apply { putString("key_origin", origin) } }
        }
    }

    // Scales the rect and grows it by half its scaled size sideways and downward, by its full scaled height upward.
    @JvmStatic
    fun expandRect(rect: Rect, zoom: Float): Rect {
        // Example: rect (10, 20, 30, 40) with zoom 2 scales to (20, 40, 60, 80), so dw and dh are
        // 40 and the result is (0, 0, 80, 100); toInt truncates toward zero.
        val dw = rect.right * zoom - rect.left * zoom
        val dh = rect.bottom * zoom - rect.top * zoom
        return Rect(
            (rect.left * zoom - dw / 2).toInt(),
            (rect.top * zoom - dh).toInt(),
            (rect.right * zoom + dw / 2).toInt(),
            (rect.bottom * zoom + dh / 2).toInt()
        )
    }

    @JvmStatic
    fun parseRects(jsonArray: JSONArray?): ArrayList<Rect> {
        val rects = ArrayList<Rect>()
        if (jsonArray == null) return rects
        try {
            for (i in 0 until jsonArray.length()) {
                // Each entry must be an array whose first four ints are left, top, right and
                // bottom.
                val arr = jsonArray.getJSONArray(i)
                rects.add(Rect(arr.getInt(0), arr.getInt(1), arr.getInt(2), arr.getInt(3)))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return rects
    }

    @JvmStatic
    fun sortRects(jsonArray: JSONArray?): JSONArray {
        val sorted = JSONArray()
        if (jsonArray == null) return sorted
        val rects = parseRects(jsonArray)
        // Ascending by area, so a 10x10 rect (100) comes before a 5x30 one (150); equal areas keep
        // their order because the sort is stable.
        Collections.sort(rects) { a, b -> a.width() * a.height() - b.width() * b.height() }
        for (r in rects) {
            val entry = JSONArray()
            entry.put(r.left)
            entry.put(r.top)
            entry.put(r.right)
            entry.put(r.bottom)
            sorted.put(entry)
        }
        return sorted
    }

    @JvmStatic
    fun showSelectDialog(fragment: Fragment, requestCode: Int, isFront: Boolean, source: Int, origin: String?) {
        // When hasAvatarSlot() returns true, only AvatarLimitDialog is shown, with origin in its
        // arguments, and nothing is launched.
        if (PortraitLoader.hasAvatarSlot()) {
            val args = bundleOf("origin" to origin)
            val limitDialog = AvatarLimitDialog().apply { arguments = args }
            limitDialog.show(fragment.childFragmentManager, "AvatarLimitDialog")
        } else {
            val variant = if (IssueBridge.enabled) {
                // Marks the remote test group as fetched before reading it, as MultiFaceDialog
                // does.
                AvatarUtils.remoteConfigFetched = true
                IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
            } else "TestGroup1"
            // In TestGroup7 with the quota reached, launching waits for the unlock dialog, whose
            // callback calls launchSelectActivity with fromReward true.
            if (variant == "TestGroup7" && PortraitLoader.isAvatarQuotaReached()) {
                val callback = MultiFaceUnlockCallback(fragment, requestCode, isFront, source)
                val unlockDialog = AvatarUnlockDialog().apply { unlockListener = callback }
                unlockDialog.show(fragment.childFragmentManager, "AvatarUnlockDialog")
            } else {
                launchSelectActivity(fragment, requestCode, isFront, source, false)
            }
        }
    }

    @JvmStatic
    fun launchSelectActivity(fragment: Fragment, requestCode: Int, isFront: Boolean, source: Int, fromReward: Boolean) {
        // Both branches start the activity from the fragment, so the result returns to that
        // fragment's onActivityResult with requestCode; fromReward is sent only to
        // SelectGenderActivity.
        if (AvatarUtils.isInAdvancedTestGroup()) {
            val intent = Intent(fragment.requireContext(), SelectOptionMultiActivity::class.java).apply {
                putExtra("is_require_result", true)
                putExtra("is_new", true)
                putExtra("Source", source)
                putExtra("is_set_selected_avatar", isFront)
            }
            fragment.startActivityForResult(intent, requestCode)
        } else {
            val intent = Intent(fragment.requireContext(), SelectGenderActivity::class.java).apply {
                putExtra("is_require_result", true)
                putExtra("is_set_selected_avatar", isFront)
                putExtra("Source", source)
                putExtra("is_from_reward_video", fromReward)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    @JvmField val cameraRequestCode = 10001
    @JvmField val galleryRequestCode = 101
    @JvmField val fromCameraKey = "from_camera"
    @JvmField val fromPhotoKey = "from_photo"
    /**
     * Read from preferences once, at object initialization; assigning these fields changes only
     * the in-memory value here.
     */
    @JvmField var showDialog: Boolean = PreferenceUtils.getBoolean(keyPrefix, "showDialog", false)
    @JvmField var log24Enabled: Boolean = PreferenceUtils.getBoolean(keyPrefix, "log24count", false)
    /**
     * Bitmaps held by this object for the whole process; both are null until assigned.
     */
    @JvmField var cachedBitmap: Bitmap? = null
    @JvmField var previewBitmap: Bitmap? = null
}

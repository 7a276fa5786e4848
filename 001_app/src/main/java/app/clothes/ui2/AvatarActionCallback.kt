/*
 * Runs one of two actions picked by kind when invoked. Kind 0 takes the receiver as a
 * CreateAvatarActivity and may launch a coroutine on its lifecycle scope to show the VIP tip
 * popup, with a ClickActionListener of kind 1 attached. Every other kind passes the receiver and
 * the argument to v_2.k and returns its result.
 */
package app.clothes.ui2

import androidx.lifecycle.coroutineScope
import com.ironsource.ag
import com.ironsource.sdk.controller.v_2
import app.photoedit.ClickActionListener
import app.prefs.PreferenceUtils
import app.vip.tip.showVipTipPopup
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity

class AvatarActionCallback(
  private final val activity: Any,
  private final val kind: Int
) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    when (kind) {
      0         -> {
        val unit = arg as Unit?
        val activity = activity as CreateAvatarActivity
        val activity2 = ClickActionListener(activity, 1)
        // The flag defaults to false, so the popup keeps showing until something stores true under
        // this key; CreateAvatarObserver kind 9 does that. Kind 0 returns null whether or not the
        // popup is launched.
        if (PreferenceUtils.getBoolean("VipArea", "ClothesVipAreaTipShown", false)) {
          return null
        }
        val launch = activity.lifecycle.coroutineScope
        launch.launch { activity.showVipTipPopup(activity2) }
        return null
      }

      else ->         return v_2.k(activity as v_2, arg as ag?)
    }
  }
}

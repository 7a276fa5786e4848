package app.picker

import android.content.Intent
import androidx.fragment.app.Fragment
import mobi.elmerio.selvolix.avatar.CreateAvatarActivity

/** Opens the avatar editor to make a new avatar (the gallery's add button), for the fragment's result. */
object AvatarPicker {
    /** isFace opens the face editor (else clothes); source and origin are the editor's "Source" and "Origin" extras. */
    @JvmStatic
    fun open(fragment: Fragment, requestCode: Int, isFace: Boolean, source: Int, origin: String) {
        val intent = Intent(fragment.requireContext(), CreateAvatarActivity::class.java)
        intent.putExtra("is_face", isFace)
        intent.putExtra("is_require_result", true)
        intent.putExtra("Source", source)
        intent.putExtra("Origin", origin)
        @Suppress("DEPRECATION")
        fragment.startActivityForResult(intent, requestCode)
    }
}

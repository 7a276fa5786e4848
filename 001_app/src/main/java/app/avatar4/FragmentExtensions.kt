package app.avatar4

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object FragmentExtensions {
    /**
     * Whether the fragment may save into the shared media store now. From API 33 on no permission
     * is needed; before that, without WRITE_EXTERNAL_STORAGE it is asked for and the answer is
     * false, so the save waits for the user to try again.
     */
    @JvmStatic
    fun canSaveMedia(fragment: Fragment): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        return false
    }
}

package app.dispatch5

import androidx.lifecycle.ViewModelProvider
import mobi.elmerio.selvolix.photoeditor.photoshare.WorkEditShareActivity
import androidx.lifecycle.viewModelScope
import app.avatar4.MediaSaver
import app.avatar4.MediaType2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.elmerio.selvolix.photoeditor.photoedit.data.WorkStateInfo

// The page's share view model and work state under the names the save modes use.
private fun WorkEditShareActivity.getWorkViewModel() = lazyHelper.value
private fun WorkEditShareActivity.getWorkInfo() = workState

/**
 * Copies the work's image into the gallery, once: a later call (alreadySaved) only reports the
 * earlier success. The result goes to pageReady, which the page observes as its share result.
 */
private fun PhotoShareViewModel.save(info: WorkStateInfo, alreadySaved: Boolean) {
    if (alreadySaved) {
        pageReady.value = true
        return
    }
    val path = info.submitPath
    viewModelScope.launch(Dispatchers.IO) {
        MediaSaver(path, File(path).name, MediaType2.PHOTO, { info.hasSaved = true; pageReady.value = true }, { pageReady.value = false }).save()
    }
}

/**
 * Modes 0 and 1 save the work, any other mode supplies the PhotoShareViewModel scoped to the
 * activity.
 */
class ShareLazyInitializer(private val activity: WorkEditShareActivity, private val mode: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0, 1 -> {
                // After the first successful save, hasSaved is true and is passed on later saves;
                // saveDisabled skips saving entirely.
                if (!activity.workState.saveDisabled) {
                    activity.getWorkViewModel().save(activity.getWorkInfo(), activity.workState.hasSaved)
                }
                Unit
            }
            else -> ViewModelProvider(activity).get(PhotoShareViewModel::class.java)
        }
    }

}

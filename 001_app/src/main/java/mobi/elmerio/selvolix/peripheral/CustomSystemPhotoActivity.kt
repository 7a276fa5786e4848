/*
 * Shows the device's photos in a grid and hands an image chosen on a follow-up screen back to
 * whoever started this one. onCreate builds the grid, makes the activity the adapter's listener,
 * and fetches an EditorViewModel. The photo load is queued only when that view model has no
 * liveData yet, so a recreated activity reuses photos that are already loaded. When a result with
 * request code 101 arrives carrying an image_url, that URL goes back to the caller under
 * "system_photo_key" and the screen closes.
 */
package mobi.elmerio.selvolix.peripheral

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ComponentActivity2
import app.adbanner.EventHandler
import app.adbanner.FunctionObserver
import app.background.select.DispatchingCallback
import mobi.elmerio.selvolix.R
import app.avatarpicker.StickerAdapter
import app.photo.picker.EditorViewModel
import app.resource.meta.SpacingDecoration
import mobi.elmerio.selvolix.peripheral.PhotoPickListener as SystemPhotoCallback
import app.sticker2.TagLoadTask
import app.avatar.render.AvatarUtils
import app.avatar.render.EventBus

// The grid adapter's listener and list under the names this screen uses.
private var StickerAdapter.stickerListener: selection.StickerSelectListener?
    get() = listener
    set(value) { listener = value }

class CustomSystemPhotoActivity: ComponentActivity2(), SystemPhotoCallback  {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 101 with RESULT_OK is handled. Any other result, a null intent or a missing
        // image_url leaves the screen open.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data !== null) {
                val imageUrl = data.getStringExtra("image_url")
                if (imageUrl !== null) {
                    val intent = Intent()
                    intent.putExtra("system_photo_key", imageUrl)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Plays the click sound and closes without setting a result.
     */
    fun onBackClick(view: View) {
        app.mainpage.AppSound.playClick()
        finish()
    }

    /**
     * The adapter is created with the activity. Its columnCount later sets the grid's span count.
     */
    val adapter = StickerAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_content_picker)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // 2dp is converted to pixels once, and the same pixel value is passed for four of the
        // spacing arguments.
        val pixelSize = AvatarUtils.dpToPx(2)
        recyclerView.addItemDecoration(SpacingDecoration(0, pixelSize, pixelSize, pixelSize, pixelSize))
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, adapter.columnCount)
        // The activity itself receives the grid's selection callbacks.
        adapter.stickerListener = this
        recyclerView.adapter = adapter


        val viewModel = ViewModelProvider(this).get(EditorViewModel::class.java)

        // The view model outlives a configuration change, so on recreation liveData is already set
        // and the load task is not queued again.
        if (viewModel.liveData == null) {
            viewModel.liveData = MutableLiveData()
            EventBus.execute(TagLoadTask(DispatchingCallback(viewModel, 21), 1))
        }
        // The device photos go into the grid behind a blank first entry, the cell of the add icon.
        viewModel.liveData.observe(this, FunctionObserver(29, EventHandler(this, 29)))
    }
}

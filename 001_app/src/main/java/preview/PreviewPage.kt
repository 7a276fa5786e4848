package preview

import android.view.View

/** A preview page with a cover shown while its image loads. */
interface PreviewPage {
    val img_loading_cover: View
}

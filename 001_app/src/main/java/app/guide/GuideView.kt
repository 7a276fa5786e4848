/*
 * Carries what the guide's click actions need: the dialog, its RecommendViewModel, the binding set
 * in onCreateView, and the highlighted panel.
 */
package app.guide

import android.view.View
import app.databinding.FooterBinding
import app.home.popup.RecommendViewModel

class GuideView(
    val fragment: GuideDialogFragment,
    val viewModel: RecommendViewModel,
    stickerLeft: Int,
    privaRioLeft: Int,
    itemBottom: Int,
    gameIconTop: Int
) {
    lateinit var binding: FooterBinding
    var highlightView: View? = null
}

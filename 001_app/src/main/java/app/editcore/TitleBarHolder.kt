package app.editcore

import android.view.View
import app.databinding.PhotoEditBinding3

/**
 * The photo editor's core views: the zoomable GL image, the shape layer over it and the board
 * the eraser draws on.
 */
class TitleBarHolder(binding: PhotoEditBinding3) {
    val zoomView: View = binding.zoomImageView
    val shapeView: View = binding.shapeContainer
    val whiteBoardView: View = binding.whiteBoard
}

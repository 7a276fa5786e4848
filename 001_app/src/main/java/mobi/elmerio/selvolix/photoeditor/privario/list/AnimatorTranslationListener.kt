/*
 * Drives the frame-by-frame horizontal offsets of one list row's views from a float ValueAnimator,
 * so the row's text side and book side slide apart as mirror images. PrivaRioAnimatorListener
 * creates one of these for each animator it starts in its chain and passes a kind number, but
 * every branch of the when applies the same mapping, so kind does not change the result.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list

import android.animation.ValueAnimator

/**
 * Holds the row whose binding views are moved; kind is stored only to pick a branch.
 */
class AnimatorTranslationListener(
    private val holder: PrivaRioViewHolder,
    private val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Reads animatedValue as Float, which holds because every animator shown feeding this listener
     * is built with ValueAnimator.ofFloat; any other value type would throw ClassCastException
     * here.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            1 -> {
                // viewEnd, leftContainer, txtRight and txtLeft take the negated value, and bookImg
                // and bookBg take it unchanged. For example, an animated value of 50 puts the text
                // group at -50 and the book pair at +50 pixels, 100 apart, and a value of 0
                // returns all six to their laid-out positions.
                holder.binding.viewEnd.translationX = -(animation.animatedValue as Float)
                holder.binding.leftContainer.translationX = -(animation.animatedValue as Float)
                holder.binding.txtRight.translationX = -(animation.animatedValue as Float)
                holder.binding.txtLeft.translationX = -(animation.animatedValue as Float)
                // The book views move the opposite way from the four views above, which makes the
                // two sides separate rather than shift together.
                holder.binding.bookImg.translationX = animation.animatedValue as Float
                holder.binding.bookBg.translationX = animation.animatedValue as Float
            }
            2 -> {
                holder.binding.viewEnd.translationX = -(animation.animatedValue as Float)
                holder.binding.leftContainer.translationX = -(animation.animatedValue as Float)
                holder.binding.txtRight.translationX = -(animation.animatedValue as Float)
                holder.binding.txtLeft.translationX = -(animation.animatedValue as Float)
                holder.binding.bookImg.translationX = animation.animatedValue as Float
                holder.binding.bookBg.translationX = animation.animatedValue as Float
            }
            3 -> {
                holder.binding.viewEnd.translationX = -(animation.animatedValue as Float)
                holder.binding.leftContainer.translationX = -(animation.animatedValue as Float)
                holder.binding.txtRight.translationX = -(animation.animatedValue as Float)
                holder.binding.txtLeft.translationX = -(animation.animatedValue as Float)
                holder.binding.bookImg.translationX = animation.animatedValue as Float
                holder.binding.bookBg.translationX = animation.animatedValue as Float
            }
            4 -> {
                holder.binding.viewEnd.translationX = -(animation.animatedValue as Float)
                holder.binding.leftContainer.translationX = -(animation.animatedValue as Float)
                holder.binding.txtRight.translationX = -(animation.animatedValue as Float)
                holder.binding.txtLeft.translationX = -(animation.animatedValue as Float)
                holder.binding.bookImg.translationX = animation.animatedValue as Float
                holder.binding.bookBg.translationX = animation.animatedValue as Float
            }
            5 -> {
                holder.binding.viewEnd.translationX = -(animation.animatedValue as Float)
                holder.binding.leftContainer.translationX = -(animation.animatedValue as Float)
                holder.binding.txtRight.translationX = -(animation.animatedValue as Float)
                holder.binding.txtLeft.translationX = -(animation.animatedValue as Float)
                holder.binding.bookImg.translationX = animation.animatedValue as Float
                holder.binding.bookBg.translationX = animation.animatedValue as Float
            }
            else -> {
                // Kinds outside 1..5 fall through to the same mapping, so any kind passed by
                // PrivaRioAnimatorListener is accepted.
                holder.binding.viewEnd.translationX = -(animation.animatedValue as Float)
                holder.binding.leftContainer.translationX = -(animation.animatedValue as Float)
                holder.binding.txtRight.translationX = -(animation.animatedValue as Float)
                holder.binding.txtLeft.translationX = -(animation.animatedValue as Float)
                holder.binding.bookImg.translationX = animation.animatedValue as Float
                holder.binding.bookBg.translationX = animation.animatedValue as Float
            }
        }

    }
}

package clicks

import android.view.View

/**
 * A click listener that holds nothing but its kind (the shrinker merged the app's stateless click
 * lambdas into it). The pose screen gives its save icon kind 5: the icon takes the tap and does
 * nothing more (saving runs from the title's click, MineDexAction kind 2).
 */
class SimpleClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> Unit
        }
    }
}

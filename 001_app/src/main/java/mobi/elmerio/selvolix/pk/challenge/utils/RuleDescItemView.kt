package mobi.elmerio.selvolix.pk.challenge.utils

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/**
 * One line of a challenge's rules, as the challenge pages add them to their rule lists. style 0 is
 * used by the confirm and info dialogs, 1 by the description page; both show the line as given.
 */
class RuleDescItemView(context: Context, text: String?, val style: Int) : AppCompatTextView(context) {
    init {
        this.text = text
    }
}

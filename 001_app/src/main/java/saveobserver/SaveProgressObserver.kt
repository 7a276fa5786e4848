package saveobserver

import android.view.View
import androidx.lifecycle.Observer
import app.databinding.CardProgressBinding

/** Shows the share card's progress bar while the sticker's animation is downloading. */
class SaveProgressObserver(private val binding: CardProgressBinding, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        binding.progressBar.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}

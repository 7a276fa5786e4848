package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the gallery's bottom sheet: a subclass names its layout and the tag its dialogs are
 * shown under; the layout is inflated unless the subclass builds its own view.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    abstract fun getLayoutId(): Int

    abstract fun getDialogTag(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }
}

/*
 * Shows a cancelable dialog whose layout depends on the style that StyleResolver currently
 * resolves. A tap anywhere on the content view sends StyleAction 0, and a tap on one inner button
 * sends StyleAction 1. The dialog itself is a ThemedDialog built on the activity, using the theme
 * set in onCreate.
 */
package app.mainpage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.coin.ThemedDialog
import app.decoration2.StyleResolver
import app.ui.util.ViewUtils
import app.mainpage.CreateAvatarAction as StyleAction

class StyleDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2131951937)
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(requireActivity(), theme, 5)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val style = StyleResolver.resolveStyle()
        // The layout is picked by the ordinal of the resolved style
        val layoutId = when (style.ordinal) {
            3, 4 -> 2131558801
            5 -> 2131558799
            6 -> 2131558798
            7 -> 2131558800
            else -> 2131558797
        }
        
        val view = inflater.inflate(layoutId, container)
        
        ViewUtils.setThrottledClickListener(view, StyleAction(this, 0))
        
        val btnAction = view.findViewById<View>(2131362463)
        ViewUtils.setThrottledClickListener(btnAction, StyleAction(this, 1))
        
        return view
    }
    
}

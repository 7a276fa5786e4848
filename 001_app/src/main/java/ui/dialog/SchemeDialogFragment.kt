/*
 * Shows a dialog of seven scheme choices and reports what happens to it through a SchemeViewModel
 * shared with the host activity. It sets createdEvent in onCreate and destroyedEvent in onDestroy;
 * a tap on a choice sets selectedScheme to its index, 0 to 6, and then closeEvent, and a tap on
 * the root view sets only closeEvent. The fragment also observes closeEvent itself. A guideline's
 * begin offset comes from the KEY_TOP_GUIDE_LINE_BEGIN argument, or else from 115 dp converted to
 * pixels.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import app.adbanner.EventHandler
import app.adbanner.FunctionObserver
import app.avatar4.ScreenUtils
import app.databinding.GuidelineBinding
import app.view.onClick
import app.view.onItemClick

class SchemeDialogFragment : AppCompatDialogFragment() {
    companion object {
        @JvmField
        val guideLineBeginDp = ScreenUtils.dpToPx(115)

        // Publishes the chosen scheme index, then asks for the dialog to close.
        @JvmStatic
        fun selectScheme(fragment: SchemeDialogFragment, index: Int) {
            // selectedScheme is set before closeEvent, so observers of the close already find the
            // chosen index in the view model.
            fragment.vm.selectedScheme.setValue(index)
            fragment.vm.closeEvent.setValue(Unit)
        }
    }

    /**
     * Scoped to the activity, so the host reads the same instance and the events can still be
     * observed after this fragment is gone.
     */
    val vm by activityViewModels<SchemeViewModel>()
    lateinit var binding: GuidelineBinding
    var guideLineBegin: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on every onCreate, including when the fragment is created again.
        vm.createdEvent.setValue(Unit)
        setStyle(STYLE_NORMAL, 2131951951)
        val bundle: Bundle? = arguments
        val defaultBegin = guideLineBeginDp
        // getInt already falls back to the default when the key is absent, and the elvis covers a
        // fragment with no arguments at all.
        guideLineBegin = bundle?.getInt("KEY_TOP_GUIDE_LINE_BEGIN", defaultBegin) ?: defaultBegin
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = GuidelineBinding.inflate(layoutInflater, viewGroup, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        vm.destroyedEvent.setValue(Unit)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.guideline.setGuidelineBegin(guideLineBegin)
        view.onClick {
            vm.closeEvent.setValue(Unit)
        }
        // The fragment is the lifecycle owner, so delivery stops once the fragment is destroyed.
        vm.closeEvent.observe(this, FunctionObserver(26, EventHandler(this, 24)))

        // The indexes follow the layout order of the seven views mapped at the end of this file.
        binding.scheme0.onItemClick {
            selectScheme(this, 0)
        }
        binding.scheme1.onItemClick {
            selectScheme(this, 1)
        }
        binding.scheme2.onItemClick {
            selectScheme(this, 2)
        }
        binding.scheme3.onItemClick {
            selectScheme(this, 3)
        }
        binding.scheme4.onItemClick {
            selectScheme(this, 4)
        }
        binding.scheme5.onItemClick {
            selectScheme(this, 5)
        }
        binding.scheme6.onItemClick {
            selectScheme(this, 6)
        }
    }
}

// The seven scheme views of GuidelineBinding, in layout order
private val GuidelineBinding.scheme0 get() = viewOne
private val GuidelineBinding.scheme1 get() = viewTwo
private val GuidelineBinding.scheme2 get() = viewThree
private val GuidelineBinding.scheme3 get() = viewFour
private val GuidelineBinding.scheme4 get() = viewFive
private val GuidelineBinding.scheme5 get() = viewSix
private val GuidelineBinding.scheme6 get() = viewSeven

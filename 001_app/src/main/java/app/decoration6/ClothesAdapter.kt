/*
 * ViewPager2 adapter that creates one DecorationFragment per string in decorationTypes, passing
 * the type under "KEY_DECORATION_TYPE". The page count is the list size. The list is changed
 * directly, so the adapter must be notified after changes.
 */
package app.decoration6

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ClothesAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

    val decorationTypes: ArrayList<String> = ArrayList()

    /** The list HomeUiAction (mode 2) fills. */
    val items: ArrayList<String> get() = decorationTypes

    override fun getItemCount(): Int =
        decorationTypes.size

    override fun createFragment(position: Int): Fragment {
        // The position must lie within decorationTypes, which ViewPager2 keeps in line with
        // getItemCount.
        val decorationType = decorationTypes[position]
        return DecorationFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_DECORATION_TYPE", decorationType)
            }
        }
    }
}

/*
 * Builds the subscription pager's pages for a SubscribeActivity. The last position always holds
 * the purchase page; the earlier positions hold info pages. The activity's showFeaturePages picks
 * the page classes and resources, and singlePage picks the page count. Each page gets its resource
 * ids through Bundle arguments.
 */
package app.paywall

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.billing.newstyle.SubscribeActivity
import app.paywall2.InfoDialogFragment
import app.paywall2.SubscriptionFragment
import app.paywall2.SubscriptionFragment2

class SubscribePagerAdapter(
    val activity: SubscribeActivity,
    fa: FragmentActivity
) :
    FragmentStateAdapter(fa) {

    /**
     * When true, the pager shrinks to one page, so position 0 is also the last one and only the
     * purchase page is created.
     */
    var singlePage = false;


    /**
     * With singlePage false there are four pages: positions 0 to 2 are info pages and position 3
     * is the purchase page.
     */
    override fun getItemCount(): Int = if(singlePage) 1 else 4

    override fun createFragment(position: Int): Fragment {
        // Position 3 of four, or position 0 of one, lands here.
        return if (position == itemCount - 1) {
            // With feature pages on, the four-page pager ends with SubscriptionFragment2 and the
            // single-page pager uses SubscriptionFragment. With feature pages off,
            // SubscribeFragment is used in both cases.
            if (activity.showFeaturePages) {
                if (!singlePage) {
                    SubscriptionFragment2()
                } else {
                    SubscriptionFragment()
                }
            } else {
                SubscribeFragment()
            }
        } else {
            if (activity.showFeaturePages) {
                val titleResId =
                    when (position) {
                        0 -> R.string.subs_billing_button_feature_1_title
                        1 -> R.string.subs_billing_button_feature_2_title
                        2 -> R.string.subs_billing_button_feature_3_title
                        else -> 0
                    }
                val descResId =
                    when (position) {
                        0 -> R.string.subs_billing_button_feature_1_des
                        1 -> R.string.subs_billing_button_feature_2_des
                        2 -> R.string.subs_billing_button_feature_3_des
                        else -> 0
                    }

                val iconResId =
                    when (position) {
                        0 -> R.drawable.subscription_btn_feature_1
                        1 -> R.drawable.subscription_btn_feature_2
                        2 -> R.drawable.subscription_btn_feature_3
                        else -> 0
                    }



                // The feature page also gets its own position, under KEY_PAGE_INDEX, along with
                // title, description and icon ids.
                InfoDialogFragment().apply {
                    this.arguments = Bundle().apply {
                        putInt("KEY_PAGE_INDEX", position)
                        putInt("KEY_TITLE_TEXT_RES_ID", titleResId)
                        putInt("KEY_DESC_TEXT_RES_ID", descResId)
                        putInt("KEY_ICON_RES_ID", iconResId)
                    }
                }
            } else {
                val textResId =
                    when (position) {
                        0 -> R.string.billing_subscribe_page_slogan_1
                        1 -> R.string.beast_magic_title
                        2 -> R.string.new_image_quality
                        else -> 0
                    }
                val iconResId =
                    when (position) {
                        0 -> R.drawable.subs_btn_plus_animoji
                        1 -> R.drawable.subs_btn_plus_beast1
                        2 -> R.drawable.subs_btn_plus_hd
                        else -> 0
                    }

                // Without feature pages, each info page gets only a text id and an icon id. For
                // example, position 1 gets beast_magic_title and subs_btn_plus_beast1.
                PlanInfoFragment().apply {
                    this.arguments = Bundle().apply {
                        putInt("KEY_TEXT_RES_ID", textResId)
                        putInt("KEY_ICON_RES_ID", iconResId)
                    }
                }
            }

        }


    }
}

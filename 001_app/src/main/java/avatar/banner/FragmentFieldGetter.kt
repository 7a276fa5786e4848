/*
 * Supplies the banner fragment's viewModelOwner as an untyped value, read afresh on each invoke.
 */
package avatar.banner

import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment

class FragmentFieldGetter(val fragment: AvatarBannerFragment) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.viewModelOwner
    }
}

/*
 * Supplies the banner fragment's viewModelOwner untyped, read afresh on each invoke, exactly as
 * FragmentFieldGetter does.
 */
package avatar.banner

import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment

class FragmentFieldProvider(val fragment: AvatarBannerFragment) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.viewModelOwner
    }
}

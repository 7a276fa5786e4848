/*
 * Holds the avatar image, its container and an inner divider for a bound layout; it has no
 * observable fields and takes no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import mobi.elmerio.selvolix.view.RoundCornerImageView;

public abstract class RoundAvatarBindingBase extends ViewDataBinding {
        public final RoundCornerImageView avatar;

        public final View avatarContainer;

        public final View innerDivider;

        public RoundAvatarBindingBase(Object b, View root, RoundCornerImageView avatar,
                View avatarContainer, View innerDivider
)  {
            // Zero local field slots, so the library attaches no observers here.
            super(b, root, 0);
        this.avatar = avatar;
        this.avatarContainer = avatarContainer;
        this.innerDivider = innerDivider;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}

/*
 * Concrete avatar view that builds one CustomAvatarProvider from the host interface on first use
 * and reuses it, which satisfies the casts in the base class.
 */
package mobi.elmerio.selvolix.avatar.view;

import android.content.Context;
import android.util.AttributeSet;

import core.suite.app.diy.render.provider.AvatarProvider;
import core.suite.app.diy.render.provider.CustomAvatarProvider;

public class AvatarCustomView extends AvatarBaseView {

    public AvatarProvider provider;

    public AvatarCustomView(Context context) {
        this(context, null);
    }

    public AvatarCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets layer images placed past the bounds, at negative offsets or with negative margins,
        // still draw.
        setClipChildren(false);
    }

    @Override
    public AvatarProvider getProvider() {
        // Created lazily because the host interface comes from the Context, and then kept for
        // every later call.
        if (provider == null) {
            provider = new CustomAvatarProvider(getDIYAvatarInterface());
        }
        return provider;
    }
}

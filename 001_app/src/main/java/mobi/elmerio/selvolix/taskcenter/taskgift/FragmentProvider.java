/*
 * Returns the fragment given at construction on every call, so StoreOwnerProvider can use that
 * fragment as the owner of the view model store.
 */
package mobi.elmerio.selvolix.taskcenter.taskgift;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}

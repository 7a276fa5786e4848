package app.mainpage;

/**
 * The home's guidance after a clothes push: the same overlay, and a tap opens the clothes editor.
 */
public final class PushClothesGuidanceFragment extends PushAvatarGuidanceFragment {

    @Override
    public void openEditor(HomeFragment homeFragment) {
        homeFragment.openClothesEditor();
    }
}

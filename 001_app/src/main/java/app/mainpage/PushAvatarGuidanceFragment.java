package app.mainpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import mobi.elmerio.selvolix.R;

/**
 * The home's guidance after an avatar push (GuidanceObserver shows it in HomeFragment's child
 * fragment manager): a dimmed overlay, and a tap on it opens the avatar (face) editor.
 */
public class PushAvatarGuidanceFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseCenterDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_guide_overlay, container, false);
        view.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            Fragment parent = getParentFragment();
            if (parent instanceof HomeFragment) {
                openEditor((HomeFragment) parent);
            }
        });
        return view;
    }

    /** The editor the push pointed at. */
    public void openEditor(HomeFragment homeFragment) {
        homeFragment.openFaceEditor();
    }
}

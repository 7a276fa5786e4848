/*
 * Dialog fragment that shows a face-positioning guide image, with theme, tag and layout supplied
 * through BaseDialogFragment's resource hooks. onViewReady stores the image view.
 * onActivityCreated then attaches an ActionLambda(this, 6) click handler to it, so the click is
 * wired only if the view was found and stored before that point.
 */
package app.avatar7;

import mobi.elmerio.selvolix.R;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui2.BaseDialogFragment;

import app.guide.ActionLambda;

import app.ui.util.ViewUtils;

public final class FacialRecognizeGuideFragment extends BaseDialogFragment {
    public AppCompatImageView guideImage;

    @Override
    public final int getThemeResId() {
        return R.style.AvatarCameraDialogFragmentTheme;
    }

    @Override
    public final String getFragmentTag() {
        return "FacialRecognizeGuide";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_facial_recognize_guide;
    }

    @Override
    public final void onViewReady(View view) {
        this.guideImage = (AppCompatImageView) view.findViewById(R.id.face_guide_image);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        AppCompatImageView appCompatImageView = this.guideImage;
        if (appCompatImageView != null) {
            ViewUtils.setOnClick(appCompatImageView, new ActionLambda(this, 6));
        }
    }
}

/*
 * Shows one item in the preview. onCreate reads the item from the fragment arguments and gets the
 * view model shared through the host activity. onCreateView then loads the item into the preview
 * image, hides the placeholder and starts observing the shared current item.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.image.PrivaRioImageLoader;
import mobi.elmerio.selvolix.R;
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem;

public class PrivaRioPreviewFragment extends Fragment {
    public PrivaRioViewModel viewModel;
    public PrivaRioItem privaRioItem;
    public ImageView placeholderImage;
    public ImageView previewImage;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments the item stays null and is passed to the loader as null.
            this.privaRioItem = (PrivaRioItem) arguments.getParcelable("KEY_PHOTO_BOOTH_ITEM");
        }
        // Scoping the provider to the activity gives every fragment of that activity the same
        // instance, so they all see one current item.
        this.viewModel = (PrivaRioViewModel) new ViewModelProvider(requireActivity()).get(PrivaRioViewModel.class);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_photo_booth_preview, viewGroup, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_gif_preview);
        this.previewImage = imageView;
        imageView.setVisibility(View.VISIBLE);
        PrivaRioImageLoader.load(this.previewImage, this.privaRioItem);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_place_holder);
        this.placeholderImage = imageView2;
        // INVISIBLE hides the placeholder but keeps its layout space.
        imageView2.setVisibility(View.INVISIBLE);
        // The view lifecycle owner detaches this observer when the view is destroyed, even if the
        // fragment itself lives on.
        this.viewModel.currentPrivaRioItem.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 0));
        return view;
    }
}

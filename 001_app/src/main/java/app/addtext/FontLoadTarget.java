/*
 * Glide target that handles one half of a style preview load: mode 0 turns a downloaded file into
 * a Typeface, and mode 1 stores a Bitmap. Two instances share one-element typeface, bitmap and
 * loaded arrays plus a loading flag. Whichever load finishes second finds both slots filled and
 * publishes color, typeface, bitmap and index to the view model. A failed or cleared load ends the
 * wait in either mode.
 */
package app.addtext;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import mobi.elmerio.selvolix.photoeditor.addtext.TextStyleInfo;

public final class FontLoadTarget
	extends CustomTarget<Object> {
	/**
	 * Set only by the constructor: 0 for the font-file target, 1 for the bitmap target.
	 */
	public final int mode;
	public final TextStyleViewModel viewModel;
	public final Bitmap[] bitmaps;
	public final Typeface[] typefaces;
	public final TextStyleInfo info;
	public final Boolean[] loaded;
	public final MutableLiveData data;


	/**
	 * Taking the Typeface array first selects mode 0, so callers pick the mode by the order in
	 * which they pass the arrays.
	 */
	public FontLoadTarget(
		TextStyleViewModel viewModel,
		Typeface[] typefaces,
		Bitmap[] bitmaps,
		TextStyleInfo info,
		Boolean[] loaded,
		MutableLiveData data
	) {
		super();
		this.mode = 0;
		this.viewModel = viewModel;
		this.typefaces = typefaces;
		this.bitmaps = bitmaps;
		this.info = info;
		this.loaded = loaded;
		this.data = data;
	}


	@Override
	public void onResourceReady(Object resource, Transition transition) {
		switch (mode) {
			case 0:
				File obj = (File) resource;
				TextStyleViewModel viewModel = this.viewModel;
				Typeface typeface = null;
				try {
					// createFromFile throws a RuntimeException for an unreadable font; catching it
					// leaves typeface null, which goes to the failure branch below.
					typeface = Typeface.createFromFile((File) obj);
				} catch (RuntimeException e) {
				}
				MutableLiveData data = this.data;
				Boolean[] boolArr = this.loaded;
				if (typeface != null) {
					Typeface[] typefaceArr = this.typefaces;
					typefaceArr[0] = typeface;
					Bitmap[] bitmapArr = this.bitmaps;
					// Only the second finisher gets past this check. If the font arrives first it
					// stores typefaces[0], sees bitmaps[0] still null and stops; when the bitmap
					// arrives later, it finds typefaces[0] set and publishes both.
					if (bitmapArr[0] != null) {
						Object object = viewModel.styleState.getValue();
						TextStyleInfo info = this.info;
						// This is an identity check. If another style was chosen while loading,
						// the stale result is dropped, but the flag is still cleared below.
						if (object == info) {
							viewModel.colorValue.setValue(
								Color.parseColor(info.getColor()));
							viewModel.typefaceValue.setValue(typefaceArr[0]);
							viewModel.bitmapValue.setValue(bitmapArr[0]);
							viewModel.selectedIndex.setValue(viewModel.indexOfStyle(info));

						}
						// Setting loaded keeps the delayed runnable from raising the flag
						// afterwards, and the flag itself is set back to false.
						boolArr[0] = true;
						data.setValue(false);
					}
				} else {
					// A font that cannot be read ends the load at once, without waiting for the
					// bitmap.
					boolArr[0] = true;
					data.setValue(false);
				}

				break;
			default:
				Bitmap bitmap = (Bitmap) resource;
				Bitmap[] arr = this.bitmaps;
				arr[0] = bitmap;
				Typeface[] info2 = this.typefaces;
				// Mirrors the font branch: publish only if the font is already in place, otherwise
				// leave it to the font target.
				if (info2[0] != null) {
					viewModel = this.viewModel;
					Object object = viewModel.styleState.getValue();
					TextStyleInfo info = this.info;
					if (object == info) {
						viewModel.colorValue.setValue(Color.parseColor(info.getColor()));

						viewModel.typefaceValue.setValue(info2[0]);
						viewModel.bitmapValue.setValue(arr[0]);
						viewModel.selectedIndex.setValue(viewModel.indexOfStyle(info));
					}

					Boolean bol = true;
					this.loaded[0] = bol;
					this.data.setValue(false);
				}
		}

		return;


	}

	@Override
	public void onLoadCleared(Drawable drawable) {
		// A cleared load ends the wait the same way in both modes: it marks the load as done and
		// sets the flag to false.
		switch (mode) {
			case 0:

				Boolean bol = (true);
				Boolean[] boolArr = this.loaded;
				boolArr[0] = bol;
				Boolean bol2 = (false);
				this.data.setValue(bol2);
				break;
			default:
				bol = true;
				this.loaded[0] = bol;
				bol2 = (false);
				this.data.setValue(bol2);
				break;
		}
		;
	}

	@Override
	public void onLoadFailed(Drawable drawable) {
		// Failure is handled just like clearing, so the flag never stays raised after a failed
		// download.
		switch (mode) {
			case 0:

				Boolean bol = (true);
				Boolean[] boolArr = this.loaded;
				boolArr[0] = bol;
				Boolean bol2 = (false);
				this.data.setValue(bol2);
				break;
			default:
				bol = true;
				this.loaded[0] = bol;
				bol2 = (false);
				this.data.setValue(bol2);
				break;
		}
		;

	}

	/**
	 * Taking the Bitmap array first selects mode 1. Both instances must receive the same array
	 * objects for the hand-off to work.
	 */
	public FontLoadTarget(
		TextStyleViewModel viewModel,
		Bitmap[] bitmaps,
		Typeface[] typefaces,
		TextStyleInfo info,
		Boolean[] loaded,
		MutableLiveData data
	) {
		super();
		this.mode = 1;
		this.viewModel = viewModel;
		this.bitmaps = bitmaps;
		this.typefaces = typefaces;
		this.info = info;
		this.loaded = loaded;
		this.data = data;
	}


}

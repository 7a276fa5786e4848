/*
 * Reacts to changes in the view model's saved color (kind 0), font (kind 1) or style (kind 2) and
 * updates the displayed color, typeface, bitmap and index. A saved color or font takes effect only
 * while no complete style is selected. A complete style starts two parallel Glide loads, one for
 * the font file and one for the preview bitmap, joined through FontLoadTarget.
 */
package app.addtext;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.di.BaseApplication;

import mobi.elmerio.selvolix.photoeditor.addtext.TextStyleInfo;

public final class StyleChangeObserver
	implements Observer {
	public final int kind;
	public final TextStyleViewModel viewModel;


	public StyleChangeObserver(
		TextStyleViewModel viewModel,
		int kind) {
		super();
		this.kind = kind;
		this.viewModel = viewModel;
	}


	@Override
	public final void onChanged(Object value) {
		TextStyleViewModel viewModel = this.viewModel;
		switch (this.kind) {
			case 0:
				Object color = value;
				Object info = viewModel.styleState.getValue();
				// A complete style supplies its own color, so while one is selected a new color is
				// only stored and not shown.
				if (info == null || ((TextStyleInfo) info).isIncomplete())
					viewModel.colorValue.setValue((Integer) color);
				break;
			case 1:
				Object font = value;
				info = viewModel.styleState.getValue();
				// The value is a font resource id, resolved against the application context.
				if (info == null || ((TextStyleInfo) info).isIncomplete())
					viewModel.typefaceValue
						.setValue((ResourcesCompat.getFont(BaseApplication.instance, ((Integer) font))));
				break;
			default:
				// For the style kind, the observed value itself is the new TextStyleInfo.
				info = value;
				viewModel = this.viewModel;
				if (info == null || (((TextStyleInfo) info).isIncomplete())) {
					// With no usable style, the display falls back to the saved color and font and
					// drops any preview bitmap.
					viewModel.colorValue.setValue((Integer) viewModel.colorState.getValue());
					viewModel.typefaceValue.setValue(ResourcesCompat.getFont(
						BaseApplication.instance,
						((Integer) viewModel.fontState.getValue())
					));

					viewModel.bitmapValue.setValue(null);
					// For a null style indexOfStyle returns 0.
					viewModel.selectedIndex.setValue(viewModel.indexOfStyle((TextStyleInfo) info));

				} else {

					MutableLiveData loadingFlag;
					// Each style position has its own flag, created on demand.
					loadingFlag = viewModel.getLoadingFlag(viewModel.indexOfStyle((TextStyleInfo) info));
					Typeface[] typefaceArr = new Typeface[]{null};
					Bitmap[] bitmapArr = new Bitmap[]{null};
					// One-element arrays give the two targets and the delayed runnable shared
					// mutable slots, which a lambda cannot do with plain local variables.
					Boolean[] b = new Boolean[]{(false)};

					// If both loads finish within 100 ms, b[0] is already true, so the flag is
					// never set to true.
					viewModel.handler.postDelayed(() -> { if (!b[0]) loadingFlag.setValue(true); }, 100L);

					// The font file and the preview bitmap load in parallel
					com.bumptech.glide.RequestBuilder
						request = com.bumptech.glide.Glide.with(BaseApplication.instance).asFile().load(((TextStyleInfo) info).getFont());
					FontLoadTarget info3;
					// The Typeface array is passed first, which selects the font-file mode.
					info3 = new FontLoadTarget(viewModel, typefaceArr, bitmapArr, (TextStyleInfo) info, b, loadingFlag);
					request.into(info3);
					request = com.bumptech.glide.Glide.with(BaseApplication.instance).asBitmap().load(((TextStyleInfo) info).getUrl());
					// The same arrays in swapped order select the bitmap mode, so both targets
					// fill the same slots.
					info3 = new FontLoadTarget(viewModel, bitmapArr, typefaceArr, (TextStyleInfo) info, b, loadingFlag);
					request.into(info3);
				}
		}
	}
}

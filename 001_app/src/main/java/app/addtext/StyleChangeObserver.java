package app.addtext;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.di.BaseApplication;

import mobi.elmerio.selvolix.photoeditor.addtext.TextStyleInfo;

/**
 * Reacts to saved color (kind 0), font (kind 1) or style (other kinds) changes.
 */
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
	public final void e(Object value) {
		TextStyleViewModel viewModel = this.viewModel;
		switch (this.kind) {
			case 0:
				Object color = value;
				Object info = viewModel.styleState.d();
				// A chosen non-default style owns color and font, so plain picks apply only with
				// no style or the default one.
				if (info == null || ((TextStyleInfo) info).isDefault())
					viewModel.colorValue.l((Integer) color);
				break;
			case 1:
				Object font = value;
				info = viewModel.styleState.d();
				if (info == null || ((TextStyleInfo) info).isDefault())
					viewModel.typefaceValue
						.l((ResourcesCompat.f(BaseApplication.instance, ((Integer) font))));
				break;
			default:
				info = value;
				viewModel = this.viewModel;
				if (info == null || (((TextStyleInfo) info).isDefault())) {
					// Back to the default style: restore the saved color and font and drop the
					// preview bitmap.
					viewModel.colorValue.l((Integer) viewModel.colorState.d());
					viewModel.typefaceValue.l(ResourcesCompat.f(
						BaseApplication.instance,
						((Integer) viewModel.fontState.d())
					));

					viewModel.bitmapValue.l(null);
					viewModel.selectedIndex.l(viewModel.indexOfStyle((TextStyleInfo) info));

				} else {

					MutableLiveData loadingFlag;
					loadingFlag = viewModel.getLoadingFlag(viewModel.indexOfStyle((TextStyleInfo) info));
					// Single-slot arrays shared by both loaders, so whichever finishes second sees
					// both results.
					Typeface[] typefaceArr = new Typeface[]{null};
					Bitmap[] bitmapArr = new Bitmap[]{null};
					Boolean[] b = new Boolean[]{(false)};

					// After 100 ms the posted task reads b and loadingFlag, so quick loads can
					// skip showing progress.
					viewModel.handler.postDelayed(new com.google.firebase.messaging.j_2(22, b, loadingFlag), 100L);

					// The font file and the preview bitmap load in parallel
					com.bumptech.glide.m_2
						request = com.bumptech.glide.c_2.f(BaseApplication.instance).l().P(((TextStyleInfo) info).fontUrl);
					FontLoadTarget info3;
					info3 = new FontLoadTarget(viewModel, typefaceArr, bitmapArr, (TextStyleInfo) info, b, loadingFlag);
					// Two requests use the same shared slots; their order of completion is not
					// fixed.
					request.K(info3, null, request, Y.h_2.a);
					request = com.bumptech.glide.c_2.f(BaseApplication.instance).e().P(((TextStyleInfo) info).imageUrl);
					info3 = new FontLoadTarget(viewModel, bitmapArr, typefaceArr, (TextStyleInfo) info, b, loadingFlag);
					request.K(info3, null, request, Y.h_2.a);
				}
		}
	}
}

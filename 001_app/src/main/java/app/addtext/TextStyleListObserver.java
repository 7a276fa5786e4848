/*
 * Receives one loaded list and stores it in the style, font or color list of the view model,
 * depending on kind.
 */
package app.addtext;

import app.background.model.DataListener;

import java.util.List;

import mobi.elmerio.selvolix.photoeditor.addtext.TextStyleInfo;

public final class TextStyleListObserver
	implements DataListener {
	public final int kind;
	public final TextStyleViewModel viewModel;


	public TextStyleListObserver(
		TextStyleViewModel viewModel,
		int kind
	) {

		super();
		this.kind = kind;
		this.viewModel = viewModel;

	}

	@Override
	public final void onDataLoaded(Object result) {
		int kind = this.kind;
		List ls = (List) result;
		switch (kind) {
			case 0:
				TextStyleViewModel viewModel = this.viewModel;
				viewModel.styleList.setValue(ls);
				Object info = viewModel.styleState.getValue();
				// indexOfStyle returns 0 while the list is null, so the index is recomputed once
				// the style list arrives.
				viewModel.selectedIndex.setValue(viewModel.indexOfStyle((TextStyleInfo) info));
				break;
			case 1:
				viewModel = this.viewModel;
				viewModel.fontList.setValue(ls);
				break;
			default:
				viewModel = this.viewModel;
				viewModel.colorList.setValue(ls);
		}

	}
}

/*
 * View model for text styling. It keeps the chosen color, font and style in a SavedStateHandle and
 * derives the displayed color, typeface, preview bitmap and list index from them. The constructor
 * sets the initial displayed values and then registers StyleChangeObserver instances that keep
 * them in step. The style list is loaded lazily through getStyleList, and per-style loading flags
 * are created on demand.
 */
package app.addtext;

import mobi.elmerio.selvolix.R;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.background.model.DataListener;

import app.sticker2.TagMapCallback;

import app.di.BaseApplication;

import photo.loader.PhotoEditorConfig;

import java.util.ArrayList;
import java.util.List;

import mobi.elmerio.selvolix.photoeditor.addtext.TextStyleInfo;

public final class TextStyleViewModel
	extends ViewModel {
	public final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Loading flags indexed by style position, grown by getLoadingFlag.
	 */
	public final ArrayList slots = new ArrayList<>();

	public MutableLiveData styleList;
	public MutableLiveData fontList;
	public MutableLiveData colorList;

	public final MutableLiveData selectedIndex;

	public final MutableLiveData colorState;
	public final MutableLiveData fontState;
	public final MutableLiveData styleState;
	public final MutableLiveData colorValue;
	public final MutableLiveData typefaceValue;
	public final MutableLiveData bitmapValue;
	public final MutableLiveData pendingIndex;


	public TextStyleViewModel(SavedStateHandle handle) {

		this.selectedIndex = new MutableLiveData(Integer.valueOf(0));
		// -1 as an ARGB int is 0xFFFFFFFF, opaque white, used when no color has been saved.
		int integer = -1;

		this.colorState = handle.getLiveData("COLOR", integer);
		this.fontState = handle.getLiveData("FONT", R.font.text_font_1);
		this.styleState = handle.getLiveData("STYLE", null);
		// The displayed values start from the saved state, so a restored color and font show at
		// once.
		this.colorValue = new MutableLiveData<>((Integer) colorState.getValue());
		this.typefaceValue = new MutableLiveData(ResourcesCompat.getFont(
			BaseApplication.instance,
			((Integer) fontState.getValue())
		));

		this.bitmapValue = new MutableLiveData(null);
		this.pendingIndex = new MutableLiveData(Integer.valueOf(0));
		// Registered last, after every field they touch has been assigned.
		this.colorState.observeForever(new StyleChangeObserver(this, 0));
		this.fontState.observeForever(new StyleChangeObserver(this, 1));
		this.styleState.observeForever(new StyleChangeObserver(this, 2));

	}

	/**
	 * Linear search that compares preview URLs, where TextUtils.equals also treats two nulls as
	 * equal. With list URLs [a, b, c] and a style whose URL is b, it returns 1. It returns 0 when
	 * there is no list, for a null style or when nothing matches, so 0 also stands for "not
	 * found".
	 */
	public final int indexOfStyle(
		TextStyleInfo info) {
		if (this.getStyleList().getValue() == null) {
			return 0;
		} else if (info == null) {
			return 0;
		} else {
			for (int i = 0; i < ((List) this.getStyleList().getValue()).size(); ++i) {
				TextStyleInfo watermarkInfo = (TextStyleInfo) ((List) this.getStyleList().getValue())
					.get(i);
				String name = watermarkInfo.getUrl();

				if (TextUtils.equals(info.getUrl(), name)) {
					return i;
				}
			}
			return 0;
		}
	}

	/**
	 * Pads the list with false flags until index exists and returns the same object on later
	 * calls. For example, with an empty list and index 2 it adds three flags and returns the
	 * third. The index must not be negative.
	 */
	public final MutableLiveData getLoadingFlag(
		int index) {
		ArrayList list;
		while (true) {
			list = this.slots;
			if (list.size() >= index + 1) {
				break;
			} else {
				list.add(new MutableLiveData(false));
			}
		}
		return (MutableLiveData) list.get(index);

	}

	/**
	 * The first call creates an empty live data and asks PhotoEditorConfig to deliver the list
	 * once ready; later calls return that same instance without loading again.
	 */
	public final MutableLiveData getStyleList() {
		if (this.styleList == null) {
			this.styleList = new MutableLiveData<>();
			DataListener listener = new TextStyleListObserver(this, 0);
			PhotoEditorConfig.whenReady(new TagMapCallback(listener, 2));
		}

		return this.styleList;
	}
}

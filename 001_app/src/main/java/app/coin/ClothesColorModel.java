/*
 * Bindable model of one clothes color option. The name, selection and enabled state are observable
 * fields that a layout can watch. The pro flag, both names and the color value are fixed at
 * construction.
 */
package app.coin;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.di.BaseApplication;

public final class ClothesColorModel {

    public final ObservableField colorName = new ObservableField();

    public final ObservableBoolean isSelected = new ObservableBoolean();

    public final ObservableBoolean isEnabled = new ObservableBoolean();

    public final boolean isPro;
    public final String name;
    public final String nameEn;
    /**
     * Holds the color the constructor was given; create passes a resolved color value, not the
     * resource ID.
     */
    public final int colorRes;

    public ClothesColorModel(String colorName, boolean isSelected, boolean isEnabled, boolean isPro, int color, String name, String nameEn) {
        this.colorName.set(colorName);
        this.isSelected.set(isSelected);
        this.isEnabled.set(isEnabled);
        this.isPro = isPro;
        this.nameEn = nameEn;
        this.name = name;
        this.colorRes = color;
    }

    /**
     * Resolves colorId through the application's resources and always sets isPro to false.
     */
    public static ClothesColorModel create(String colorName, boolean isSelected, boolean isEnabled, int colorId, String name, String nameEn) {
        return new ClothesColorModel(colorName, isSelected, isEnabled, false, BaseApplication.instance.getResources().getColor(colorId), name, nameEn);
    }
}

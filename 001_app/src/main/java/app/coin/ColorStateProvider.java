/*
 * Contract for any object that can hand out its current ClothesColorModel.
 */
package app.coin;

public interface ColorStateProvider {
    ClothesColorModel getColorState();
}

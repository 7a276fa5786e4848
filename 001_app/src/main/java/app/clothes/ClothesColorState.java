/*
 * Value object holding one selection flag; equality, hashing and text form all depend on that flag
 * alone.
 */
package app.clothes;

public final class ClothesColorState {

    public final boolean isSelected;

    public ClothesColorState(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClothesColorState)) {
            return false;
        }
        ClothesColorState clothesColorState = (ClothesColorState) obj;
        return this.isSelected == clothesColorState.isSelected;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses, so this equals
        // Boolean.valueOf(isSelected).hashCode() and stays consistent with equals.
        return this.isSelected ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ClothesColorState(isSelected=" + this.isSelected + ")";
    }
}

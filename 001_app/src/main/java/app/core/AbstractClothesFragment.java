/*
 * Abstract subclass of ClothesFragment that declares no members of its own.
 */
package app.core;

public abstract class AbstractClothesFragment extends ClothesFragment {
}

package app.core;

/**
 * Empty body; every member comes from BaseViewHolder unchanged.
 */
public abstract class AbstractBaseView extends BaseViewHolder {
}

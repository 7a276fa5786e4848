/*
 * Abstract subclass of solution.BaseViewHolder that declares no members of its own.
 */
package app.core;

import solution.BaseViewHolder;

public abstract class AbstractBaseView extends BaseViewHolder {
}

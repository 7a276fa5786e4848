/*
 * Contract: build a view from an inflater and a parent, and release afterwards.
 */
package app.ui.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {
    public abstract View createView(LayoutInflater layoutInflater, ViewGroup node);
    public abstract void release();
}

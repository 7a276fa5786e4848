/*
 * Copies each observed Boolean into AdManager.isSuspended as it arrives.
 */
package app.mainpage;

import androidx.lifecycle.Observer;

import app.ads.AdManager;

public final class ShowFlagObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        AdManager.isSuspended = (Boolean) obj;
    }
}

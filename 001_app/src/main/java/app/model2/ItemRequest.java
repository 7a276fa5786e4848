/*
 * Pairs a string key and a flag with one view-holder binding.
 */
package app.model2;

import app.ads.ViewHolderBinding;

public final class ItemRequest {

    public String key;
    public boolean flag;
    public ViewHolderBinding detail;
}

/*
 * Page record holding an index, a binding, integer keys and item requests by string.
 */
package app.model2;

import app.ads.ViewHolderBinding;

import java.util.Map;
import java.util.Set;

public final class PageData {

    public int index;
    public ViewHolderBinding detail;
    public Set<Integer> keys;
    public Map<String, ItemRequest> map;
}

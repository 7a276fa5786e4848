package app.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.google.firebase.installations.remote.TokenResult;

import kotlin.jvm.functions.Function3;

import java.util.HashMap;

import com.google.android.material.tabs.TabLayout;

import tabs.TabBinder;

// Shared holder with several unrelated uses: binding tab views, a chunked
// object buffer, a token result builder and a character index lookup.
public final class ItemBinder implements TabBinder {
    /**
     * size doubles as the layout resource id in bindViewHolder, the fill count of the current
     * chunk in add, and the first TokenInfo argument in build.
     */
    public int size;
    public Object lookup;
    public Object binder;

    /**
     * Starts as an object buffer: lookup keeps the first chunk while binder moves to the chunk
     * being filled.
     */
    public ItemBinder() {
        this.lookup = new Object[5];
        this.binder = this.lookup;
    }

    @Override
    public void bindViewHolder(final TabLayout.Tab item, final int position) {
        int id = this.size;
        LayoutInflater inflater = LayoutInflater.from(item.view.getContext());
        // Inflated with attachToRoot false, so the view is not added to the parent here.
        // setCustomView also updates the tab view, which takes the tab's text into text1.
        item.setCustomView(inflater.inflate(id, item.view, false));
        View e = item.getCustomView();
        // Inflation must yield a view before the callback and animator can use it.
        if (e == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // In this role lookup holds the three-argument callback (the tab config) that receives the
        // tab, its view and the boxed position, and binder the EditorBinder that set it up.
        Function3 callback = (Function3) this.lookup;
        callback.invoke(item, e, Integer.valueOf(position));
        EditorBinder editorBinder = (EditorBinder) this.binder;
        ViewAnimator viewAnimator = ((ViewAnimationInfoSet) editorBinder.getMessaging()).createAnimator(e);
        int pos = position;
        ((SparseArray) editorBinder.getHelper()).put(pos, viewAnimator);
        EditorBinder.notifyPageScrolled(editorBinder, pos, 0.0f);
        return;
    }

    /**
     * The zero char always maps to 0; mapped letters return their stored index plus one, so 0 is
     * never a mapped result. Unmapped letters give -1.
     */
    public int lookupIndex(char letter) {
        if (letter == 0) {
            return 0;
        }
        HashMap collection = (HashMap) this.binder;
        if (collection.containsKey(letter)) {
            return ((Integer) collection.get(letter)).intValue() + 1;
        }
        return -1;
    }

    /** The ticker's name for lookupIndex. */
    public int indexOf(char letter) {
        return lookupIndex(letter);
    }

    // Fills chunks of five slots; the last slot of a full chunk links to the next one.
    public void add(Object bitmap) {
        int position = this.size;
        int index = position;
        // At index 4 the chunk is full, so slot 4 takes a link to a new chunk and filling restarts
        // at slot 0. Each chunk holds four values.
        if (index == 4) {
            Object[] next = new Object[5];
            ((Object[]) binder)[4] = next;
            binder = next;
            position = 0;
        }
        ((Object[]) binder)[position] = bitmap;
        this.size = position + 1;
    }

    public TokenResult build() {
        String print;

        // The expiration timestamp is the only required property; without it building fails.
        if ((Long) binder == null) {
            print = " tokenExpirationTimestamp";
        } else {
            print = "";
        }
        if (!print.isEmpty()) {
            String str = "Missing required properties:".concat(print);
            throw new IllegalStateException(str);
        }
        Object string = lookup;
        String stringValue = (String) string;
        Object time = binder;
        Long longValue = (Long) time;
        long tLong = longValue.longValue();
        int size2Value = size;
        // Firebase's own token result (its AutoValue class is internal): the response code is kept
        // as its ordinal plus one, 0 for none.
        return TokenResult.builder().setResponseCode(size2Value == 0 ? null : TokenResult.ResponseCode.values()[size2Value - 1])
                .setTokenExpirationTimestamp(tLong).setToken(stringValue).build();
    }

    public ItemBinder(int i) {}
}

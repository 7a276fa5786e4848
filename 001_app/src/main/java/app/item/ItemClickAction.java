package app.item;

import app.resource.meta.ItemListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of one list item: hands the item to its list's listener. Kind 1 is a background
 * tile (BackgroundAdapter, the editor's CallbackAdapter), kind 2 a photo tile (PhotoAdapter, the
 * photo picker's DispatchingCallback); both listeners take the click through onItemClick.
 */
public final class ItemClickAction implements Function0<Object> {
    public final ItemListener listener;
    public final Object item;
    public final int kind;

    public ItemClickAction(ItemListener listener, Object item, int kind) {
        this.listener = listener;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        listener.onItemClick(item);
        return Unit.INSTANCE;
    }
}

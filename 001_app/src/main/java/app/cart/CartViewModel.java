/*
 * Holds the cart screen's observable state: six event streams, header and message holders, and two
 * merged streams chained off the message holder. Both merged streams are built in the constructor
 * in the view model's coroutine scope with the default animation settings, and the second takes
 * the first as its only source. The static helpers build a style's cart key from its decoration
 * type and id.
 */
package app.cart;

import app.collect.AnimationDefaults;

import app.livedata.DataHub;

import app.ui2.EventLiveData;

import app.avatar9.ClothesQueryHelper;

import app.avatar.mapping.StringUtils;

import decoration.style.DecorationStyleContent;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.List;

public final class CartViewModel extends ViewModel {
    public final EventLiveData loadingState = new EventLiveData();
    public final EventLiveData errorState = new EventLiveData();
    public final EventLiveData emptyState = new EventLiveData();
    public final EventLiveData refreshState = new EventLiveData();
    public final EventLiveData selectedState = new EventLiveData();
    public final EventLiveData dismissState = new EventLiveData();

    public final MutableLiveData headerLiveData = new MutableLiveData<>();
    public final MutableLiveData messageLiveData = new MutableLiveData<>();

    public final MediatorLiveData combinedItems;
    public final MediatorLiveData combinedState;

    public CartViewModel() {
        CoroutineDispatcher ioDispatcher = DataHub.ioDispatcher;
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        List messageList = java.util.Collections.singletonList(messageLiveData);
        CartStateObserver itemsObserver = new CartStateObserver(this, 0);
        AnimationDefaults defaults = AnimationDefaults.DEFAULT;
        // Must stay before the next assignment, which passes combinedItems as the only source of
        // combinedState; observer mode 0 handles the message source and mode 1 the chained one.
        combinedItems = ClothesQueryHelper.mergeLiveData(scope, messageList, defaults, itemsObserver);
        combinedState = ClothesQueryHelper.mergeLiveData(ViewModelKt.getViewModelScope(this), (List) java.util.Collections.singletonList(combinedItems), defaults, new CartStateObserver(this, 1));
    }

    /** A style's layer id in the cart: buildKey under the name the cart observers use. */
    public static String layerIdOf(DecorationStyleContent decorationStyleContent) {
        return buildKey(decorationStyleContent);
    }

    public static String buildKey(DecorationStyleContent decorationStyleContent) {
        // The key is the builder started from decorationType with the id appended directly after
        // it and no separator between them.
        StringBuilder newSB = StringUtils.newStringBuilder(decorationStyleContent.decorationType);
        newSB.append(decorationStyleContent.id);
        return newSB.toString();
    }
}

/*
 * Saved state for prepareClothes across suspensions. Its slots hold a ClothesCategoryIndex, a
 * ClothesSelectionState, a ClothesIndex and an item list, the types that ColorLoadJob and
 * TagCatalogJob return plus a selection state.
 */
package app.game.syvinex;

import java.util.ArrayList;

import app.clothes.data.ClothesCategoryIndex;
import app.clothes.data.ClothesIndex;

import app.clothes2.ClothesSelectionState;

import mobi.elmerio.selvolix.game.RenriMexActivity;

/**
 * Resumption state for RenriMexActivity.prepareClothes, which receives this object as its last
 * argument.
 */
public final class SyviNexLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RenriMexActivity activityRef;
    public final RenriMexActivity activity;
    public ClothesCategoryIndex item;
    public ClothesSelectionState loader;
    public ArrayList items;
    public ClothesIndex info;
    public Object result;
    public int label;

    public SyviNexLoadContinuation(RenriMexActivity activity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before prepareClothes is called again on the fixed activity
        // with this continuation.
        label |= 0x80000000;
        return RenriMexActivity.prepareClothes(activity, null, this);
    }
}

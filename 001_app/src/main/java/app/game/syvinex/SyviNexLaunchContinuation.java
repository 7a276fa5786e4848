/*
 * Keeps the saved values of computeScores between suspensions: three untyped slots, an item list
 * and an activity field, with activity2 fixed at construction.
 */
package app.game.syvinex;

import java.util.ArrayList;

import mobi.elmerio.selvolix.game.RenriMexActivity;

/**
 * Resumption state for RenriMexActivity.computeScores, passed to it as the final argument.
 */
public final class SyviNexLaunchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RenriMexActivity activity;
    public final RenriMexActivity activity2;
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public ArrayList items;
    public Object result;
    public int label;

    public SyviNexLaunchContinuation(RenriMexActivity activity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity2 = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With label's top bit set, computeScores is re-entered on activity2 and gets this object
        // back as its continuation, together with the stored label.
        label |= 0x80000000;
        return RenriMexActivity.computeScores(activity2, null, null, this);
    }
}

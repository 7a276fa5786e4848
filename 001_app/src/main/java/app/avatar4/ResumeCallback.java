/*
 * Bridges a ResultListener to a suspended coroutine. The constructor keeps a continuation and a
 * selector, and onSuccess casts the result to the type the selector names before resuming the
 * continuation with it. Passing the plain value to resumeWith is how a successful Kotlin Result is
 * represented. A continuation may be resumed only once, so each instance must receive at most one
 * success.
 */
package app.avatar4;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import app.avatar2.AvatarFormat;
import app.clothes.data.ClothesCategoryIndex;
import app.clothes.data.ClothesColorSchemeInfo;
import app.clothes.data.ClothesIndex;
import app.clothes2.ClothesSelectionState;
import app.decoration5.Decoration2Mapping;
import app.decoration5.DecorationInfo;
import app.decoration5.DecorationInfo2;
import app.model2.ConfigHolder;

import avatar.UiStructure;

import app.clothes.ClothesListResult;

import java.util.Map;

import lazy.ResultListener;

public final class ResumeCallback implements ResultListener {
    /**
     * Selects the cast in onSuccess, and several selectors share a type: 2, 6, 12 and 16 all cast
     * to ClothesCategoryIndex.
     */
    public final int intVal;
    // 捕获的continuation引用
    public final Continuation continuation;

    /**
     * The cancellable continuation is kept only through its Continuation view.
     */
    public ResumeCallback(CancellableContinuation continuation, int intVal) {
        this.intVal = intVal;
        this.continuation = continuation;
    }

    /** The form the suspendCoroutine callers use. */
    public ResumeCallback(Continuation continuation, int intVal) {
        this.intVal = intVal;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object result) {
        // Each cast is checked at run time. Selector 7 with a ClothesIndex resumes with it, but
        // selector 7 with a ConfigHolder throws ClassCastException and the coroutine is not
        // resumed. A null result passes any cast and resumes with null.
        switch (intVal){
            case 0 -> {
                continuation.resumeWith((ConfigHolder)result);
            }
            case 1 -> {
                continuation.resumeWith((AvatarFormat)result);
            }
            case 2 -> {
                continuation.resumeWith((ClothesCategoryIndex)result);
            }
            case 3 -> {
                continuation.resumeWith((ClothesSelectionState)result);
            }
            case 4-> {
                continuation.resumeWith((UiStructure)result);
            }
            case 5 -> {
                continuation.resumeWith((ClothesListResult)result);
            }
            case 6 -> {
                continuation.resumeWith((ClothesCategoryIndex)result);
            }
            case 7 -> {
                continuation.resumeWith((ClothesIndex)result);
            }
            case 8-> {
                continuation.resumeWith((ClothesColorSchemeInfo)result);
            }
            case 9 -> {
                continuation.resumeWith((Decoration2Mapping)result);
            }
            case 10 -> {
                continuation.resumeWith((DecorationInfo)result);
            }
            case 11 -> {
                continuation.resumeWith((DecorationInfo2)result);
            }
            case 12 -> {
                continuation.resumeWith((ClothesCategoryIndex)result);
            }
            case 13 -> {
                continuation.resumeWith((ClothesSelectionState)result);
            }
            case 14-> {
                continuation.resumeWith((UiStructure)result);
            }
            case 15 -> {
                continuation.resumeWith((ClothesListResult)result);
            }
            case 16 -> {
                continuation.resumeWith((ClothesCategoryIndex)result);
            }
            case 17 -> {
                continuation.resumeWith((Map)result);
            }
            // Selectors outside 0 to 17, such as -1 or 18, cast to AvatarFormat, the same as
            // selector 1.
            default -> {
                continuation.resumeWith((AvatarFormat)result);
            }
        }
    }
}

/*
 * Shared resolver that hands a future's completer to AppSettings inside a HomeUiAction, which
 * completes it later.
 */
package app.sync;

import kotlin.Unit;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.home.HomeUiAction;

import okhttp3.OkHttpClient;

public final class FutureResolver implements CallbackToFutureAdapter.Resolver {

    public static final FutureResolver instance = new FutureResolver();

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        OkHttpClient client = AppSettings.client;
        AppSettings.submit(new HomeUiAction(completer, 18));
        // This value is used only as the future's debug tag.
        return Unit.INSTANCE;
    }
}

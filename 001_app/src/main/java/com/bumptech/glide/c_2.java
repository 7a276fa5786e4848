package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Glide's static entry points under their shrunk names, as the app's code calls them
 * (c_2.c(ctx).h(activity), c_2.f(ctx), c_2.g(view), c_2.i(activity)). c is Glide's private
 * getRetriever: the public Glide.get(ctx).getRequestManagerRetriever() gives the same retriever.
 */
public final class c_2 {
    private c_2() {
    }

    public static RequestManagerRetriever c(Context context) {
        return Glide.get(context).getRequestManagerRetriever();
    }

    public static RequestManager f(Context context) {
        return Glide.with(context);
    }

    public static RequestManager g(View view) {
        return Glide.with(view);
    }

    public static RequestManager i(FragmentActivity activity) {
        return Glide.with(activity);
    }
}

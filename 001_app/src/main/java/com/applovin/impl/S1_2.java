package com.applovin.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

/**
 * The app's own small helpers that the shrinker left under this name: inflating an item layout for
 * an adapter, checking that a file is there, and joining the parts of a path.
 */
public final class S1_2 {
    private S1_2() {
    }

    /** Inflates layoutId with the context of parent into root, attached only when attach is true. */
    public static View c(View parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    /** Whether a file exists at path. */
    public static boolean w(String path) {
        return new File(path).exists();
    }

    /** The four parts joined in order, such as a folder, a separator, a prefix and a name. */
    public static String g(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}

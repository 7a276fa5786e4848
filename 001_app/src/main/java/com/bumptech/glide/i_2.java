package com.bumptech.glide;

/** Glide's Priority under its shrunk name, as the app's code refers to its constants (i_2.HIGH). */
public final class i_2 {
    private i_2() {
    }

    public static final Priority IMMEDIATE = Priority.IMMEDIATE;
    public static final Priority HIGH = Priority.HIGH;
    public static final Priority NORMAL = Priority.NORMAL;
    public static final Priority LOW = Priority.LOW;
}

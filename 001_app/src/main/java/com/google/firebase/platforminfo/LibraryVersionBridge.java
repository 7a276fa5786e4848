package com.google.firebase.platforminfo;

/**
 * Public door to the package-private LibraryVersion.create, for the library-version component
 * factory branch of app.avatar8.CartCallbackHandler (LibraryVersionComponent.fromContext's lambda,
 * merged into it by the shrinker).
 */
public final class LibraryVersionBridge {
    private LibraryVersionBridge() {
    }

    public static Object create(String libraryName, String version) {
        return LibraryVersion.create(libraryName, version);
    }
}

package n5

import android.content.Context

/** Firebase's library version extractor (reads a version from the context) under its shrunk name. */
typealias e = com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context>

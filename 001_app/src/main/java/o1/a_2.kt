package o1

/** Firebase's library version extractor (reads one value from the app's Context) under its shrunk name. */
typealias a_2 = com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<android.content.Context>

package y1

/** A library's name and version as Firebase's platform info keeps them (LibraryVersion.create). */
fun a_2(libraryName: String, version: String): Any = com.google.firebase.platforminfo.LibraryVersionBridge.create(libraryName, version)

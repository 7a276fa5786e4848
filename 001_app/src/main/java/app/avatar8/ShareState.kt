package app.avatar8

import android.content.Context
import app.util7.LibraryVersion
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor

/** Builds the library version of [name] from the version [extractor] reads off the app Context. */
class ShareState(private val name: String, private val extractor: VersionExtractor<Context>) : ComponentFactory<LibraryVersion> {
    override fun create(container: ComponentContainer): LibraryVersion =
        LibraryVersion(name, extractor.extract(container.get(Context::class.java)))
}

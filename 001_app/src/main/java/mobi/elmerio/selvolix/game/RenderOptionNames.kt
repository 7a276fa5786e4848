package mobi.elmerio.selvolix.game

import app.avatar3.ImageOptions

// RenriMexActivity's names for the render options of the result pose: the cache key is the output
// file the image is rendered to and read from, and caching is saving that file.
var ImageOptions.cacheKey: String?
    get() = outputPath
    set(value) {
        outputPath = value
    }

var ImageOptions.enableCache: Boolean
    get() = saveEnabled
    set(value) {
        saveEnabled = value
    }

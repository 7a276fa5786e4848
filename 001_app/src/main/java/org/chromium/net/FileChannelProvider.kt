package org.chromium.net

import java.io.IOException
import java.nio.channels.FileChannel

/** Cronet's file channel provider (UploadDataProviders) under its shrunk name: k() opens the channel. */
interface c_2 {
    @Throws(IOException::class)
    fun k(): FileChannel
}

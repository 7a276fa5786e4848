package storage

import app.utils.TextFilterUtils
import java.io.File

/** The folder downloads are written to before they are moved into place, ending with a separator (as ZipResource's temp paths). */
fun getTempDir(): String = TextFilterUtils.application.filesDir.toString() + File.separator + ".satoTemp" + File.separator

package app.svg

import com.caverock.androidsvg.SVG
import java.io.InputStream

/** Parses SVG text into a document. */
class MenuItemView {
    fun parse(input: InputStream): SvgDocument = SvgDocument(SVG.getFromInputStream(input))
}

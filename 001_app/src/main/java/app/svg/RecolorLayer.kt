package app.svg

/** A drawn shape (path, rect, circle...) whose colours can be replaced. */
class RecolorLayer(element: Any) : PartLayer(element)

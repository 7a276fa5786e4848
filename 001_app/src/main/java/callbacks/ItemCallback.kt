package callbacks

/** An item list's callback: a cell was clicked or shown (see ClothesStyleListener). */
interface ItemCallback : app.ui.recyclerfx.ClothesStyleListener

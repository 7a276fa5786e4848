package observers

/** Watches an item list's cells: clicked or shown (see ClothesStyleListener). */
interface ItemObserver : app.ui.recyclerfx.ClothesStyleListener

package app.clothes

/**
 * The clothes page's cell listener (ItemListFragment, kind 6) is ItemActionListener's kind 6: a click selects
 * the unit, or asks for a reward video for a video-locked one; a shown cell marks its group as shown.
 */
typealias ClothesItemCallback = app.core.ItemActionListener

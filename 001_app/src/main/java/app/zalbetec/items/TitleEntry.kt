/*
 * Wraps a title string as a list item model.
 */
package app.zalbetec.items

class TitleEntry(val title: String) : ItemModel

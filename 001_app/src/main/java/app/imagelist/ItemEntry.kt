/*
 * Wraps one background image item for a row of the list.
 */
package app.imagelist

import app.resource.meta.BackgroundImageItem

class ItemEntry(val imageItem: BackgroundImageItem)

package items

/**
 * An item of the current selection as the first-avatar unlock sees it: its type and id, and
 * whether it is still locked (VIP or priced).
 */
data class UnlockItem(val unitType: String, val unitId: String, val isLocked: Boolean)

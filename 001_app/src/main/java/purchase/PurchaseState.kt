package purchase

/** One unit that can be bought: its type ("sticker") and id (the sticker file). */
data class PurchaseState(val unitType: String, val unitId: String)

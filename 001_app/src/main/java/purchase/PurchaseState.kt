package purchase

/** One unit that can be bought: its type ("sticker"), id (the sticker's id) and the coins it costs. */
data class PurchaseState(val unitType: String, val unitId: String, val coins: Int = 0)

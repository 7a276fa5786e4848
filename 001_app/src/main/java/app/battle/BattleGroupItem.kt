package app.battle

/** A header row of the work page's battle list: the rank title its battles follow. */
data class BattleGroupItem(val title: String)

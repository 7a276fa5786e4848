package app.game.level

/**
 * levelGradeInfo may be null; copy() shares the same unitInfoMap.
 */
data class GameLevelInfo(
    val level: Int,
    val title: String,
    val description: String,
    val personName: String,
    val isBoy: Boolean,
    val backgroundId: Int,
    val decorationId: Int,
    val gradingCriteriaList: List<String>,
    val hint: String,
    val  unitInfoMap: MutableMap<String, UnitInfo>,
    val levelGradeInfo: LevelGradeInfo?,
)

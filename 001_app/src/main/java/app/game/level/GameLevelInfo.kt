package app.game.level

import app.clothes2.UnitSelection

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
    val  unitInfoMap: MutableMap<String, UnitSelection>,
    val levelGradeInfo: LevelGradeInfo?,
)
{
    // The other names the callers read these by.
    val levelId: Int get() = level
    /** Boy levels read the boy clothes and avatar; the callers name this isSparse. */
    val isSparse: Boolean get() = isBoy
    val gradingCriteria: List<String> get() = gradingCriteriaList
    val sparseData: LevelGradeInfo? get() = levelGradeInfo
    val rewardInfo: LevelGradeInfo? get() = levelGradeInfo
    val gradingRule: LevelGradeInfo? get() = levelGradeInfo
    val keywords: List<String> get() = gradingCriteriaList
    val hintText: String get() = hint
    val levelIndex: Int get() = level
    val characterName: String get() = personName
    val isFemale: Boolean get() = !isBoy
    // The level dialog's names: the description under the title, the level number and the two
    // grading lines.
    val subtitle: String get() = description
    val number: Int get() = level
    val descriptions: List<String> get() = gradingCriteriaList
    /** The gender the victory dialog reads the star rewards' clothes catalogue by (true: boy). */
    val isGameMap: Boolean get() = isBoy
}

package mobi.elmerio.selvolix.game.data

import app.game.level.ClothesInfo

/**
 * A level's clothes item with its grading: whether it has every attribute the level requires, and
 * its score against the level's grading criteria.
 */
class GameClothesGradingInfo(info: ClothesInfo, val isCorrect: Boolean, val score: Int) :
    ClothesInfo(info.id, info.icon, info.config) {

    // The other names the callers read these by.
    val owned: Boolean get() = isCorrect
    val selected: Boolean get() = isCorrect
    val count: Int get() = score
}

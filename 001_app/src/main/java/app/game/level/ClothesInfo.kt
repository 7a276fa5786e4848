/*
 * Sums an item's score over a level's grading criteria, looking up each criterion's count in the
 * AvatarHelper config. The scoreFor and score methods are other names for calculateScore and give
 * the same result.
 */
package app.game.level

import app.avatar.AvatarHelper
import java.util.Locale

 open class ClothesInfo(val id: String, val icon: String, val config: AvatarHelper) {

    /** The id of the clothes unit this item scores (SkinColorCallback attaches it to that unit). */
    @JvmField
    val unitName: String = id

    //计算评判项的分数
    fun calculateScore(clothesType: String, gradingCriteriaList: List<String>, isBag: Boolean): Int {
        var res = 0
        gradingCriteriaList.forEach enu@{ item ->
            val tagValue = item.replace(" ", "_")
            // A criterion such as "long skirt" becomes the constant name LONG_SKIRT, and an empty
            // criteria list scores 0.
            val realTag = TemplateStyle.valueOf(tagValue.uppercase(Locale.getDefault()))
            var num = config.getCount(realTag)
            //连体的评分规则不一样，需要加倍
            if (clothesType == "jumpsuits" && !isBag) {
                // Each criterion's count doubles for a jumpsuit that is not a bag, so counts 3 and
                // 1 give 8 instead of 4.
                num *= 2
            }

            res += num
        }

        return res
    }

    fun scoreFor(clothesType: String, gradingCriteriaList: List<String>, isBag: Boolean): Int =
        calculateScore(clothesType, gradingCriteriaList, isBag)

    fun score(clothesType: String, gradingCriteriaList: List<String>, isBag: Boolean): Int =
        calculateScore(clothesType, gradingCriteriaList, isBag)
}

package app.placeholder

import mobi.elmerio.selvolix.R

/**
 * The stand-in opponent pictures of a local practice match, one picked at random for a photo work
 * and one for a pose work.
 */
object PlaceholderImages {
    val photoImages = intArrayOf(R.drawable.img_match_photo_1, R.drawable.img_match_photo_2)
    val poseImages = intArrayOf(R.drawable.img_match_pose_1, R.drawable.img_match_pose_2)
}

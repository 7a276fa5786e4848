/*
 * Pairs a list of poses with a list of backgrounds.
 */
package minedex

data class MineDexInfo(val poses: List<Pose>, val backgrounds: List<Background>)

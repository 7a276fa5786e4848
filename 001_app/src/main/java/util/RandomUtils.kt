package util

/** A random number in [0, 1). */
fun randomDouble(): Double = kotlin.random.Random.nextDouble()

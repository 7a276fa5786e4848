package app.avatar5

/** The avatar purchase notifier: load tells the gallery that an avatar was bought with coins. */
object AvatarCache {
    val instance: AvatarCache get() = this

    fun load(signal: Unit) = AvatarPurchases.notifyChanged()
}

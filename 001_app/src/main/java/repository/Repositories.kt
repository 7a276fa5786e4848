package repository

import feed.FeedRepository
import group.RepositoryGroup
import store.StoreRepository

/** The app's data repositories, held by locator.ServiceLocator (read by app.livedata's loaders). */
class Repositories {
    val mainFeed = FeedRepository()
    val sideFeed = FeedRepository()
    val extraFeed = FeedRepository()
    val store = StoreRepository()
    val group = RepositoryGroup()
}

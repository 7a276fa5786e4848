package group

import catalog.CatalogRepository
import listing.ListRepository

/** The list and catalog repositories of repository.Repositories (read by app.livedata's loaders). */
class RepositoryGroup {
    val mainList = ListRepository()
    val extraList = ListRepository()
    val sideList = ListRepository()
    val mainCatalog = CatalogRepository()
    val sideCatalog = CatalogRepository()
}

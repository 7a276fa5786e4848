package component

/** A component service of the test-solution SDK, looked up in cache.ServiceCache. */
interface ComponentService

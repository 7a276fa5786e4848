package pager

/** The list's load-state listener is the LoadingController its dialog builds (onSuccess hides the loading view). */
typealias PagerStateListener = app.loading.LoadingController

package data

/** One material download; [target] is the view model told when it ends (CoinPresenter.onDownloadComplete). */
class DownloadJob(@JvmField val target: Any?)

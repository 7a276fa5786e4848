package refreshconstant

// SmartRefreshLayout's refresh/load state enum (None, LoadFinish, ...)
typealias RefreshStatus = com.scwang.smart.refresh.layout.constant.RefreshState

package rxfunctions

// RxJava 2's functional interfaces under the names DispatchingAdapter imports
typealias Action = io.reactivex.functions.Action
typealias Consumer = io.reactivex.functions.Consumer<Any?>

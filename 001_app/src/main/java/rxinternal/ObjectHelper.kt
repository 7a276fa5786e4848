package rxinternal

// RxJava 2's argument checks
typealias ObjectHelper = io.reactivex.internal.functions.ObjectHelper

package rxcore

/** An onNext notification carrying the value (RxJava's Notification.createOnNext). */
@Suppress("FunctionName")
fun Notification(value: Any): io.reactivex.Notification<Any> = io.reactivex.Notification.createOnNext(value)

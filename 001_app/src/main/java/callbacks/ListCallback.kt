package callbacks

/**
 * Told each time ClothesQueryHelper.mergeLiveData's sources change: it gets the merged value's
 * holder (an app.livedata.ObservableValue) and sets the new value on it.
 */
typealias ListCallback = (Any?) -> Unit

package app.photoeditor.background

import app.loading.LoadingController

class CategoryLoadCallback(
    private val callback: LoadingController,
    private val kind: Int,
) : (Any?) -> Unit, androidx.lifecycle.Observer<Any?> {

    /** DecorationFragment's form: kind 5, any payload (the page's loaded content) ends the loading. */
    constructor(callback: LoadingController) : this(callback, 5)

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(p1: Any?) {
        // 类型 3、4 接收 Boolean，其余接收 Unit
        when (kind) {
            // These casts check the payload type only; with the wrong type they throw before
            // onSuccess is reached.
            3, 4 -> p1 as Boolean?
            5 -> p1
            else -> p1 as Unit
        }
        callback.onSuccess()
    }
}

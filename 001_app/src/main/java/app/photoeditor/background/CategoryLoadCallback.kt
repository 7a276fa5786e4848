package app.photoeditor.background

import app.loading.LoadingController

class CategoryLoadCallback(
    private val callback: LoadingController,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // 类型 3、4 接收 Boolean，其余接收 Unit
        when (kind) {
            // These casts check the payload type only; with the wrong type they throw before
            // onSuccess is reached.
            3, 4 -> p1 as Boolean?
            else -> p1 as Unit
        }
        callback.onSuccess()
    }
}

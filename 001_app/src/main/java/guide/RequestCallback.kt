package guide

/** The answer of a server request: the response body on success, or an error code and message. */
interface RequestCallback {
    fun onSuccess(body: String)

    fun onError(code: Int, message: String)
}

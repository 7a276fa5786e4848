/*
 * Holds a request error's code and optional message.
 */
package app.model3

data class RequestErrorData(val code: Int, val msg: String?)

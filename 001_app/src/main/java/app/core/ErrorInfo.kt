/*
 * Pairs a numeric error code with its message as an immutable value.
 */
package app.core

data class ErrorInfo(val errorCode: Int, val errorMessage: String)

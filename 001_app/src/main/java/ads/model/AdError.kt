/*
 * Holds an error's numeric code together with its message text.
 */
package ads.model

data class AdError(val code: Int, val message: String)

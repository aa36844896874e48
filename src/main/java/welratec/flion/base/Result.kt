/*
 * Success holds the data, and Error holds an exception plus a message taken from its localized
 * text, or an empty string.
 */
package welratec.flion.base

sealed class Result<out T> {
    class Success<T>(val data: T) : Result<T>()
    class Error(val exception: Exception, val message: String = exception.localizedMessage ?: "") : Result<Nothing>()
}

package welratec.flion.base

sealed class Result<out T> {
    /**
     * data is typed Any, so callers cast it themselves; T is not checked.
     */
    class Success<T>(val data: Any) : Result<T>()
    /**
     * message falls back to an empty string when the exception has none.
     */
    class Error(val exception: Exception, val message: String = exception.localizedMessage ?: "") : Result<Nothing>()
}

/*
 * Maps an ApiResponse to a Result. A success with non-null data becomes Success. A success with
 * null data, or a failure that has a message, becomes an IllegalStateException Error, which
 * handleError shows as text.
 */
package welratec.flion.base

import welratec.flion.remote.ApiResponse

fun ApiResponse<*>.toResult(): Result<Any?> {
    return if (this.isSuccess) {
        if(this.data!=null){
            Result.Success<Any?>( this.data!!)
        }else{
            Result.Error(
                IllegalStateException(this.message))
        }

    } else {
        if (!this.message.isNullOrEmpty()) {
            Result.Error(
                IllegalStateException(this.message)
            )
        } else {
            Result.Error(
                Exception(this.message)
            )
        }
    }
}

/*
 * Outcome sent to a result callback: a success value, no handler, or a coded error.
 */
package com.solroto.methodchannel

sealed class Result {
    data class Success(val result: Any?) : Result()

    object NotImplemented : Result()

    data class Error(
        val errorCode: String,
        val errorMessage: String?,
        val errorDetails: Any?
    ) : Result()
}

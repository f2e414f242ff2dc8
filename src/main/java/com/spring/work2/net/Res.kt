package com.spring.work2.net

import androidx.annotation.Keep

/**
 * Envelope of every coin backend answer: code (set to 200 by EncryptedResponseInterceptor on success,
 * the business code otherwise), message, httpCode and data.
 */
@Keep
data class Res<T>(
    val code: Int?,
    val message: String?,
    val httpCode: Int?,
    val data: T?,
)

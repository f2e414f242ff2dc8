/*
 * Sign-in state: whether today is signed and the total sign count.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class SignRecordBean(val today_signed: Int?, val total_signs: Int?)

/*
 * All three fields are nullable, so callers must handle each null.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class GetRewardBean(
    val reward_coins: Int?,
    val coin_serial_no: Long?,
    val coin_balance: Int?,
)

/*
 * A single withdrawal record with amount, coins, status and creation time.
 */
package com.spring.work2.net

import androidx.annotation.Keep

/** status: 1 under review, 2 paid, 3 paying, 4 refused. */
@Keep
data class WithdrawRecordBean(
    val id: Int?,
    val withdrawal_amount: Double?,
    val coin: Int?,
    val status: Int?,
    val created_at: String?,
) {
    /**
     * A null or unlisted status gives an empty string, so callers can show it without checking.
     */
    fun statusStr(): String = when (status) {
        1 -> "审核中"
        2 -> "已到账"
        3 -> "打款中"
        4 -> "已拒绝"
        else -> ""
    }
}

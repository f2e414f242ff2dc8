/*
 * Holds one withdrawal option from the network and derives the right-side hint text, and whether
 * to show it, from type, remaining_times and enable_time.
 */
package com.spring.work2.net

import androidx.annotation.Keep
import app.ext.intOrZero

@Keep
data class WithdrawConfigBean(
    val amount: Double?,
    val coin: Int?,
    val created_at: String?,
    val created_by: String?,
    val enable_time: String?,
    val id: Int?,
    val remaining_times: Int?,
    val sort_value: Int?,
    val status: Int?,
    val time_interval: Any?,
    val times: Int?,
    val type: Int?,
    val updated_at: Any?,
    val updated_by: Any?,
){
    fun rightMsg(): String {
        when (type) {
            1 -> {
                // Negative remaining counts display as 0.
                return "剩余${remaining_times.intOrZero.run { if (this < 0) 0 else this }}次"
            }
            2 -> {
                return remainStr()
            }
        }
        return ""
    }

    // 取 enable_time 的时间部分生成可再提现提示，取不到时返回空串
    private fun remainStr(): String {
        val split = enable_time?.split(" ") ?: emptyList()
        // The value must contain exactly one space, and the part after it becomes the hint.
        val result = if (split.size == 2) split[1] else ""
        return if (result.isNotBlank()) "$result 后可再提现" else ""
    }

    fun showRight(): Boolean {
        // && binds before ||, so type 1 always shows, while type 2 shows only when it has a hint.
        return type == 1 || type == 2 && remainStr().isNotBlank()
    }
}

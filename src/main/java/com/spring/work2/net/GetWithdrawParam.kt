/*
 * Wraps one config_id; @Keep keeps the field name through shrinking.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class GetWithdrawParam(val config_id: Int)

/*
 * Response fields the backend returns when a device is registered.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class RegisterDeviceBean(
    val access_token: String?,
    val hash_id: String?,
    val is_new: Int?,
    val user_id: Int?,
    val news_reward_coins: Int?,
)

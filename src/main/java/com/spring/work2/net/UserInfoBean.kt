/*
 * User profile fields: id, nickname, avatar, coin balance and status.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class UserInfoBean(
    val user_id: Int?,
    val nick_name: String?,
    val wechat_avatar: String?,
    val coin_balance: Int?,
    val status: Int?,
)

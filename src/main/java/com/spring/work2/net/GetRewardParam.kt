package com.spring.work2.net

import androidx.annotation.Keep

/** reward_type: 2 newcomer, 7 plate, 8 video, 9 sign, 10 doubled sign, 11 seventh-day sign, 12 double a reward (coin_serial_no). */
@Keep
data class GetRewardParam(val reward_type: Int, val ecpm: Float?, val coin_serial_no: Long?)

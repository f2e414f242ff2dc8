/*
 * Flags showing whether the video or coin reward limit is reached.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class RewardLimitBean(val reach_video_limit: Int?, val reach_coin_limit: Int?)

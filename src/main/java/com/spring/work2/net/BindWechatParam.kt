package com.spring.work2.net

import androidx.annotation.Keep

/** The code WeChat hands to WXEntryActivity.onResp. */
@Keep
data class BindWechatParam(val code: String)

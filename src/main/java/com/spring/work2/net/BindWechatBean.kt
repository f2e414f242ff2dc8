/*
 * Holds one nullable ok flag; @Keep guards it from shrinking.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class BindWechatBean(val ok: Boolean?)

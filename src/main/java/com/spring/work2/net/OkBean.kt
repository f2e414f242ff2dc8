package com.spring.work2.net

import androidx.annotation.Keep

/** Answer of the withdraw and delete-user calls. */
@Keep
data class OkBean(val ok: Boolean?)

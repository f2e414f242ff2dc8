/*
 * Wraps one scratch_id; @Keep keeps the field name from renaming.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class GetScratchRewardParam(val scratch_id: Int)

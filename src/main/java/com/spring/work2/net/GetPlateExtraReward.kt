/*
 * Carries one plate_id; @Keep keeps the field name through shrinking.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class GetPlateExtraReward(val plate_id: Int)

/*
 * Shows a success toast, waits one second, then finishes the withdraw activity.
 */
package com.spring.work2.ui.withdraw

import kotlinx.coroutines.delay
import ads.config.AdUtils.showToast as showToastNow

suspend fun WorkWithdrawActivity.showWithdrawSuccess() {
    showToastNow("申请成功")
    delay(1000)
    finish()
}

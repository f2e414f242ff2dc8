/*
 * Coin balance with the withdrawal options the wallet screen offers.
 */
package com.spring.work2.net

import androidx.annotation.Keep

@Keep
data class WalletBean(
    val coin_balance: Int?,
    val withdrawal_config_list: List<WithdrawConfigBean>?,
)

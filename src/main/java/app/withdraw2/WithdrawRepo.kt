/*
 * Turns withdrawal API calls into values the UI can render. getWithdraw checks login, sends the
 * request and maps the response code to a WithdrawResult, refreshing user info on success.
 * withdrawList fetches the wallet and builds one WithdrawItemData per withdrawal config, deciding
 * whether each item can be chosen and which tip it shows.
 */
package app.withdraw2

import app.login.LoginRepo
import app.net4.api
import app.net4.launcherApiEnsureLogin
import com.spring.work2.net.GetWithdrawParam
import kotlin.coroutines.cancellation.CancellationException

object WithdrawRepo {

    suspend fun getWithdraw(id: Int): WithdrawResult {
        try {
            // A failed login check returns the generic error before any request is sent.
            if (!LoginRepo.ensureLogin()) {
                return WithdrawResult.Error("抱歉出错了，请稍后再试")
            }
            val bean = api.getWithdraw(GetWithdrawParam(id))
            // The listed codes take priority over the payload. Any other code, success or not, is
            // judged only by data.ok, so a missing data or ok counts as failure.
            return when (bean.code) {
                4030012 -> WithdrawResult.Empty
                4030013 -> WithdrawResult.Error("此时存在还未结束提现申请，用户不可进行本次提现")
                4030014 -> WithdrawResult.Error("您的账号已被封禁，请联系管理员")
                4030007 -> WithdrawResult.Error("你已进入注销状态，无法使用提现功能")
                else -> {
                    val ok = bean.data?.ok ?: false
                    if (!ok) {
                        return WithdrawResult.Error("抱歉出错了，请稍后再试")
                    }
                    // User info is refreshed only when ok is confirmed, and the result is then
                    // Loading, not a final success.
                    LoginRepo.refreshUserInfo()
                    WithdrawResult.Loading
                }
            }
        } catch (e: Throwable) {
            // Rethrowing cancellation keeps coroutine cancellation working. Every other throwable,
            // including one from refreshUserInfo, becomes the generic error.
            if (e is CancellationException) throw e
            return WithdrawResult.Error("抱歉出错了，请稍后再试")
        }
    }

    /**
     * 提现数据
     */
    suspend fun withdrawList(): List<Any> {

        val data = launcherApiEnsureLogin {
            api.getMyWallet()
        }

        // A null wallet gives a balance of 0 and no configs, so the returned list is empty.
        val coin_balance = data?.coin_balance?.toInt() ?: 0
        val list = data?.withdrawal_config_list ?: emptyList()

        val result = mutableListOf<Any>()
        list.forEach {
            var enable = true
            var msg = "暂不满足提现条件"

            val amount = it.coin?.toInt() ?: 0
            // The coin cost must not exceed the balance: coin 1000 with balance 999 gives
            // "金币余额不足", with balance 1000 the item is enabled.
            if (amount > coin_balance) {
                enable = false
                msg = "金币余额不足"
            } else if (it.type == 1 && (it.remaining_times?.toInt() ?: 0).coerceAtLeast(0) == 0) {
                enable = false
                msg = "提现次数已用完"
            } else if (it.type == 2) {
                val enableTime = it.enable_time
                if (!enableTime.isNullOrBlank()) {
                    enable = false
                    msg = "$enableTime 后可再提现"
                }
            }

            result.add(
                WithdrawItemData(
                    configId = it.id?.toInt() ?: 0,
                    value = (it.amount ?: 0.0).toDouble().toString(),
                    right = it.rightMsg(),
                    showRMore = it.showRight(),
                    enable = enable,
                    selected = false,
                    tips = msg,
                )
            )
        }
        return result
    }

}

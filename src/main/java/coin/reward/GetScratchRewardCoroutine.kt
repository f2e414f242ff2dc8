/*
 * Invoked as a suspend function, requests the scratch reward for scratchId, saves any returned
 * coin balance to UserPrefs and returns the response unchanged.
 */
package coin.reward

import app.coin.UserPrefs
import app.net4.api
import com.spring.work2.net.GetRewardBean
import com.spring.work2.net.GetScratchRewardParam
import com.spring.work2.net.Res

// 刮刮卡接口开奖
class GetScratchRewardCoroutine(val scratchId: Int) : suspend () -> Res<GetRewardBean> {

    override suspend operator fun invoke(): Res<GetRewardBean> {

        val param = GetScratchRewardParam(scratchId)
        val res = api.getScratchReward(param)

        // Without data or coin_balance, the stored balance is left as it is.
        val data = res.data as GetRewardBean?
        data?.coin_balance?.toInt()?.let {
            UserPrefs.INSTANCE.setCoinBalance(it)
        }
        return res
    }

}

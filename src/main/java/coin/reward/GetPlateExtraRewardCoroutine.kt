/*
 * Invoked as a suspend function, requests the extra reward for plateId, saves any returned coin
 * balance to UserPrefs and returns the response unchanged.
 */
package coin.reward

import app.coin.UserPrefs
import app.net4.api
import com.spring.work2.net.GetPlateExtraReward
import com.spring.work2.net.GetRewardBean
import com.spring.work2.net.Res

// 调用转盘额外奖励接口
class GetPlateExtraRewardCoroutine(val plateId: Int) : suspend () -> Res<GetRewardBean> {

    override suspend operator fun invoke(): Res<GetRewardBean> {

        val obj = GetPlateExtraReward(plateId)
        val res = api.getPlateExtraReward(obj)

        // If data or coin_balance is null, the stored balance is not touched.
        val data = res.data as GetRewardBean?
        data?.coin_balance?.toInt()?.let {
            UserPrefs.INSTANCE.setCoinBalance(it)
        }
        return res
    }

}

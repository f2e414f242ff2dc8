package coin.reward

import app.coin.UserPrefs
import api.getApi
import com.spring.work2.net.GetRewardBean
import com.spring.work2.net.GetRewardParam
import com.spring.work2.net.Res

// 领取奖励
class GetRewardCoroutine(val rewardType: Int, val amount: Double?, val extra: Long?) {

    suspend operator fun invoke(): Res {

        val param = GetRewardParam(rewardType, amount?.toFloat(), extra)
        val res = getApi().getReward(param)

        // Null data or a null coin_balance keeps the stored balance; a balance of 12.9 is saved as
        // 12.
        val data = res.data as GetRewardBean?
        data?.coin_balance?.toInt()?.let {
            UserPrefs.setCoinBalance(it)
        }
        return res
    }

}

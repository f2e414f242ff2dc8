/*
 * Invoked as a suspend function, claims a reward, saves any returned coin balance to UserPrefs and
 * returns the response unchanged.
 */
package coin.reward

import app.coin.UserPrefs
import app.net4.api
import com.spring.work2.net.GetRewardBean
import com.spring.work2.net.GetRewardParam
import com.spring.work2.net.Res

// 领取奖励
class GetRewardCoroutine(val rewardType: Int, val amount: Double?, val extra: Long?) : suspend () -> Res<GetRewardBean> {

    override suspend operator fun invoke(): Res<GetRewardBean> {

        // A null amount stays null; otherwise the Double is narrowed to Float.
        val param = GetRewardParam(rewardType, amount?.toFloat(), extra)
        val res = api.getReward(param)

        val data = res.data as GetRewardBean?
        data?.coin_balance?.toInt()?.let {
            UserPrefs.INSTANCE.setCoinBalance(it)
        }
        return res
    }

}

package coin.reward

import app.coin.UserPrefs
import api.getApi
import com.spring.work2.net.GetPlateExtraReward
import com.spring.work2.net.GetRewardBean
import com.spring.work2.net.Res

// 调用转盘额外奖励接口
class GetPlateExtraRewardCoroutine(val plateId: Int) {

    suspend operator fun invoke(): Res {

        val obj = GetPlateExtraReward(plateId)
        val res = getApi().getPlateExtraReward(obj)

        // Non-null data of another type throws ClassCastException here; null data skips the
        // balance update.
        val data = res.data as GetRewardBean?
        data?.coin_balance?.toInt()?.let {
            UserPrefs.setCoinBalance(it)
        }
        return res
    }

}

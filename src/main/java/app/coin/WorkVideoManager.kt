/*
 * Wraps ad playback and the daily video limit check as suspend calls. checkVideoLimit asks the
 * server, after ensuring login, whether either limit flag equals 1. Both play paths wrap the
 * callback-based preloadAd in suspendCancellableCoroutine, so the caller waits until a listener
 * resumes it. The loading view is shown before that wait and hidden after it.
 */
package app.coin

import ads.config.AdUtils
import ad.event.AdActionListener
import ad.provider.MadStrategyProvider
import app.net4.api
import app.net4.launcherApiEnsureLogin
import action.loading.ActionLoadingView
import com.solroto.adsdk.model.AdInfo
import com.solroto.adsdk.model.AdSize
import com.solroto.adsdk.model.AdType
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object WorkVideoManager {

    suspend fun checkVideoLimit(isToast: Boolean = false): Boolean {
        val r = launcherApiEnsureLogin { api.checkRewardLimit() }

        // A null response leaves both flags false, so a failed request counts as not limited.
        val videoLimit = r?.reach_video_limit == 1

        val coinLimit = r?.reach_coin_limit == 1

        val bool = videoLimit || coinLimit

        if (bool && isToast) AdUtils.showToast("今日已达到观看视频上限")

        return bool
    }

    suspend fun watchFullVideo(loadingView: ActionLoadingView, codeId: String): Boolean {
        loadingView.showActionLoading()
        showInteractionAd(codeId)
        loadingView.hideActionLoading()
        return true
    }

    /**
     * This resumes with true both on a load failure and when the ad is hidden, so the caller
     * cannot tell the two apart; a successful load shows the ad at once.
     */
    suspend fun showInteractionAd(codeId: String) = suspendCancellableCoroutine<Boolean> {

        MadStrategyProvider.preloadAd(
            codeId, AdSize(), AdType.INTERACTION,
            object : AdActionListener() {
                override fun onAdFail(errorCode: String?, errorMessage: String?) {
                    AdUtils.showToast("视频加载出错，请稍后再试")
                    it.resume(true)
                }

                override fun onAdLoad(adInfo: AdInfo) {
                    adInfo.showAd()
                }

                override fun onHideAd(adInfo: AdInfo) {
                    it.resume(true)
                }
            })
    }

    suspend fun watchRewardVideo(loadingView: ActionLoadingView, codeId: String, isCheckLimit: Boolean = false): Double {
        loadingView.showActionLoading()

        if (isCheckLimit) {
            if (checkVideoLimit(true)) {
                loadingView.hideActionLoading()
                return 0.0//达到限制
            }
        }

        // The continuation is handed to RewardVideoCallback, and whatever value it resumes with is
        // converted to Double and returned.
        val awardNum = suspendCancellableCoroutine {
            val rewardVideoCallback = RewardVideoCallback(it)
            MadStrategyProvider.preloadAd(codeId, AdSize(), AdType.REWARD_VIDEO, rewardVideoCallback)
        }

        loadingView.hideActionLoading()

        return awardNum.toDouble()
    }

}

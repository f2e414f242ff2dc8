/*
 * Holds the state of one loaded ad and shows it either by putting its view into a container or by
 * calling whichever mediation adapter is set. In showAd(container) the view wins; adapters are
 * tried only when view is null, in the order splash, interstitial, reward. The Activity and
 * no-argument showAd overloads only dispatch to the interstitial or reward adapter. Setting
 * isValid to true stamps loadTime, so the two fields change together.
 */
package com.solroto.adsdk.model

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.qq.e.mediation.interfaces.BaseInterstitialAd
import com.qq.e.mediation.interfaces.BaseRewardAd
import com.qq.e.mediation.interfaces.BaseSplashAd

import ad.event.AdActionListener

import app.config2.UiUtils
import app.config2.LogUtils

import app.util.StringDecoder

data class AdInfo(
    // 广告位标识
    val adPositionId: String,

    // 广告类型
    val adType: AdType,

    var adSize: AdSize = AdSize(),

    // 联盟类型
    var union: String = "",

    // 广告位ID
    var codeId: String = "",

    // 广告view
    var view: View? = null,

    // 开屏适配器
    var splashAdapter: BaseSplashAd? = null,

    // 插屏适配器
    var interstitialAdapter: BaseInterstitialAd? = null,

    // 奖励视频适配器
    var rewardVideoAdapter: BaseRewardAd? = null,

    var isRewarded: Boolean = false,

    // 请求的广告列表中的第几个
    var adIndex: Int = 0,

    var ecpm: Double = 0.0,

    ) {

    var cacheCallback: AdActionListener? = null

    // 是否正常可用
    var isValid: Boolean = false
        set(value) {
            field = value
            // Only a change to true refreshes the timestamp; setting false keeps the earlier
            // loadTime.
            if (value) {
                loadTime = System.currentTimeMillis()
            }
        }

    /**
     * Epoch milliseconds of the last time isValid was set to true, or 0 if it never was.
     */
    var loadTime: Long = 0L


    /**
     * 按 adSize 的宽高和缩放把广告view加入容器，宽度未设置时使用屏幕宽度
     */
    private fun addInView(container: ViewGroup) {
        val ad = this.view ?: return
        try {
            // A width of 0 or less falls back to the screen width, while height passes through
            // unchanged, so -2 reaches LayoutParams as WRAP_CONTENT.
            val width = if (adSize.width > 0) adSize.width else UiUtils.getScreenWidth()
            val height = adSize.height
            val scaleRatio = adSize.scale
            // Scale is applied only while scaleX is still 1.0, so showing the same view again does
            // not reset it. With the pivot at 0,0, a scale of 0.5 on a 600px view draws 300px from
            // the left edge, while layout still reserves 600px.
            if (ad.scaleX == 1.0f) {
                ad.pivotX = 0f
                ad.pivotY = 0f
                ad.scaleX = scaleRatio
                ad.scaleY = scaleRatio
            }
            val adParams = ViewGroup.LayoutParams(width, height)
            container.addView(ad, adParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 从父容器中移除广告
     */
    private fun removeFromParent(ad: View) {
        val parent = ad.parent
        // A null parent or one that is not a ViewGroup leaves the view where it is.
        val parentView = parent as? ViewGroup
        parentView?.removeView(ad)
    }


    /**
     * 隐藏广告
     */
    fun hideAd() {
        // The view reference is kept, so a later showAd can attach it again.
        view?.let {
            if (it != null) {
                removeFromParent(it)
            }
        }
    }

    /**
     * 显示广告到容器中
     */
    fun showAd(container: ViewGroup) {
        // The container is made visible even when no view or adapter is set.
        container.visibility = View.VISIBLE
        if (view != null) {
            if (view != null) {
                view?.let {
                    if (view != null) {
                        // A View can have only one parent, so it is detached before being added
                        // here.
                        removeFromParent(view!!)
                    }
                }
            }
            container.removeAllViews()
            // Native templates and banners get adSize-based params; other types are added with the
            // container's default layout params.
            if (adType == AdType.NATIVE_TEMPLATE || adType == AdType.BANNER) {
                addInView(container)
            } else {
                container.addView(view)
            }
        } else if (splashAdapter != null) {
            splashAdapter?.let {
                if (splashAdapter != null) {
                    splashAdapter?.showAd(container)
                }
            }
        } else if (interstitialAdapter != null) {
            if (interstitialAdapter != null) {
                interstitialAdapter?.show()
            }
        } else if (rewardVideoAdapter != null) {
            rewardVideoAdapter?.let {
                if (rewardVideoAdapter != null) {
                    rewardVideoAdapter?.showAD()
                }
            }
        }
    }

    /**
     * Only the interstitial adapter receives the activity; the view and splash adapter are ignored
     * by this overload.
     */
    fun showAd(activity: Activity) {
        LogUtils.logDebug(StringDecoder.decode("") + "$adPositionId/$adType/$union/$codeId")
        if (interstitialAdapter != null) {
            interstitialAdapter?.let {
                if (interstitialAdapter != null) {
                    interstitialAdapter?.show(activity)
                }
            }
            LogUtils.logDebug(StringDecoder.decode("") + "$adPositionId/$adType/$union/$codeId")
        } else if (rewardVideoAdapter != null) {
            rewardVideoAdapter?.let {
                if (rewardVideoAdapter != null) {
                    rewardVideoAdapter?.showAD()
                }
            }
        }
    }

    /**
     * 直接展示插屏或激励视频广告
     */
    fun showAd() {
        // Uses the same dispatch as the Activity overload, but the interstitial is shown without
        // an activity.
        LogUtils.logDebug(StringDecoder.decode("") + "$adPositionId/$adType/$union/$codeId")
        if (interstitialAdapter != null) {
            interstitialAdapter?.let {
                if (interstitialAdapter != null) {
                    interstitialAdapter?.show()
                }
            }
            LogUtils.logDebug(StringDecoder.decode("") + "$adPositionId/$adType/$union/$codeId")
        } else if (rewardVideoAdapter != null) {
            rewardVideoAdapter?.let {
                if (rewardVideoAdapter != null) {
                    rewardVideoAdapter?.showAD()
                }
            }
        }
    }
}

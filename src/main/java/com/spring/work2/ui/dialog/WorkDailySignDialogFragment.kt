/*
 * Shows the daily sign-in dialog: it reads the cumulative sign-in count from its arguments and
 * maps it onto a seven-day cycle. It shows either the normal and video-doubled buttons or, on the
 * seventh day, a single video-gated button. Each button starts a coroutine that may first play a
 * reward video and then requests a reward from the server. On a nonzero reward it increments the
 * stored count in UserPrefs, opens WorkSignSuccessDialogFragment with the coin data and closes
 * itself. The caller supplies "totalSignDay" in the arguments bundle, and a banner ad and
 * show/click analytics events are fired alongside.
 */
package com.spring.work2.ui.dialog

import ads.config.AdUtils
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.prilemex.AdContainerLoader
import app.coin.UserPrefs
import app.config2.UiUtils
import app.coin.WorkVideoManager
import app.ext.setClickListener
import app.net.JunkSizeUtils.trackButtonClick
import app.net.JunkSizeUtils.trackComponentShow
import app.net4.launcherApiEnsureLogin
import ads.config.AdUtils.intOrZero
import ads.config.AdUtils.longOrZero
import ads.config.AdUtils.showToast
import coin.reward.GetRewardCoroutine
import com.solroto.adsdk.model.AdSize
import com.solroto.base.loading.LoadingDialogFragment
import com.spring.work2.R
import com.spring.work2.databinding.Work2FragmentDailySignBinding
import com.spring.work2.net.GetRewardBean
import com.spring.work2.ui.home.EmptyLoadingVM
import kotlinx.coroutines.launch

/**
 * The base class's loading state is shown on the binding's loading view through showActionLoading
 * and hideActionLoading.
 */
class WorkDailySignDialogFragment :
    LoadingDialogFragment<EmptyLoadingVM, Work2FragmentDailySignBinding>() {

    companion object {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no bundle was set; a missing key falls back to 0, which gives
        // day one.
        val totalSignDay = requireArguments().getInt("totalSignDay", 0)

        // Example: totalSignDay 13 gives 13 % 7 = 6 and signCount 7, the seventh-day layout; 14
        // wraps back to 0 and signCount 1.
        val realSignDay = totalSignDay % 7
        val signCount = realSignDay + 1 // 从1开始计数， 0-6变为1-7天
        // Only one set of buttons is visible, so for a given day either proSign and normalSign or
        // only maxSign can be reached.
        if (signCount == 7) {
            binding.signPro.visibility = View.GONE
            binding.signNormal.visibility = View.GONE
            binding.signMax.visibility = View.VISIBLE
        } else {
            binding.signPro.visibility = View.VISIBLE
            binding.signNormal.visibility = View.VISIBLE
            binding.signMax.visibility = View.GONE
        }
        // window animation style resource id
        dialog?.window?.setWindowAnimations(2131821296)

        binding.ivClose.setClickListener {
            // The signCount captured by this listener decides which close event is tracked.
            if (signCount == 7) {
                trackButtonClick("home_signing_seven_close")
            } else {
                trackButtonClick("home_signing_close")
            }
            dismissAllowingStateLoss()
        }
        // signView always receives a value from 1 to 7 here.
        binding.signView.setSignCount(signCount)
        binding.signPro.setClickListener { //签到翻倍
            trackButtonClick("home_signing_advanced")
            proSign(totalSignDay)
        }
        binding.signNormal.setClickListener {
            trackButtonClick("home_signing_common")
            normalSign(totalSignDay)
        }
        binding.signMax.setClickListener {
            trackButtonClick("home_signing_seven_get_red")
            maxSign(totalSignDay)
        }

        // The ad width is the screen width minus 110 dp converted to pixels.
        AdContainerLoader.loadIntoContainer(
            binding.adContainer,
            // ad scene resource id
            2131755096,
            AdSize(app.ads.util.AdUtils.getScreenWidth() - UiUtils.dpToPx(110f))
        )

        if (signCount == 7) {
            trackComponentShow("home_signing_seven")
        } else {
            trackComponentShow("home_signing")
        }
    }

    override fun showActionLoading() {
        binding.loading.root.visibility = View.VISIBLE
    }

    override fun hideActionLoading() {
        binding.loading.root.visibility = View.GONE
    }

    /**
     * Always returns true; how that affects back presses is decided by LoadingDialogFragment.
     */
    override fun interceptBack(): Boolean {
        return true
    }


    /**
     * 观看视频后签到翻倍
     */
    private fun proSign(totalSignDay: Int) {
        // The coroutine runs on the fragment's lifecycleScope, so the video wait and the request
        // are cancelled if the fragment is destroyed midway.
        lifecycleScope.launch {
            val d = WorkVideoManager.watchRewardVideo(
                this@WorkDailySignDialogFragment,
                getString(R.string.ad_sign_pro_reward_video),
                true
            )
            // A result of zero or less skips the request and leaves the dialog open for another
            // try; a positive value is forwarded to the reward request.
            if (d > 0) {
                //doubleSign
                val r = launcherApiEnsureLogin<GetRewardBean>(GetRewardCoroutine(10, d, null))
                // A null response only shows a toast and keeps the dialog open, while a zero
                // reward shows a different toast and closes it.
                if (r == null) {
                    showToast("\u62b1\u6b49\u51fa\u9519\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                } else if (r.reward_coins == 0) {
                    showToast("\u60a8\u4eca\u65e5\u5df2\u7ecf\u9886\u53d6\u8fc7\u7b7e\u5230\u5956\u52b1\u4e86\uff01")
                    dismissAllowingStateLoss()
                } else {
                    val context = requireContext()
                    val coin = intOrZero(r.reward_coins)
                    val coinSerialNo = longOrZero(r.coin_serial_no)
                    val userPrefs = UserPrefs.INSTANCE
                    // The stored count is incremented here, but the success dialog receives the
                    // pre-increment totalSignDay taken from this dialog's arguments.
                    userPrefs.totalSignDay = userPrefs.totalSignDay + 1
                    // requireContext throws if the fragment is detached; if the context is not a
                    // FragmentActivity, no success dialog is shown but this dialog still closes.
                    if (context is FragmentActivity) {
                        val fragment = WorkSignSuccessDialogFragment()
                        fragment.arguments = bundleOf(
                            "coin" to coin,
                            "coin_serial_no" to coinSerialNo,
                            "totalSignDay" to totalSignDay
                        )
                        fragment.show(context.supportFragmentManager)
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 签到
     */
    private fun normalSign(totalSignDay: Int) {
        // No video is played and GetRewardCoroutine gets null as its second argument; otherwise
        // the result handling matches proSign and maxSign, so all three need to be changed
        // together.
        lifecycleScope.launch {
            //sign
            val r = launcherApiEnsureLogin<GetRewardBean>(GetRewardCoroutine(9, null, null))
            if (r == null) {
                showToast("\u62b1\u6b49\u51fa\u9519\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
            } else if (r.reward_coins == 0) {
                showToast("\u60a8\u4eca\u65e5\u5df2\u7ecf\u9886\u53d6\u8fc7\u7b7e\u5230\u5956\u52b1\u4e86\uff01")
                dismissAllowingStateLoss()
            } else {
                val context = requireContext()
                val coin = intOrZero(r.reward_coins)
                val coinSerialNo = longOrZero(r.coin_serial_no)
                val userPrefs = UserPrefs.INSTANCE
                userPrefs.totalSignDay = userPrefs.totalSignDay + 1
                if (context is FragmentActivity) {
                    val fragment = WorkSignSuccessDialogFragment()
                    fragment.arguments = bundleOf(
                        "coin" to coin,
                        "coin_serial_no" to coinSerialNo,
                        "totalSignDay" to totalSignDay
                    )
                    fragment.show(context.supportFragmentManager)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 第七天签到：观看视频后领取奖励
     */
    private fun maxSign(totalSignDay: Int) {
        // This follows the same flow as proSign but sends request type 11, and it is reachable
        // only when signCount is 7.
        lifecycleScope.launch {
            val d = WorkVideoManager.watchRewardVideo(
                this@WorkDailySignDialogFragment,
                getString(R.string.ad_sign_pro_reward_video),
                true
            )
            if (d > 0) {
                val r = launcherApiEnsureLogin<GetRewardBean>(GetRewardCoroutine(11, d, null))
                if (r == null) {
                    showToast("\u62b1\u6b49\u51fa\u9519\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                } else if (r.reward_coins == 0) {
                    showToast("\u60a8\u4eca\u65e5\u5df2\u7ecf\u9886\u53d6\u8fc7\u7b7e\u5230\u5956\u52b1\u4e86\uff01")
                    dismissAllowingStateLoss()
                } else {
                    val context = requireContext()
                    val coin = intOrZero(r.reward_coins)
                    val coinSerialNo = longOrZero(r.coin_serial_no)
                    val userPrefs = UserPrefs.INSTANCE
                    // As in the other paths, this read-then-write of the shared UserPrefs count
                    // happens only after a nonzero reward.
                    userPrefs.totalSignDay = userPrefs.totalSignDay + 1
                    if (context is FragmentActivity) {
                        val fragment = WorkSignSuccessDialogFragment()
                        fragment.arguments = bundleOf(
                            "coin" to coin,
                            "coin_serial_no" to coinSerialNo,
                            "totalSignDay" to totalSignDay
                        )
                        fragment.show(context.supportFragmentManager)
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }

}

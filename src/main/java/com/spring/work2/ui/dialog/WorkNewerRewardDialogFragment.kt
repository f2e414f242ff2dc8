/*
 * Shows the newcomer reward dialog with the stored newcomer coin amount and a close button that
 * appears after three seconds. Closing dismisses the dialog and invokes mCallback. Tapping the
 * video group plays a rewarded video, claims the reward through a login-ensuring API call, and
 * opens a success dialog with the coin count. On that path this dialog hands mCallback to the
 * success dialog instead of invoking it.
 */
package com.spring.work2.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.coin.UserPrefs
import app.coin.WorkVideoManager
import com.solroto.base.loading.LoadingDialogFragment
import com.spring.work2.R
import com.spring.work2.databinding.Work2FragmentNewerRewardBinding
import com.spring.work2.ui.home.EmptyLoadingVM
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net4.launcherApiEnsureLogin
import coin.reward.GetRewardCoroutine
import app.ext.setClickListener
import app.net.JunkSizeUtils.trackButtonClick
import app.net.JunkSizeUtils.trackComponentShow
import app.net.JunkSizeUtils.trackKeyAction
import app.ext.intOrZero
import ads.config.AdUtils.showToast as toast

/**
 * 首页新人奖励弹窗
 */
class WorkNewerRewardDialogFragment : LoadingDialogFragment<EmptyLoadingVM, Work2FragmentNewerRewardBinding>() {

    companion object {
        private const val KEY_IS_DISPLAYED = "key_is_displayed"
    }

    /**
     * Set by the caller before showing; invoked directly only on the close path.
     */
    @JvmField
    var mCallback: (() -> Unit)? = null

    override fun interceptBack() = true

    /**
     * The loading overlay is an included layout inside this dialog's own binding, so it is toggled
     * by visibility.
     */
    override fun showActionLoading() {
        binding.loading.root.visibility = View.VISIBLE
    }

    override fun hideActionLoading() {
        binding.loading.root.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(R.style.work2_newer_reward_dialog_animation)
        binding.tv1.text = "${UserPrefs.INSTANCE.newsRewardCoins}"

        // 延迟显示关闭按钮
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the button is never touched if the view's owner is
            // destroyed within the 3000 ms.
            delay(3000)
            binding.ivClose.visibility = View.VISIBLE
        }

        binding.ivClose.setClickListener {
            trackButtonClick("home_first_award_close")
            // Dismissing with state loss allowed lets this work after onSaveInstanceState, and the
            // callback runs only after dismissal is requested.
            dismissAllowingStateLoss()
            mCallback?.invoke()
        }

        binding.groupSeeVideo.setClickListener {
            trackButtonClick("home_first_award_click")
            trackKeyAction(1L)
            seeVideo()
        }

        trackComponentShow("home_first_award_show")
    }

    /**
     * 点击看视频
     */
    private fun seeVideo() {
        lifecycleScope.launch {
            val reward = WorkVideoManager.watchRewardVideo(this@WorkNewerRewardDialogFragment, getString(R.string.ad_newer_reward_video), false)
            // The negated form also rejects NaN, along with zero and negative amounts; in those
            // cases the dialog simply stays open.
            if (!(reward > 0.0)) return@launch
            val response = launcherApiEnsureLogin(GetRewardCoroutine(2, reward, null))
            // A null response shows an error toast and keeps this dialog open so the user can
            // retry.
            if (response == null) {
                toast("\u62b1\u6b49\u51fa\u9519\u4e86\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
                return@launch
            }
            val context = requireContext()
            val coin = response.reward_coins.intOrZero
            // Captured before dismissal so the success dialog receives the same callback.
            val callback = mCallback
            // If the context is not a FragmentActivity, no success dialog is shown, yet this
            // dialog still dismisses.
            if (context is FragmentActivity) {
                val successDialog = WorkRewardSuccessDialogFragment()
                successDialog.arguments = bundleOf("coin" to coin)
                successDialog.mCallback = callback
                successDialog.show(context.supportFragmentManager)
            }
            dismissAllowingStateLoss()
        }
    }
}

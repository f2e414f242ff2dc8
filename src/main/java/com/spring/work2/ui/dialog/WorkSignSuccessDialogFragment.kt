/*
 * Shows the result of a daily sign-in, taking the coin amount, coin serial number and total sign
 * days from the fragment arguments. It highlights the amount in the title, sets the sign view to
 * the day in the seven-day cycle, reveals the close button after a delay and loads an ad below.
 * Tapping the double group plays a reward video through WorkVideoManager. A positive result is
 * claimed through launcherApiEnsureLogin, the granted coins open WorkCoinRewardDialogFragment, and
 * then this dialog closes.
 */
package com.spring.work2.ui.dialog

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ext.loadIntoContainer
import app.net4.launcherApiEnsureLogin
import com.solroto.adsdk.model.AdSize
import com.solroto.base.loading.LoadingDialogFragment
import com.spring.work2.R
import com.spring.work2.databinding.Work2FragmentSignSuccessBinding
import com.spring.work2.net.GetRewardBean
import com.spring.work2.ui.home.EmptyLoadingVM
import app.ext.intOrZero
import kotlinx.coroutines.delay
import app.config2.UiUtils.dpToPx
import app.ads.util.AdUtils.getScreenWidth
import kotlinx.coroutines.launch
import coin.reward.GetRewardCoroutine
import app.ext.setColorSpan
import app.ext.setSizeSpan
import app.ext.setClickListener as setSafeOnClickListener
import app.net.JunkSizeUtils.trackButtonClick
import app.net.JunkSizeUtils.trackComponentShow
import app.coin.WorkVideoManager

class WorkSignSuccessDialogFragment :
    LoadingDialogFragment<EmptyLoadingVM, Work2FragmentSignSuccessBinding>() {

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no bundle was set, while getInt and getLong return 0 for
        // absent keys.
        val coin = requireArguments().getInt("coin")
        val coinSerialNo = requireArguments().getLong("coin_serial_no")
        val totalSignDay = requireArguments().getInt("totalSignDay", 0)
        // Day within the current 7-day sign-in cycle (1..7)
        val signDay = totalSignDay % 7 + 1

        // For example, totalSignDay 13 gives 13 % 7 + 1 = 7 and takes the seventh-day branch,
        // while 0 gives day 1.
        if (signDay == 7) {
            trackComponentShow("home_signing_seven_get")
        } else {
            trackComponentShow("home_signing_win")
        }

        val spannableCoin =
            SpannableString.valueOf("恭喜你今日签到获得 $coin 现金币")
        // Both spans target the coin amount's text inside the message, and the size span enlarges
        // it 1.25 times.
        spannableCoin.setColorSpan(coin.toString(), 0xFFF9AB10.toInt())
        spannableCoin.setSizeSpan(coin.toString(), 1.25f)

        binding.tvTitle.text = spannableCoin
        dialog?.window?.setWindowAnimations(R.style.WorkDialogSignSuccessAnimations)
        binding.signView.setSignCount(signDay)
        binding.ivClose.setSafeOnClickListener {
            if (signDay == 7) {
                trackButtonClick("home_signing_seven_get_award_close")
            }
            dismissAllowingStateLoss()
        }
        // The close button appears only after three seconds, and the wait is tied to the
        // fragment's lifecycle scope.
        lifecycleScope.launch {
            delay(3000L)
            binding.ivClose.isVisible = true
        }


        binding.groupDouble.setSafeOnClickListener {
            if (signDay == 7) {
                trackButtonClick("home_signing_seven_get_award_double")
            } else {
                trackButtonClick("home_signing_win_award_double")
            }
            // from is 2 on the seventh day and 1 otherwise, and it is forwarded to the reward
            // dialog.
            val from = if (signDay == 7) 2 else 1
            double(coin, coinSerialNo, from)
        }

        // The ad is sized to the screen width minus 110 dp.
        binding.adContainer.loadIntoContainer(
            2131755099, AdSize(
                getScreenWidth() - dpToPx(110f)
            )
        )
    }

    fun double(coin: Int, coinSerialNo: Long, from: Int) {
        lifecycleScope.launch {
            val request = WorkVideoManager.watchRewardVideo(
                this@WorkSignSuccessDialogFragment,
                getString(2131755100),
                true
            )

            // Any value not above zero, including NaN, closes the dialog without requesting a
            // reward.
            if (!(request > 0.0)) {
                dismissAllowingStateLoss()
                return@launch
            }
            val result: GetRewardBean? = launcherApiEnsureLogin(
                GetRewardCoroutine(12, request, coinSerialNo)
            )
            // A null response still leads to the reward dialog, with the coins taken through
            // intOrZero.
            val rewardCoin = result?.reward_coins.intOrZero()
            val context = requireContext()
            // The reward dialog needs the activity's supportFragmentManager, so it is shown only
            // for a FragmentActivity context, but this dialog is dismissed in either case.
            if (context is FragmentActivity) {
                val rewardDialog = WorkCoinRewardDialogFragment()
                rewardDialog.arguments = bundleOf("coin" to rewardCoin, "from" to from)
                rewardDialog.mCallback = null
                rewardDialog.show(context.supportFragmentManager)
            }
            dismissAllowingStateLoss()
        }
    }

    /**
     * Loading is shown by toggling the visibility of the included loading layout.
     */
    override fun showActionLoading() {
        binding.loading.root.isVisible = true
    }

    override fun hideActionLoading() {
        binding.loading.root.isVisible = false
    }

    override fun interceptBack(): Boolean {
        return true
    }
}

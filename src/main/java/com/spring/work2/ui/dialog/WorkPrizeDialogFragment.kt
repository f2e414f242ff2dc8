/*
 * Shows a prize dialog for a coin award. It displays the coin count and the user's balance with a
 * cash estimate, loads an ad, and logs show and click events keyed by the integer "from" argument
 * (1–6). The main button plays a reward video, claims the reward through GetRewardCoroutine, and
 * then shows a tip or opens WorkCoinRewardDialogFragment. Either close button logs a click,
 * invokes mCallback and dismisses. The "coin", "coin_serial_no" and "from" arguments must be set
 * before the view is created.
 */
package com.spring.work2.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.util.AdUtils
import app.prilemex.AdContainerLoader
import app.net4.launcherApiEnsureLogin
import app.coin.UserPrefs
import app.coin.WorkVideoManager
import ads.config.AdUtils as CommonUtils
import com.solroto.adsdk.model.AdSize
import com.solroto.base.loading.LoadingDialogFragment
import com.spring.work2.R
import com.spring.work2.databinding.Work2FragmentPrizeBinding
import com.spring.work2.net.GetRewardBean
import com.spring.work2.ui.home.EmptyLoadingVM
import java.text.DecimalFormat
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import coin.reward.GetRewardCoroutine
import app.text.TextBuilder
import app.net.JunkSizeUtils.trackKeyAction
import app.ext.setClickListener
import app.net.JunkSizeUtils.trackButtonClick
import app.net.JunkSizeUtils.trackComponentShow

class WorkPrizeDialogFragment : LoadingDialogFragment<EmptyLoadingVM, Work2FragmentPrizeBinding>() {
    companion object

    /**
     * Exit hook. The close buttons, a failed video, a null reward and a zero-coin reward all
     * invoke it here; on a successful reward it is handed to the next dialog instead.
     */
    var mCallback: (() -> Unit)? = null

    override fun interceptBack(): Boolean {
        return true
    }


    override fun showActionLoading() {
        binding.loading.root.visibility = View.VISIBLE
    }

    override fun hideActionLoading() {
        binding.loading.root.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no bundle was set; getInt and getLong return 0 for a missing
        // key.
        val coin = requireArguments().getInt("coin")
        val coinSerialNo = requireArguments().getLong("coin_serial_no")
        val from = requireArguments().getInt("from")

        binding.tvReward.text = coin.toString()
        // Balance is shown as cash at 10000 coins per unit. Balances up to 0 show "0.00", and
        // balances from 1 to 99 show "0.01".
        binding.tvReward2.text =
            TextBuilder.newBuilder("我的现金币 ").append(UserPrefs.INSTANCE.coinBalance).append("≈ ")
                .append(
                    UserPrefs.INSTANCE.coinBalance.let { balance ->
                        if (balance <= 0) {
                            "0.00"
                        } else if (balance < 100) {
                            "0.01"
                        } else {
                            // Example: 12345 coins gives 1.2345, which formats as "1.23"; 25000
                            // gives "2.50".
                            DecimalFormat("#0.00").format(balance / 10000f)
                        }
                    }
                ).append('元').toString()
        // resource ids of the ad slots for each source
        val adPos = when (from) {
            1 -> 2131755073
            2 -> 2131755081
            3, 4, 5 -> 2131755084
            6 -> 2131755090
            else -> 0
        }
        // The ad is sized to the screen width minus 70dp, converted to pixels.
        AdContainerLoader.loadIntoContainer(
            binding.adContainer,
            adPos,
            AdSize(AdUtils.getScreenWidth() - AdUtils.dpToPx(70))
        )

        // A "from" value outside 1–6 logs nothing but still starts doubleReward.
        binding.iKnow.setClickListener {
            when (from) {
                1 -> trackButtonClick("home_suspend_packet_award_double")
                2 -> trackButtonClick("turntable_gold_get_double")
                3 -> trackButtonClick("turntable_extra1_get_double")
                4 -> trackButtonClick("turntable_extra2_get_double")
                5 -> trackButtonClick("turntable_extra3_get_double")
                6 -> trackButtonClick("scratch_ticket_get_double")

            }
            doubleReward(coin, coinSerialNo, from)
        }
        binding.ivClose.setClickListener {
            dismissAndCallback(from)
        }
        binding.ivClose2.setClickListener {
            dismissAndCallback(from)
        }
        // after a delay, show only one of the two close buttons at random
        lifecycleScope.launch {
            delay(3000L)
            // After 3000 ms both close buttons are hidden, then Random.nextInt(2) picks index 0 or
            // 1 to show. Either one leads to dismissAndCallback.
            val arr = arrayOf(binding.ivClose, binding.ivClose2)
            arr.forEach { it.visibility = View.GONE }
            arr[Random.nextInt(arr.size)].visibility = View.VISIBLE
        }
        dialog?.window?.setWindowAnimations(R.style.dialogWindowAnimComplete)
        // Every source logs a show event, but only sources 1, 2 and 6 also record a key action.
        when (from) {
            1 -> {
                trackComponentShow("home_suspend_packet_award")
                trackKeyAction(2L)
            }

            2 -> {
                trackComponentShow("turntable_gold_get")
                trackKeyAction(3L)
            }

            3 -> {
                trackComponentShow("turntable_extra1_get")
            }

            4 -> {
                trackComponentShow("turntable_extra2_get")
            }

            5 -> {
                trackComponentShow("turntable_extra3_get")
            }

            6 -> {
                trackComponentShow("scratch_ticket_get")
                trackKeyAction(4L)
            }
        }
    }

    /**
     * Order: log the source-specific close click, run the callback, then dismiss with state loss
     * allowed so it won't throw after state is saved.
     */
    private fun dismissAndCallback(from: Int) {
        when (from) {
            1 -> trackButtonClick("home_suspend_packet_award_close")
            2 -> trackButtonClick("turntable_gold_get_close")
            3 -> trackButtonClick("turntable_extra1_get_close")
            4 -> trackButtonClick("turntable_extra2_get_close")
            5 -> trackButtonClick("turntable_extra3_get_close")
            6 -> trackButtonClick("scratch_ticket_get_close")

        }
        mCallback?.invoke()
        dismissAllowingStateLoss()
    }

    private fun doubleReward(coin: Int, coinSerialNo: Long, from: Int) {
        lifecycleScope.launch {
            val sceneScript = when (from) {
                1 -> R.string.s1
                2 -> R.string.s2
                3, 4, 5 -> R.string.s3
                6 -> R.string.s4
                else -> 0
            }
            // Suspends until the video flow ends. A positive result means success, and the value
            // itself is passed to the reward request.
            val isRewardSuc =
                WorkVideoManager.watchRewardVideo(
                    this@WorkPrizeDialogFragment,
                    this@WorkPrizeDialogFragment.getString(sceneScript),
                    true
                )
            if (isRewardSuc > 0) {
                // A null result means the claim failed: show an error toast and invoke the
                // callback.
                val reward = launcherApiEnsureLogin(GetRewardCoroutine(12, isRewardSuc, coinSerialNo))
                if (reward == null) {
                    CommonUtils.showToast("抱歉出错了，请稍后再试")
                    mCallback?.invoke()
                } else {
                    // Zero coins shows the coin-limit tip instead of a reward dialog, and this
                    // path invokes the callback at once.
                    if (reward.reward_coins == 0) {
                        CommonUtils.showCoinLimitTip()
                        mCallback?.invoke()
                    } else {
                        // If the context is not a FragmentActivity, no follow-up dialog is shown
                        // and mCallback is not invoked on this path.
                        val context = requireContext()
                        if (context is FragmentActivity) {
                            WorkCoinRewardDialogFragment().apply {
                                // The source is remapped for the next dialog. For example, from 2
                                // becomes 4 and from 6 becomes 8; from 1 or any other value
                                // becomes 3.
                                arguments = bundleOf("coin" to CommonUtils.intOrZero(reward.reward_coins), "from" to when (from) {
                                    2 -> 4
                                    3 -> 5
                                    4-> 6
                                    5-> 7
                                    6-> 8
                                    else-> 3
                                })
                                // The next dialog takes over this dialog's callback, so this
                                // branch doesn't invoke it directly.
                                mCallback = this@WorkPrizeDialogFragment.mCallback
                            }.show(context.supportFragmentManager)
                        }
                    }
                }
            } else {
                mCallback?.invoke()
            }
            // Runs after every branch, only once the video and the reward request have finished.
            dismissAllowingStateLoss()
        }
    }
}

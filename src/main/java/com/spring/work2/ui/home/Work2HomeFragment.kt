/*
 * Runs the home screen for step counting and coin rewards. On view creation it preloads a
 * reward-video ad and refreshes user info in the background. It then binds the sign-in streak, the
 * coin balance, the step target, and the step, calorie, time and distance streams from
 * DeviceScanTask to text through the rendering helpers. Task buttons either open other pages or
 * run seeVideo, which turns a watched video into a server reward and a coin dialog.
 * checkShowDialog runs again on every resume.
 */
package com.spring.work2.ui.home

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ads.AdPreloader
import app.coin.LiveDataHolder
import app.coin.PageRouter
import app.coin.UserPrefs
import app.coin.WorkVideoManager
import com.solroto.adsdk.model.AdSize
import com.solroto.adsdk.model.AdType
import com.solroto.base.loading.LoadingFragment
import com.spring.work2.R
import com.spring.work2.databinding.Work2FragmentHomeBinding
import com.spring.work2.ui.dialog.WorkCoinRewardDialogFragment
import dialogs.showCoinDialog
import dialogs.showDialogWithAction
import app.ext.setClickListener as setOnClickCtl
import app.net.JunkSizeUtils.trackButtonClick
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import app.login.LoginRepo
import app.net4.launcherApiEnsureLogin
import coin.reward.GetRewardCoroutine
import pedometer.DeviceScanTask
import pedometer.StepService
import app.ext.setColorSpan
import app.ext.setSizeSpan
import strategy.PreloadMode
import ads.config.AdUtils
import java.text.DecimalFormat

class Work2HomeFragment : LoadingFragment<EmptyLoadingVM, Work2FragmentHomeBinding>() {
    /**
     * Runs from onResume, so the coin dialog check repeats each time the fragment comes back to
     * the foreground. It passes false, while the sign-in button passes true.
     */
    private fun checkShowDialog() {
        showDialogWithAction(requireContext()) {
            showCoinDialog(requireContext(), this@Work2HomeFragment, false)
        }
    }

    /**
     * Called once per onViewCreated. This preloads the sign-in reward-video slot, which is a
     * different resource from the home slot that seeVideo plays.
     */
    private fun preloadAd() {
        AdPreloader.preloadAd(
            getString(R.string.ad_sign_pro_reward_video),
            AdSize(),
            AdType.REWARD_VIDEO,
            PreloadMode.DEFAULT
        )
    }

    private fun renderingCalories(it: String) {
        binding.groupStepInfo.tvCaloriesValue.text = SpannableString.valueOf(
            it + " kcal"
        ).apply {
            // The unit is drawn at half size, so "120 kcal" keeps the number full size and shrinks
            // only "kcal".
            setSizeSpan("kcal", 0.5f)
        }
    }

    private fun renderingCoin(coinBalance: Int) {
        binding.withdraw.setBalance(coinBalance.toString())
    }

    private fun renderingMile(it: String) {
        binding.groupStepInfo.tvMileValue.text = SpannableString.valueOf(
            it + " km"
        ).apply {
            setSizeSpan("km", 0.5f)
        }
    }

    private fun renderingStep(step: Long) {
        binding.tvStep.text = step.toString()
        // Float division gives a percentage: 3000 steps against a 6000 target gives 50. A zero
        // target gives Infinity or NaN, and toInt turns these into Int.MAX_VALUE or 0.
        val progress = step / UserPrefs.INSTANCE.target.toFloat() * 100
        binding.halfCircleProgress.setProgress(progress.toInt())
    }

    private fun renderingTime(time: Long) {
        val value: String
        val unit: String
        // The hour format is used only above exactly one hour. 5,400,000 gives "1.5 hour", while
        // 3,600,000 still shows "60.0 min".
        if (time > 60 * 60_000L) {
            value = DecimalFormat("#0.0").format(time.toFloat() / (60 * 60_000L))
            unit = "hour"
        } else {
            // Minutes use the raw float text without a format, so 90,000 gives "1.5" but 100,000
            // gives a long fraction.
            value = (time.toFloat() / (60_000L)).toString()
            unit = "min"
        }
        binding.groupStepInfo.tvTimeValue.text = SpannableString.valueOf(
            value + " " + unit
        ).apply {
            setSizeSpan(unit, 0.5f)
        }
    }

    private fun seeVideo() {
        lifecycleScope.launch {
            val coins = WorkVideoManager.watchRewardVideo(
                this@Work2HomeFragment,
                getString(R.string.ad_home_reward_video),
                true
            )
            // A result of zero coins from the video skips the server call and shows nothing.
            if (coins > 0) {
                val reward = launcherApiEnsureLogin(GetRewardCoroutine(8, coins, null))
                // A null reply from the login-ensured request means the call failed, so a generic
                // error toast is shown.
                if (reward == null) {
                    AdUtils.showToast("抱歉出错了，请稍后再试")
                    return@launch
                }
                // A zero reward from the server is treated as the daily coin limit, not as an
                // error.
                if (reward.reward_coins == 0) {
                    AdUtils.showCoinLimitTip()
                    return@launch
                }
                val context = requireContext()
                val coin = AdUtils.intOrZero(reward.reward_coins)
                // The dialog is shown only when the host context is a FragmentActivity, because it
                // needs that activity's supportFragmentManager.
                if (context is FragmentActivity) {
                    val dialog = WorkCoinRewardDialogFragment()
                    // "from" 3 and a null callback are passed to the dialog unchanged.
                    dialog.arguments = bundleOf("coin" to coin, "from" to 3)
                    dialog.mCallback = null
                    dialog.show(context.supportFragmentManager)
                }
            }
        }
    }

    override fun initImmersionBar(barParams: ImmersionBar?) {
        barParams?.apply {
            statusBarDarkFont(false, 0.2f)
            // This local shadows the function parameter and refers to ImmersionBar's own params.
            // Both colors are set to 0 before init applies the settings.
            val barParams = this.barParams
            barParams.statusBarColor = 0
            barParams.navigationBarColor = 0
            fitsSystemWindows(false)
            this.init()
        }
    }

    override fun onResume() {
        super.onResume()
        checkShowDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both results are discarded, so only the side effects of the access and the construction
        // matter here.
        DeviceScanTask.instance
        StepService(requireContext())
        preloadAd()
        lifecycleScope.launch {
            LoginRepo.refreshUserInfo()
        }

        //初始化签到状态
        UserPrefs.INSTANCE.run {
            // The streak wraps every seven days, so a total of 9 shows "2".
            val totalSignDay = totalSignDay % 7
            binding.tvSign.text = SpannableString.valueOf("连续签到 $totalSignDay 天").apply {
                setColorSpan(totalSignDay.toString(), 0xFFFF6E5F.toInt())
            }
            renderingCoin(coinBalance)
            // The balance is drawn once from prefs right away, then redrawn on each LiveData
            // update.
            observe(LiveDataHolder.getCoinBalanceLiveData()) {
                renderingCoin(it)
            }

            // 提现
            binding.withdraw.tvWithdraw.setOnClickCtl {
                PageRouter.openWithdrawPage(this@Work2HomeFragment)
            }
            binding.withdraw.tvWithdraw.visibility = View.GONE

            // 目标
            binding.tvTarget.text = "目标${target}步"
            // Each field shows "-" until its DeviceScanTask stream emits. The observers are tied
            // to viewLifecycleOwner, so they stop when the view is destroyed.
            binding.tvStep.text = "-"
            DeviceScanTask.stepData.observe(viewLifecycleOwner) {
                renderingStep(it)
            }
            // 签到
            binding.tvOk.setOnClickCtl {
                showCoinDialog(requireContext(), this@Work2HomeFragment, true)
            }
            // 步数信息
            binding.groupStepInfo.tvCaloriesValue.text = "-"
            DeviceScanTask.caloriesData.observe(viewLifecycleOwner) {
                renderingCalories(it)
            }
            binding.groupStepInfo.tvTimeValue.text = "-"
            DeviceScanTask.timeData.observe(viewLifecycleOwner) {
                renderingTime(it)
            }
            binding.groupStepInfo.tvMileValue.text = "-"
            DeviceScanTask.mileData.observe(viewLifecycleOwner) {
                renderingMile(it)
            }
            binding.groupTaskInfo.tvVideoOk.setOnClickCtl {
                trackButtonClick("home_recommend")
                seeVideo()
            }
            binding.groupTaskInfo.tvScratchOk.setOnClickCtl {
                PageRouter.openScratchPage(this@Work2HomeFragment)
            }
            binding.groupTaskInfo.tvPlateOk.setOnClickCtl {
                PageRouter.openPlatePage(this@Work2HomeFragment)
            }
        }
    }
}

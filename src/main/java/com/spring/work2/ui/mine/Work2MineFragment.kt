/*
 * Shows the user's avatar, nickname, id and coin balance on a profile screen, and wires taps to
 * other pages and home tabs. Each field is drawn once from the stored UserPrefs value and then
 * drawn again whenever the matching LiveDataHolder stream emits, always through the same render
 * helper. Click handlers either route through PageRouter, send a tab switch over its weather
 * channel, or start the settings activity.
 */
package com.spring.work2.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.coin.LiveDataHolder
import app.coin.PageRouter
import app.coin.UserPrefs
import com.bumptech.glide.Glide
import com.solroto.base.loading.LoadingFragment
import com.spring.work2.R
import com.spring.work2.databinding.Work2FragmentMineBinding
import com.spring.work2.ui.home.EmptyLoadingVM
import com.spring.work2.ui.settings.Work2SettingsActivity
import app.ext.setClickListener
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleTransform
import com.bumptech.glide.load.resource.bitmap.CenterCrop as DefaultTransform
import java.text.DecimalFormat

class Work2MineFragment :
    LoadingFragment<EmptyLoadingVM, Work2FragmentMineBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stored value is drawn right away so the view is filled without waiting for the
        // observer to deliver anything.
        renderingAvatar(UserPrefs.INSTANCE.avatar)
        observe(LiveDataHolder.getAvatarLiveData()) {
            renderingAvatar(it)
        }

        renderingNickName(UserPrefs.INSTANCE.nickName)
        observe(LiveDataHolder.getNickNameLiveData()) {
            renderingNickName(it)
        }

        renderingUserId(UserPrefs.INSTANCE.userId)
        observe(LiveDataHolder.getUserIdLiveData()) {
            renderingUserId(it)
        }

        renderingCoin(UserPrefs.INSTANCE.getCoinBalance())
        observe(LiveDataHolder.getCoinBalanceLiveData()) {
            renderingCoin(it)
        }

        binding.tvWithdraw.setClickListener { PageRouter.openWithdrawPage(this) }

        binding.ivSettings.setClickListener {
            val intent = Intent(activity, Work2SettingsActivity::class.java)
            // bundleOf() with no pairs is an empty Bundle, so the settings screen receives no
            // extras.
            intent.putExtras(bundleOf())
            startActivity(intent, null)
        }

        binding.groupStep.setClickListener {
            // Asks the channel to switch the home tab to index 1; the water group below asks for
            // index 2.
            PageRouter.weatherChannel.invokeMethod("switchHomeTab", 1)
        }

        binding.groupWater.setClickListener {
            PageRouter.weatherChannel.invokeMethod("switchHomeTab", 2)
        }

        binding.tvPlateOk.setClickListener {
            PageRouter.openPlatePage(this)
        }

        binding.tvScratchOk.setClickListener {
            PageRouter.openScratchPage(this)
        }
    }

    private fun renderingAvatar(avatar: String?) {
        val imageView = binding.ivAvatar
        // Both locals are fixed, so both null checks pass, the default cover serves as placeholder
        // and error image, and CenterCrop is always chosen.
        val loadingImage: Int? = R.mipmap.image_default_cover
        val circleCrop: Boolean? = false
        var holder = Glide.with(imageView).load(avatar)
        if (loadingImage != null) {
            holder = holder.placeholder(loadingImage)
        }
        if (loadingImage != null) {
            holder = holder.error(loadingImage)
        }
        holder.transform(if (circleCrop == true) CircleTransform() else DefaultTransform())
            .into(imageView)
    }

    // 10000 coins make one yuan; any positive balance below 100 coins is shown as 0.01.
    private fun renderingCoin(
        coinBalance: Int,
    ) {
        val result = when {
            coinBalance <= 0 -> "0.00"
            coinBalance < 100 -> "0.01"
            else -> {
                // Float division then "#0.00" gives two decimals with at least one integer digit:
                // 12345 coins is 1.2345, shown as "1.23", and 5000 gives "0.50".
                DecimalFormat("#0.00").format((coinBalance / 10000f))
            }
        }
        // For 12345 coins the label reads "12345现金币≈1.23元", the raw count followed by the yuan
        // estimate.
        binding.tvBalance.text = "${coinBalance}现金币≈${result}元"
    }

    private fun renderingNickName(nickName: String) {
        binding.tvNickName.text = nickName
    }

    private fun renderingUserId(userId: Int) {
        binding.tvUserId.text = "$userId"
    }

}

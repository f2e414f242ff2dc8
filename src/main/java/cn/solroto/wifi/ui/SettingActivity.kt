/*
 * Runs the settings screen: three switches whose states persist as AdUtils booleans, links that
 * open web pages, the app version and a native ad. onCreate binds the layout, attaches the click
 * and checked-change listeners, then applies the stored switch values and loads the ad into
 * adContainer. The companion's static methods take the activity plus the callback's arguments.
 * They open a page through openWeb, go back, or save a switch and call
 * ConfigManager.updateAppConfig(true). Each switch property defaults to true until a value has
 * been saved.
 */
package cn.solroto.wifi.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity

import ads.config.AdUtils
import app.config2.StatusBarUtils
import app.prilemex.NativeAdLoader
import app.web.StringPairParcelable
import ad.event.AdActionListener
import app.ui.click.ClickDispatcher
import app.wifi.dialog.SettingClickListener
import app.wifi.dialog.SettingSwitchListener

import cn.solroto.config.ConfigManager
import cn.solroto.wifi.R
import cn.solroto.wifi.databinding.ActivitySettingBinding
import cn.solroto.wifi.ui.web.WebActivity

import com.solroto.adsdk.model.AdInfo
import com.solroto.methodchannel.MethodChannel

class SettingActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate.
     */
    val binding by lazy {
        ActivitySettingBinding.inflate(layoutInflater)
    }

    /**
     * Reads and writes the "push_switch" key on every access, so the activity caches no copy;
     * notification and personalize work the same way with their own keys.
     */
    var push: Boolean
        get() = AdUtils.loadBoolean(
            "push_switch",
            true
        )
        set(value) {
            AdUtils.saveBoolean(
                "push_switch",
                value
            )
        }

    var notification: Boolean
        get() = AdUtils.loadBoolean(
            "notification_switch",
            true
        )
        set(value) {
            AdUtils.saveBoolean(
                "notification_switch",
                value
            )
        }

    var personalize: Boolean
        get() = AdUtils.loadBoolean(
            "personalize_switch",
            true
        )
        set(value) {
            AdUtils.saveBoolean(
                "personalize_switch",
                value
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersiveStatusBar(this)
        setContentView(binding.root)
        // Privacy, feedback and back share SettingClickListener and are told apart only by the
        // index 0, 1 or 2; the two SettingSwitchListener switches use 0 and 1 in the same way.
        binding.privacy.setOnClickListener(SettingClickListener(this, 0))
        binding.userService.setOnClickListener(ClickDispatcher(this))
        binding.feedback.setOnClickListener(SettingClickListener(this, 1))
        binding.pushSwitch.setOnCheckedChangeListener(SettingSwitchListener(this, 0))
        // The notification switch is handled inline. It saves the state, sends it over the "wifi"
        // MethodChannel as "openNotification", then refreshes the app config like the other
        // switches.
        binding.notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            notification = isChecked
            MethodChannel(
                "wifi"
            ).invokeMethod(
                "openNotification", isChecked
            )
            ConfigManager.updateAppConfig(
                true
            )
        }
        binding.personalizeSwitch.setOnCheckedChangeListener(SettingSwitchListener(this, 1))
        binding.back.setOnClickListener(SettingClickListener(this, 2))
        // Listeners are attached before the stored states are applied. Any switch whose stored
        // value differs from its layout state therefore fires its listener here, which writes back
        // the same value and runs its side effects.
        binding.pushSwitch.isChecked = push
        binding.notificationSwitch.isChecked = notification
        binding.personalizeSwitch.isChecked = personalize
        // Flags 0 ask only for the basic package info, which includes versionName.
        binding.versionText.text = packageManager.getPackageInfo(
            packageName,
            0
        ).versionName

        // The ad is shown only once onAdLoad delivers it; if it never loads, adContainer stays as
        // laid out.
        val ad_splash_id = getString(R.string.ad_wifi_setting)
        NativeAdLoader.loadNativeAdDefault(
            ad_splash_id,
            object : AdActionListener() {
                override fun onAdLoad(adInfo: AdInfo) {
                    adInfo.showAd(binding.adContainer)
                }
            }
        )
    }

    /**
     * Packs url and title into one StringPairParcelable under the "web" extra for WebActivity.
     */
    private fun openWeb(url: String, title: String) {
        val intent = Intent(
            this,
            WebActivity::class.java
        )
        intent.putExtra("web", StringPairParcelable(url, title))
        startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun openPrivacyPolicy(activity: SettingActivity, view: View?) {
            activity.openWeb(activity.getString(R.string.link_privacy), "隐私政策")
        }

        @JvmStatic
        fun openUserAgreement(activity: SettingActivity, view: View?) {
            activity.openWeb(activity.getString(R.string.link_user_service), "用户协议")
        }

        @JvmStatic
        fun openFeedbackPage(activity: SettingActivity, view: View?) {
            activity.openWeb(activity.getString(R.string.link_feedback), "问题反馈")
        }

        /**
         * Hands off to the activity's normal back handling.
         */
        @JvmStatic
        fun onBackClicked(activity: SettingActivity, view: View?) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onPushChanged(activity: SettingActivity, buttonView: CompoundButton?, isChecked: Boolean) {
            // The stored value is written before updateAppConfig(true) runs, the same order the
            // inline notification handler and onPersonalizeChanged use.
            activity.push = isChecked
            ConfigManager.updateAppConfig(
                true
            )
        }

        @JvmStatic
        fun onPersonalizeChanged(activity: SettingActivity, buttonView: CompoundButton?, isChecked: Boolean) {
            activity.personalize = isChecked
            ConfigManager.updateAppConfig(
                true
            )
        }
    }
}

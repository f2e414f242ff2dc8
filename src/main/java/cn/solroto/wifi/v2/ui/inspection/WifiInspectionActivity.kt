/*
 * Shows a security check for one WiFi network, passed in the intent as a ScanResult under
 * "scanResult". onCreate fills the detail rows: SSID, a signal band, the security type, a latency,
 * this device's IPv4 address and the WiFi MAC. It then calls startWifiInspect, which animates a
 * progress message in lifecycleScope. When the animation ends, the progress group is hidden, the
 * result group is shown, and a score is drawn at random. The two groups are always switched
 * together, so only one of them is visible at a time.
 */
package cn.solroto.wifi.v2.ui.inspection

import android.graphics.Color
import android.net.wifi.ScanResult
import android.os.Bundle
import wifiutil.WifiInfoUtils
import app.ext.setClickListener
import com.gyf.immersionbar.ImmersionBar
import style.ToolbarStyle
import app.toolbar.ToolbarFactory
import ads.config.NetworkInfoProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cn.solroto.wifi.databinding.WifiActivityWifiInspectionBinding
import com.solroto.base.binding.BindingActivity
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.text.DecimalFormat
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import kotlin.random.Random

class WifiInspectionActivity : BindingActivity<WifiActivityWifiInspectionBinding>() {

    override fun attachStyle(): ToolbarStyle = ToolbarStyle.IMMERSIVE

    override fun createToolbar() = ToolbarFactory.createToolbar(this) {
        it.back.setClickListener(InspectionBackClickListener(this@WifiInspectionActivity))
        it.back.setColorFilter(Color.WHITE)
        it.title.text = "安全检测"
        it.title.setTextColor(Color.WHITE)
    }

    override fun initImmersionBar(helper: ImmersionBar?) {
        helper ?: return
        helper.statusBarDarkFont(false, 0.2f)
        helper.barParams.apply {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
        helper.fitsSystemWindows(false)
        helper.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller must put a ScanResult under "scanResult". Without one, the !! throws and the
        // screen fails in onCreate.
        val scanResult = intent.getParcelableExtra<ScanResult>("scanResult")!!
        binding.tvNameValue.text = scanResult.SSID
        // Levels 0–1 map to weak and 2–3 to medium, and any other value falls to strong. For
        // example, a level of 2 shows 中.
        binding.tvStrengthValue.text = when (WifiInfoUtils.getSignalLevel(scanResult)) {
            0, 1 -> "弱"
            2, 3 -> "中"
            else -> "强"
        }
        binding.tvEncryptValue.text = WifiInfoUtils.getSecurity(scanResult)
        // The upper bound of nextInt is exclusive, so the shown latency is a random 10–999 ms and
        // not a measurement.
        binding.tvYanchiValue.text = Random.nextInt(10, 1000).toString() + "ms"
        val tvIpValue = binding.tvIpValue
        DecimalFormat("0.00")
        Pattern.compile("[^A-Z0-9]")
        // Keeps the last non-loopback IPv4 address found
        var ip = ""
        // Every interface and every address is visited, and later IPv4 matches overwrite earlier
        // ones. If getNetworkInterfaces throws a SocketException, ip stays empty and the row shows
        // blank text.
        try {
            val enumNetworkInterfaces = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in Collections.list(enumNetworkInterfaces)) {
                val enumInetAddresses = networkInterface.inetAddresses
                for (inetAddress in Collections.list(enumInetAddresses)) {
                    if (!inetAddress.isLoopbackAddress) {
                        // The uppercase call only affects letters, such as those in IPv6 forms.
                        // Only IPv4 values are kept below, and dotted digits are unchanged by it.
                        val ipAddress = inetAddress.hostAddress.uppercase(Locale.getDefault())
                        if (inetAddress is Inet4Address) {
                            ip = ipAddress
                        }
                    }
                }
            }
        } catch (ex: SocketException) {

        }
        tvIpValue.text = ip
        binding.tvMacValue.text = NetworkInfoProvider().getWifiMacAddress(this)
        startWifiInspect(scanResult)
    }

    private fun startWifiInspect(result: ScanResult) {
        lifecycleScope.launch {
            // The progress group is shown and the result group hidden before the delays, so the
            // result row never appears during the animation.
            binding.groupInspect.isVisible = true
            binding.groupResult.isVisible = false
            binding.tvTitle.text = result.SSID
            repeat(3) {
                binding.tvInspect.text = "安全检测中."
                delay(500)
                binding.tvInspect.text = "安全检测中.."
                delay(500)
                binding.tvInspect.text = "安全检测中..."
                delay(500)
            }
            binding.groupInspect.isVisible = false
            binding.groupResult.isVisible = true
            // nextInt(70, 100) excludes 100, so the score is a random value from 70 to 99.
            binding.tvScore.text = Random.nextInt(70, 100).toString()

        }
    }

    companion object
}

/** Back icon of the inspection screen: closes it. */
class InspectionBackClickListener(private val activity: WifiInspectionActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        activity.finish()
    }
}

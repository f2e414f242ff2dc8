/*
 * Drives a Wi-Fi home screen: a header describing the current connection, a list of nearby
 * networks built from Wi-Fi scan results, an optional news section, a native ad, and buttons that
 * start tools through a method channel or open settings screens. After onViewCreated registers the
 * fragment with NetworkMonitor, connection changes arrive in onNetWorkStateChange. That method and
 * onResume both call updateNetworkState, which redraws the header and then calls scanWifi.
 * scanWifi installs a WifiUtil.scanResultsCallback that fills the WifiListAdapter before it starts
 * a scan, and onDestroyView replaces that callback with a no-op. Permission results for request
 * code 1, and granted results for code 2, end in scanWifi; returning from code 3 refreshes the
 * adapter.
 */
package cn.solroto.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.prilemex.NativeAdLoader
import analytics.StatisticsManager
import ad.event.AdActionListener
import monitor.MonitorFilter
import network.NetworkType
import network.WifiDataItem
import app.ui.click.NetworkMonitor
import ads.config.AppContext
import utils.ConnectivityHelper
import ads.config.StatusBarTint
import ads.config.WifiUtil
import cn.solroto.config.ConfigManager
import cn.solroto.wifi.databinding.FragmentWifiHomeBinding
import cn.solroto.wifi.presenter.WifiListAdapter
import cn.solroto.wifi.presenter.WifiViewModel
import cn.solroto.wifi.ui.SettingActivity
import cn.solroto.wifi.ui.WifiDetailActivity
import com.solroto.adsdk.model.AdInfo
import com.solroto.adsdk.model.AdSize
import com.solroto.methodchannel.MethodChannel
import kotlinx.coroutines.MainScope

@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
class WiFiHomeFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by the companion helpers, posted runnables and listeners,
     * so any access before inflation throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentWifiHomeBinding


    /**
     * Fragment-scoped instance that is also passed to WifiListAdapter; this fragment uses it for
     * the location checks and the portal check.
     */
    private val viewModel by viewModels<WifiViewModel>()

    private val adapter by lazy {
        WifiListAdapter(viewModel)
    }

    private val mainScope = MainScope()

    companion object {
        @JvmStatic
        fun adjustNewsViewHeight(fragment: WiFiHomeFragment) {
            val context = fragment.context ?: return
            val binding = fragment.binding
            val lp = binding.newsView.layoutParams
            // Target height is the root height minus 16dp minus the system status bar height; for
            // example, a root of 2000px with density 3 and a 72px status bar gives 2000 - 48 - 72
            // = 1880px.
            lp.height = binding.root.height - with(fragment) { 16.dp.toInt() } - context.resources.getDimensionPixelSize(
                context.resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            )
            binding.newsView.layoutParams = lp
        }

        @JvmStatic
        fun onScrollChanged(fragment: WiFiHomeFragment, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) = with(fragment) {
            // Only a crossing of the 400dp line changes the status bar: scrolling down past it
            // sets dark icons, and scrolling back above it clears them. Movements that stay on one
            // side do nothing, so the tint is not set again on every scroll event.
            if (oldScrollY <= 400.dp && scrollY > 400.dp) {
                StatusBarTint.setDarkStatusBar(activity)
            } else if (oldScrollY >= 400.dp && scrollY < 400.dp) {
                StatusBarTint.clearDarkStatusBar(activity)
            }
        }

        @JvmStatic
        fun onWifiCheckClick(view: View) {
            MethodChannel("clean").invokeMethod("startSoftwareCheck")
            StatisticsManager.onEvent("wifi_test_click")
        }

        @JvmStatic
        fun onSettingClick(fragment: WiFiHomeFragment, view: View) {
            fragment.startActivity(Intent(fragment.context, SettingActivity::class.java))
        }

        @JvmStatic
        fun onWifiDetailClick(context: Context, fragment: WiFiHomeFragment, view: View) {
            fragment.startActivity(Intent(context, WifiDetailActivity::class.java))
        }

        private fun loadWifiHomeAd(fragment: WiFiHomeFragment) {
            val context = fragment.context ?: return
            // The unit id comes from a string resource, and the ad size is taken from the
            // container's current width, so the container must already be laid out when this runs.
            val adId = fragment.getString(R.string.ad_wifi_home)

            NativeAdLoader.loadNativeAd(
                adId,
                AdSize.width(fragment.binding.adContainer.width),
                object : AdActionListener() {
                    override fun onAdLoad(adInfo: AdInfo) {
                        // On load the ad is drawn straight into adContainer; no other listener
                        // callbacks are overridden here.
                        adInfo.showAd(fragment.binding.adContainer)
                    }
                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWifiHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView; while registered, network changes reach
        // onNetWorkStateChange.
        NetworkMonitor.instance.register(this)

        // The news section is set up only when the remote config has totalOpen set and info_tab
        // equal to 1; otherwise the whole news layout is removed from the layout.
        if (ConfigManager.appConfig.totalOpen && ConfigManager.appConfig.switch.info_tab == 1) {
            binding.newsView.setup(childFragmentManager)
            // Posted so the root has been measured; before layout its height is 0 and the computed
            // height would be negative.
            binding.root.post { adjustNewsViewHeight(this) }
        } else {
            binding.newsLayout.visibility = View.GONE
        }


        binding.wifiList.layoutManager = LinearLayoutManager(context)
        binding.wifiList.setHasFixedSize(true)
        binding.wifiList.itemAnimator = DefaultItemAnimator()
        binding.wifiList.adapter = adapter


        // Forwards to the companion handler so the status bar tint follows the scroll position.
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }


        binding.wifiSpeed.setOnClickListener {
            MethodChannel("clean").invokeMethod("startWifiMeasure")
            StatisticsManager.onEvent("wifi_speed_click")

        }

        binding.wifiCheck.setOnClickListener {
            onWifiCheckClick(it)
        }

        binding.setting.setOnClickListener {
            onSettingClick(this, it)
        }


        // If location services are off, the system location settings open with request code 3, and
        // onActivityResult continues from there; if they are on, only the fine-location permission
        // is requested.
        adapter.setOnLocationClick {
            context?.run {
                if (!viewModel.isLocationEnabled(this)) {
                    startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        3
                    )
                } else {
                    openLocation()

                }
            }
        }
        // Posted so adContainer has a measured width before it is passed as the ad size.
        binding.adContainer.post {
            loadWifiHomeAd(this)
        }



        // Request code 1 has no dedicated branch in onRequestPermissionsResult, so its result
        // simply triggers scanWifi.
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 1
        )

    }


    /**
     * 检查是否连接到未认证的WiFi
     */
    private fun checkPortalLogin() {
        val context = this.context ?: return
        viewModel.portalWifi(context)
    }

    @MonitorFilter
    fun onNetWorkStateChange(networkState: NetworkType) {
        // Returns early when detached, because updateNetworkState and the portal check both need a
        // context.
        val context = this.context ?: return

        updateNetworkState()
        // 联网后是否进行登录检测
        checkPortalLogin()
    }


    /**
     * SSID 为 << unknown ssid >> 等,不要铺设为已连接网络
     */
    fun updateNetworkState() {
        val context = this.context ?: return
        var wifiSSID: String? = ""
        val wifiInfo: WifiInfo?
        val cm: ConnectivityManager?
        val networkInfo: NetworkInfo?
        val wifiManager =
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)
        val wifiOpen = wifiManager?.isWifiEnabled == true

        // Clears the click listener first, so the title opens the detail screen only when the
        // branch below has a real SSID.
        binding.title.setOnClickListener(null)
        // Branches on the enum ordinal: 0 reads the Wi-Fi connection, 1 shows the mobile title, 2
        // shows the offline title, and any other ordinal leaves the header unchanged.
        when (ConnectivityHelper.getNetworkType(AppContext.context).ordinal) {
            0 -> {
                cm =
                    AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                networkInfo = cm?.activeNetworkInfo
                wifiInfo =
                    (AppContext.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo
                // Any missing service, a disconnected or absent active network, or an empty SSID
                // produces an empty name, which falls through to the generic connected text.
                if (cm == null || networkInfo == null || !networkInfo.isConnected || wifiInfo == null || TextUtils.isEmpty(
                        wifiInfo.ssid
                    )
                ) {
                    wifiSSID = ""
                } else {
                    wifiSSID = wifiInfo.ssid
                }
                // SSIDs are reported inside double quotes, so a value such as "Home" in quotes
                // becomes Home.
                wifiSSID = wifiSSID?.replace("\"", "") ?: ""
                // A name that contains the localized unknown-SSID text is treated like an empty
                // one, so a placeholder is never shown as the network name.
                if (wifiSSID.isNotEmpty() && !wifiSSID.contains(getText(R.string.unknownssid))) {
                    binding.title.text = wifiSSID
                    binding.title.setOnClickListener {
                        onWifiDetailClick(context, this, it)
                    }
                } else {
                    binding.title.text = getString(R.string.net_connected)
                }
                binding.subtitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.network_status_icon,
                    0,
                    0,
                    0
                )
                binding.subtitle.text = getText(R.string.net_connected_speed)
            }
            1 -> {
                binding.title.text = getText(R.string.current_network_type_mobile)
                // The subtitle tells apart Wi-Fi switched off from Wi-Fi on but not connected.
                if (!wifiOpen) {
                    binding.subtitle.text = getText(R.string.offline_is_switch)

                } else {
                    binding.subtitle.text = getText(R.string.offline_not_conect)
                }
                binding.subtitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.mobile_network_status_icon,
                    0,
                    0,
                    0
                )
            }
            2 -> {
                binding.title.text = getText(R.string.no_net_title)
                if (!wifiOpen) {
                    binding.subtitle.text = getText(R.string.offline_is_switch)
                } else {
                    binding.subtitle.text = getText(R.string.offline_not_conect)
                }
                binding.subtitle.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.mobile_network_status_icon,
                    0,
                    0,
                    0
                )
            }
        }
        // Every header refresh also refreshes the network list.
        scanWifi()


    }


    private fun openLocation() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 2)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        val context = context ?: return
        // An empty result array means the request was interrupted, so the scan runs anyway without
        // checking the request code.
        if (grantResults.isEmpty()) {
            scanWifi()
            return
        }
        when (requestCode) {
            2 -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Rebinds existing rows before scanning, so rows that depend on the location
                    // permission update immediately.
                    adapter.notifyDataSetChanged()
                    scanWifi()
                } else {
                    // When no rationale should be shown, the app details settings screen is opened
                    // so the user can grant the permission manually; if no activity handles the
                    // intent, the exception is ignored.
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {

                        try {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", context.packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        } catch (throwable: Exception) {
                        }
                    }
                }
            }
            else -> {
                scanWifi()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val context = context ?: return

        // Request code 3 comes back from the location settings screen; the permission is requested
        // only if location is now on and the permission is still missing.
        if (requestCode == 3 && viewModel.isLocationEnabled(context) && !viewModel.isLocationPermissionEnabled(
                context
            )
        ) {
            openLocation()
        }
        // Runs for every activity result, so rows reflect the latest location state.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        NetworkMonitor.instance.unregister(this)
        // The installed callback captures this fragment and its adapter; replacing it stops scan
        // results from updating a destroyed view.
        WifiUtil.scanResultsCallback = {}
    }


    override fun onResume() {
        super.onResume()
        // Restores the tint from the current scroll position, because onScrollChanged only reacts
        // to crossings and any change made while paused is not undone.
        if (binding.scrollView.scrollY <= 400.dp) {
            StatusBarTint.clearDarkStatusBar(activity)
        } else {
            StatusBarTint.setDarkStatusBar(activity)
        }

        updateNetworkState()
        binding.newsView.showAd()

        StatisticsManager.onEvent("home_show")

        // Starts a timed event that onPause ends, so each visible period is measured once.
        StatisticsManager.onEventStart("home_time_view_page")

    }

    override fun onPause() {
        super.onPause()
        StatisticsManager.onEventEnd("home_time_view_page")
    }


    private fun scanWifi() {
        val context = context
        val wifiManager =
            (context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?)
        val wifiOpen = wifiManager?.isWifiEnabled == true
        // While Wi-Fi is off, or on with an empty list, the list is reduced to one item built from
        // null and 1; a list that is already filled is kept until results arrive.
        if (wifiOpen && adapter.getWifiDataList().isEmpty()) {
            adapter.setWifiDataList(listOf(WifiDataItem(null, 1)))
            adapter.notifyDataSetChanged()
        } else if (!wifiOpen) {
            // 关闭wifi
            adapter.setWifiDataList(listOf(WifiDataItem(null, 1)))
            adapter.notifyDataSetChanged()

        }
        // The callback is installed before startScan, so results from this scan are not missed.
        WifiUtil.scanResultsCallback = scanResults@{

            // wifiOpen is captured when scanWifi runs, so results that arrive after Wi-Fi was
            // found off are ignored even if it has since been turned on.
            if (it.isEmpty() || !wifiOpen) return@scanResults

            // toSet removes duplicates by WifiDataItem equality, sorted uses its own ordering, and
            // puts the connected network first, then saved ones, then the strongest; entries with blank or missing SSIDs are dropped
            // before that.
            val wifiList = it.map { scanItem ->
                val rawSecurity = scanItem.capabilities
                // Each ScanResult becomes an item holding its security label and a signal level
                // from 0 to 4.
                val security = getSecurityFromScanResult(rawSecurity)
                //5个等级
                val signal = WifiManager.calculateSignalLevel(scanItem.level, 5)
                WifiDataItem(scanItem, 0, security, signal)
            }.filter { it.scanResult?.SSID.isNullOrBlank().not() }
                .toSet()
                .sorted()
            // With more than three networks and a collapsed adapter, the full list is stored and
            // only the first three plus one item built from null and 2 are shown; for example, 7
            // networks give 4 rows.
            if (wifiList.size > 3 && !adapter.isExpanded()) {
                adapter.setAllList(wifiList)
                adapter.setWifiDataList(wifiList.subList(0, 3).plus(WifiDataItem(null, 2)))
            } else {
                adapter.setWifiDataList(wifiList)
            }

            adapter.notifyDataSetChanged()
        }
        // Uses WifiUtil's own manager, not the one looked up above, to start the scan.
        WifiUtil.wifiManager.startScan()


    }

    fun getSecurityFromScanResult(capabilities: String): String {
        return when {
            capabilities.isEmpty() -> return "NONE"
            // Mixed mode needs both WPA without a digit after it and WPA2:
            // "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" matches through "WPA-" and gives "WPA/WPA2 PSK".
            // "[WPA2-PSK-CCMP]" fails the regex and falls to "WPA2 PSK", and "[ESS]" ends in
            // "NONE".
            Regex("WPA(?!\\d)").containsMatchIn(capabilities) && capabilities.contains("WPA2") -> return "WPA/WPA2 PSK"
            capabilities.contains("WPA2") -> return "WPA2 PSK"
            capabilities.contains("WPA") -> return "WPA PSK"
            capabilities.contains("WEP") -> return "WEP"
            else -> return "NONE"
        }
    }


    /**
     * Converts with the system display density, so with a density of 3.0, 400.dp is 1200f pixels;
     * Int.dp below converts to Float first.
     */
    private val Float.dp: Float
        get() {
            return (Resources.getSystem().displayMetrics.density * this)
        }
    private val Int.dp: Float
        get() {
            return this.toFloat().dp
        }
}

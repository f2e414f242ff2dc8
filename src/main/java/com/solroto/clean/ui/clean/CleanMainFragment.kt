/*
 * Drives the home cleaning screen. It shows the junk total found by a scan, starts scans through
 * CleanViewModel, and routes grid and button taps to the cleaning, speed, battery, virus and other
 * tool screens. Scan results flow from the view model's listeners into the shared JunkScanCache
 * singleton. checkScanState and oneKeyClick later read that cache to decide whether to rescan,
 * show a cached total or open NowCleanActivity directly. Several entries open
 * NewCleanFinishPlusActivity instead of their tool when a CleanPrefs check says so. The fragment
 * registers with EventBus in onViewCreated and unregisters in onDestroyView, and receives
 * ScanEvent and ValueWrapper posts between those calls.
 */
package com.solroto.clean.ui.clean

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ads.config.RotateAnimator
import app.prilemex.NativeAdLoader
import app.config4.JunkScanCache
import app.event.ScanEvent
import app.model2.ValueWrapper
import app.net.JunkSizeUtils
import app.util.StringDecoder
import app.util2.AppUtils
import app.util2.CleanPrefs
import app.util2.MmkvStore
import app.util2.StatusBarUtils
import app.util2.ToastUtils
import analytics.StatisticsManager
import ad.event.AdActionListener
import cn.solroto.config.ConfigManager
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.solroto.adsdk.model.AdInfo
import com.solroto.adsdk.model.AdSize
import com.solroto.clean.R
import com.solroto.clean.databinding.FragmentCleanMainBinding
import com.solroto.clean.tool.gifmaker.activity.GifShowActivity
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity
import com.solroto.clean.ui.clean.activity.NowCleanActivity
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity
import com.solroto.clean.ui.main.activity.NetWorkActivity
import com.solroto.clean.ui.main.activity.PhoneCleanActivity
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity
import com.solroto.clean.ui.main.bean.CountEntity
import com.solroto.clean.ui.viruskill.VirusKillActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements View.OnClickListener so that animLayout and cleanButton share one handler. onClick
 * ignores which view was tapped and always runs oneKeyClick.
 */
class CleanMainFragment : Fragment(), View.OnClickListener {

    /**
     * The viewModels() delegate scopes this to the fragment, so scan state outlives configuration
     * changes but not the fragment itself.
     */
    private val viewModel: CleanViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCleanMainBinding

    /**
     * Requests the permission named by the decoded string through PermissionUtils. On grant it
     * stops any running view-model scan before opening NowCleanActivity.
     */
    private fun checkStoragePermission() {
        val perms = arrayOf(StringDecoder.decode(""))

        PermissionUtils.permission(*perms)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    viewModel.stopScanning()
                    startActivity(NowCleanActivity::class.java)
                }
                // On denial, NowCleanActivity opens anyway when hasPermissionDeniedForever reports
                // true. Otherwise the dialog that leads to app settings is shown.
                override fun onDenied() {
                    if (hasPermissionDeniedForever())
                        startActivity(NowCleanActivity::class.java)
                    else
                        showPermissionDialog()
                }
            }).request()
    }

    /**
     * True only on API 23 or later, and only when shouldShowRequestPermissionRationale returns
     * true for the decoded permission. Below API 23 it is always false.
     */
    private fun hasPermissionDeniedForever(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && shouldShowRequestPermissionRationale(StringDecoder.decode(""))
    }

    private fun initHomeMainTable() {
        binding.homeMainTable.initViewState()
        // Grid taps are forwarded with their position to handleItemClick, which maps positions 1
        // to 7 to entries.
        binding.homeMainTable.setOnItemClickListener { position -> handleItemClick(this, position) }
    }

    private fun initListener() {
        binding.animLayout.setOnClickListener(this)
        binding.cleanButton.setOnClickListener(this)

        // Progress callback: each reported byte total replaces the displayed size through
        // setScanningJunkTotal.
        viewModel.scanJunkListener = { sizeInfo ->
            setScanningJunkTotal(sizeInfo)
        }
        // On scan completion the map's mSize values are summed into one byte total; for example,
        // groups of 30 MB and 25 MB give 55 MB. The total, its formatted CountEntity and the
        // groups are stored in JunkScanCache for checkScanState and oneKeyClick to reuse.
        viewModel.setScanFinishListener {
            var totalSize = 0L
            it.entries.forEach { entry ->
                totalSize += entry.value.mSize
            }
            val countEntity = JunkSizeUtils.buildCountEntity(totalSize)

            // scanStartTime holds the summed byte total here. checkScanState compares it with 50
            // MiB and displays it.
            JunkScanCache.getInstance().scanStartTime = totalSize
            JunkScanCache.getInstance().countEntity = countEntity
            JunkScanCache.getInstance().updateJunkGroups(it)
            // Setting scanCount to 1 marks the cache as filled; checkScanState and oneKeyClick
            // both require scanCount > 0 before using it.
            JunkScanCache.getInstance().scanCount = 1
            // Sets the animation progress to 1.0, ending the animation that checkScanState starts
            // with startAnimation.
            binding.svgaImage.setProgress(1.0, false)
        }
    }

    private fun onKillVirusClick() {
        startKillVirusActivity()
    }

    /**
     * A hidden ad container skips loading entirely. Otherwise the load is posted so that it runs
     * after the pending layout pass, when adContainer.width is measured.
     */
    private fun setupAd() {
        binding.news.showAd()
        if (binding.adContainer.visibility != View.VISIBLE) return
        binding.adContainer.post { runSetupAdTask(this) }
    }

    /**
     * The news view is set up only when totalOpen is true and info_tab equals 1. Otherwise it is
     * removed from layout with GONE.
     */
    private fun setupNews() {
        if (ConfigManager.appConfig.totalOpen
            && ConfigManager.appConfig.switch.info_tab == 1) {
            binding.news.setup(childFragmentManager)
            // Posted so that scrollView has its measured height. The news view is then sized to
            // one full viewport of the scroll view.
            binding.scrollView.post {
                val layoutParams = binding.news.layoutParams
                layoutParams.height = binding.scrollView.height
                binding.news.layoutParams = layoutParams
            }
        } else {
            binding.news.visibility = View.GONE
        }
    }

    /**
     * Opens VirusKillActivity when CleanPrefs.isHeartbeatStale() is true; otherwise it opens
     * NewCleanFinishPlusActivity with three decoded extras. It returns silently when no activity
     * is attached, and a failed start is only logged.
     */
    private fun startKillVirusActivity() {
        if (CleanPrefs.isHeartbeatStale()) {
            startActivity(VirusKillActivity::class.java)
        } else {
            val intent = Intent()
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent.putExtra(StringDecoder.decode(""), false)
            intent.putExtra(StringDecoder.decode(""), true)

            val act = activity ?: return
            try {
                intent.setClass(act, NewCleanFinishPlusActivity::class.java)
                act.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on every onResume to decide what the junk panel shows. Without storage permission it
     * hides the size and shows a hint. With permission and isCheckIntervalPassed true, it either
     * reuses a cached total or starts a fresh scan. Otherwise it switches to the completed layout
     * when a stored CountEntity has a non-empty resultSize.
     */
    fun checkScanState() {
        binding.junkSizeLayout.visibility = View.VISIBLE
        binding.cleanCompleteLayout.visibility = View.GONE
        if (!AppUtils.hasStoragePermission(activity)) {
            // getString needs an attached context, so the permission-fail hint is skipped when the
            // fragment is detached.
            if (!isAdded) return
            binding.junkSize.visibility = View.GONE
            binding.junkSizeUnit.visibility = View.GONE
            binding.junkHint.text = getString(R.string.storage_permission_permission_fail2)
            return
        }

        if (CleanPrefs.isCheckIntervalPassed()) {
            CleanPrefs.saveSwitchWithEditor(false)
            // Cache reuse threshold: 1024 * 1024 * 50 = 52,428,800 bytes. A finished scan with a
            // cached 60 MB total is shown directly. A 40 MB total, or no finished scan, falls
            // through to a rescan.
            if (JunkScanCache.getInstance().scanCount > 0
                && JunkScanCache.getInstance().countEntity != null
                && JunkScanCache.getInstance().scanStartTime > 1024 * 1024 * 50) {
                this.setScanningJunkTotal(JunkScanCache.getInstance().scanStartTime)
                return
            }

            // The animation starts first, and readyScanningJunk precedes scanningJunk. Results
            // then arrive through the listeners set in initListener.
            binding.svgaImage.startAnimation()
            viewModel.readyScanningJunk()
            viewModel.scanningJunk()

        } else {
            // Reads the saved CountEntity JSON under the decoded key; the null check covers a
            // stored value that parses to nothing.
            val countEntityString = MmkvStore.getStringOrDefault(StringDecoder.decode(""), "")
            val countEntity = Gson().fromJson(countEntityString, CountEntity::class.java)
            if (countEntity != null && !TextUtils.isEmpty(countEntity.resultSize)) {
                binding.junkSizeLayout.visibility = View.GONE
                binding.cleanCompleteLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Marks a grid entry as used after another screen posts a ValueWrapper. Kotlin's when takes
     * the first branch whose decoded text equals stringValue, and a value matching none changes
     * nothing.
     */
    @Subscribe
    fun fromFunctionCompleteEvent(valueWrapper: ValueWrapper?) {
        if (valueWrapper == null) return
        when (valueWrapper.stringValue) {
            StringDecoder.decode("") -> {
                binding.homeMainTable.oneKeySpeedUsedStyle()
            }
            StringDecoder.decode("") -> {
                binding.homeMainTable.killVirusUsedStyle()
            }
            StringDecoder.decode("") -> {
                binding.homeMainTable.electricUsedStyle()
            }
        }
    }

    /**
     * Builds the intent from a decoded action and a URI ending in this app's package name. It
     * starts the intent only when some activity resolves it, so a device without a matching screen
     * does nothing instead of throwing ActivityNotFoundException.
     */
    fun goSetting() {
        val intent = Intent(StringDecoder.decode(""))
        val uri = Uri.parse(StringDecoder.decode("") + requireActivity().packageName)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Shows a toast and stops when AppUtils.isTargetAppInstalled() is false. When
     * CleanPrefs.isUploadStale() is true, WechatCleanHomeActivity opens. Otherwise
     * NewCleanFinishPlusActivity opens with the R.string.wx_clean title, two empty strings and a
     * true flag.
     */
    fun onCleanWxClick() {
        if (!AppUtils.isTargetAppInstalled()) {
            ToastUtils.showToastRes(R.string.bottom_empty_hint)
            return
        }
        val isActive = CleanPrefs.isUploadStale()
        if (isActive) {
            startActivity(WechatCleanHomeActivity::class.java)
            return
        }
        // Checked before getString, which needs the fragment attached.
        if (!isAdded) return
        val bundle = Bundle()
        bundle.putString(
            StringDecoder.decode(""),
            getString(R.string.wx_clean)
        )
        bundle.putString(StringDecoder.decode(""), "")
        bundle.putString(StringDecoder.decode(""), "")
        bundle.putBoolean(StringDecoder.decode(""), true)

        val act = activity
        if (act != null) {
            // A failed start is caught and only logged, so the tap shows nothing.
            try {
                val intent = Intent()
                intent.setClass(act, NewCleanFinishPlusActivity::class.java)
                if (act is Application) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtras(bundle)
                act.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onClick(v: View) {
        oneKeyClick()
    }

    /**
     * Inflates with the fragment's own layoutInflater rather than the parameter. The view is not
     * attached to container, because the fragment manager attaches it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCleanMainBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Pairs with register in onViewCreated. EventBus throws when an already registered subscriber
     * registers again, which the next onViewCreated would do without this call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Same pattern as onCleanWxClick. When CleanPrefs.isLogStale() is true,
     * PhoneSuperPowerActivity opens; otherwise NewCleanFinishPlusActivity opens with the
     * R.string.home_rapid_power_save title.
     */
    fun onElectricClick() {
        val isActive = CleanPrefs.isLogStale()
        if (isActive) {
            startActivity(PhoneSuperPowerActivity::class.java)
        } else {
            if (!isAdded) return
            val bundle = Bundle()
            bundle.putString(
                StringDecoder.decode(""),
                getString(R.string.home_rapid_power_save)
            )
            bundle.putString(StringDecoder.decode(""), "")
            bundle.putString(StringDecoder.decode(""), "")
            bundle.putBoolean(StringDecoder.decode(""), true)

            val act = activity
            if (act != null) {
                try {
                    val intent = Intent()
                    intent.setClass(act, NewCleanFinishPlusActivity::class.java)
                    if (act is Application) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.putExtras(bundle)
                    act.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Once a posted ScanEvent reports finished and the fragment is attached, this switches to the
     * completed layout if the stored CountEntity has a non-empty resultSize. The check is the same
     * as the last branch of checkScanState.
     */
    @Subscribe
    fun onEventClean(event: ScanEvent?) {
        if (event == null) return
        if (event.isFinished && isAdded) {
            val countEntityString =
                MmkvStore.getStringOrDefault(StringDecoder.decode(""), "")
            val countEntity = Gson().fromJson(
                countEntityString,
                CountEntity::class.java
            )
            if (countEntity != null && !TextUtils.isEmpty(countEntity.resultSize)) {
                binding.junkSizeLayout.visibility = View.GONE
                binding.cleanCompleteLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * When CleanPrefs.isPopupStale() is false, this posts RotateAnimator(2) on EventBus and opens
     * NewCleanFinishPlusActivity. When it is true, PhoneCleanActivity opens with the
     * R.string.home_acceleration title. Both paths require the fragment to be attached.
     */
    fun onOneKeySpeedClick() {
        val isActive = CleanPrefs.isPopupStale()
        if (!isActive && isAdded) { //一键加速入口
            EventBus.getDefault().post(RotateAnimator(2))
            val bundle = Bundle()
            bundle.putString(
                StringDecoder.decode(""),
                getString(R.string.home_acceleration)
            )
            bundle.putString(StringDecoder.decode(""), "")
            bundle.putString(StringDecoder.decode(""), "")
            bundle.putBoolean(StringDecoder.decode(""), true)

            val act = activity
            if (act != null) {
                try {
                    val intent = Intent()
                    intent.setClass(act, NewCleanFinishPlusActivity::class.java)
                    if (act is Application) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.putExtras(bundle)
                    act.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else if (isAdded) {
            val bundle = Bundle()
            bundle.putString(
                StringDecoder.decode(""),
                getString(R.string.home_acceleration)
            )
            startActivity(PhoneCleanActivity::class.java, bundle)
        }
    }

    /**
     * Closes a timed statistics event; onResume starts one with onEventStart.
     */
    override fun onPause() {
        super.onPause()
        StatisticsManager.onEventEnd(StringDecoder.decode(""))
    }

    /**
     * Each resume rechecks scan state and reloads the ad, so results from screens opened here show
     * on return.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(activity, true)
        checkScanState()
        StatisticsManager.onEvent(StringDecoder.decode(""))
        StatisticsManager.onEventStart(StringDecoder.decode(""))
        setupAd()
    }

    /**
     * Registration happens here, after binding exists, so that subscriber methods can touch the
     * views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        initListener()
        setupNews()

        val layoutParams = binding.titleLayout.layoutParams
        val statusBarHeight = StatusBarUtils.getResourceDimension(context)
        // MATCH_PARENT and WRAP_CONTENT are negative sentinels, so only a fixed height is grown;
        // for example, 144 px plus a 72 px status bar gives 216 px. The top padding grows in every
        // case, which keeps the title content below the status bar.
        var targetHeight: Int = layoutParams.height
        if (targetHeight != ViewGroup.LayoutParams.MATCH_PARENT &&
            targetHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
            targetHeight += statusBarHeight
            layoutParams.height = targetHeight
        }
        binding.titleLayout.setPadding(
            binding.titleLayout.paddingLeft,
            binding.titleLayout.paddingTop + statusBarHeight,
            binding.titleLayout.paddingRight,
            binding.titleLayout.paddingBottom
        )
        initHomeMainTable()
    }

    /**
     * Main clean button flow. With isCheckIntervalPassed true, a cache holding a finished scan
     * with groups opens NowCleanActivity, and an empty cache runs the permission request.
     * Otherwise a stored CountEntity opens NewCleanFinishPlusActivity with its size and unit, and
     * without one the same cache check applies.
     */
    fun oneKeyClick() {
        StatisticsManager.onEvent(StringDecoder.decode(""))
        if (CleanPrefs.isCheckIntervalPassed()) {
            if (JunkScanCache.getInstance().scanCount > 0
                && JunkScanCache.getInstance().junkGroups.size > 0
            ) {
                startActivity(NowCleanActivity::class.java)
            } else {
                checkStoragePermission()
            }
        } else {
            val countEntityString =
                MmkvStore.getStringOrDefault(StringDecoder.decode(""), "")
            val countEntity = Gson().fromJson(
                countEntityString,
                CountEntity::class.java
            )
            if (countEntity != null && activity != null && isAdded) {
                val bundle = Bundle()
                bundle.putString(
                    StringDecoder.decode(""),
                    resources.getString(R.string.home_clear_junk)
                )
                bundle.putString(StringDecoder.decode(""), countEntity.totalSize)
                bundle.putString(StringDecoder.decode(""), countEntity.unit)
                bundle.putBoolean(StringDecoder.decode(""), true)

                val act: Context? = requireActivity()
                if (act != null) {
                    try {
                        val intent = Intent()
                        intent.setClass(act, NewCleanFinishPlusActivity::class.java)
                        if (act is Application) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        intent.putExtras(bundle)
                        act.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            } else {
                if (JunkScanCache.getInstance().scanCount > 0
                    && JunkScanCache.getInstance().junkGroups.size > 0
                ) {
                    startActivity(NowCleanActivity::class.java)
                } else {
                    checkStoragePermission()
                }
            }
        }
    }

    /**
     * Formats a byte total into a number and unit through JunkSizeUtils.buildCountEntity and shows
     * them with the clean hint. It is skipped when detached, because getString needs a context.
     */
    fun setScanningJunkTotal(sizeTotal: Long) {
        if (!isAdded) return

        val countEntity = JunkSizeUtils.buildCountEntity(sizeTotal)
        binding.junkSize.text = countEntity.totalSize
        binding.junkSizeUnit.text = countEntity.unit
        binding.junkHint.text = getString(R.string.clean_junk_desc)
    }

    /**
     * The finishing check comes before show(), since showing a dialog on a finishing activity can
     * throw WindowManager.BadTokenException.
     */
    fun showPermissionDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val dialog = builder.create()
        if (requireActivity().isFinishing) return

        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace a custom view set earlier.
        dialog.show()

        val window = dialog.window
        if (window != null) {
            window.setContentView(R.layout.layout_permission_dialog)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            window.attributes = layoutParams
            // The transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Each lookup uses !!, so the layout must contain all four ids or this throws
            // NullPointerException.
            val confirm = window.findViewById<TextView>(R.id.confirm)!!
            val cancel = window.findViewById<TextView>(R.id.cancel)!!
            val title = window.findViewById<TextView>(R.id.title)!!
            val content = window.findViewById<TextView>(com.beizi.fusion.R.id.content)!!
            cancel.text = StringDecoder.decode("")
            confirm.text = StringDecoder.decode("")
            title.text = StringDecoder.decode("")
            content.text = StringDecoder.decode("")
            // Confirm dismisses the dialog and opens app settings via goSetting; cancel only
            // dismisses.
            confirm.setOnClickListener { runPermissionDialogConfirm(dialog, this, it) }
            cancel.setOnClickListener { runPermissionDialogCancel(dialog, it) }
        }
    }

    /**
     * Builds an explicit intent for class c and adds the bundle only when one is given. It returns
     * silently when the fragment is detached.
     */
    fun startActivity(c: Class<*>, bundle: Bundle? = null) {
        val act = activity ?: return
        val intent = Intent()
        intent.setClass(act, c)
        if (bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun runSetupAdTask(fragment: CleanMainFragment): Unit = with(fragment) {
            val adPosition = getString(2131755051)
            NativeAdLoader.loadNativeAd(
                adPosition,
                AdSize.width(binding.adContainer.width),
                object : AdActionListener() {
                    override fun onHideAd(info: AdInfo) {
                        info.hideAd()
                        binding.adContainer.visibility = View.GONE
                    }

                    override fun onAdLoad(info: AdInfo) {
                        info.showAd(binding.adContainer)
                    }
                })
        }

        @JvmStatic
        fun runPermissionDialogCancel(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun runPermissionDialogConfirm(dialog: AlertDialog, fragment: CleanMainFragment, view: View) {
            dialog.dismiss()
            fragment.goSetting()
        }

        /** Click on a home grid item; also reached from CleanActionHandler. */
        @JvmStatic
        fun handleItemClick(fragment: CleanMainFragment, position: Int): Unit = with(fragment) {
            // Positions 1 to 7 each map to one entry, and any other position, including 0, does
            // nothing. Positions 1 and 4 log their statistics event after the click handler, and 5
            // and 7 log it before.
            when (position) {
                1 -> {
                    onOneKeySpeedClick()
                    StatisticsManager.onEvent(StringDecoder.decode(""))
                }
                2 -> onKillVirusClick()
                3 -> onElectricClick()
                4 -> {
                    onCleanWxClick()
                    StatisticsManager.onEvent(StringDecoder.decode(""))
                }
                5 -> {
                    StatisticsManager.onEvent(StringDecoder.decode(""))
                    val ctx = context
                    val packageName = StringDecoder.decode("")
                    // Only open the cleaner when the target app is installed
                    var installed = false
                    // The package counts as installed only when getPackageInfo returns without
                    // NameNotFoundException. A detached fragment or an empty decoded name leaves
                    // installed false and shows the toast.
                    if (ctx != null && packageName.isNotEmpty()) {
                        var info: PackageInfo? = null
                        try {
                            info = ctx.packageManager.getPackageInfo(packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        installed = info != null
                    }
                    if (installed) {
                        // Started through context, which the installed check has already found
                        // non-null.
                        context?.startActivity(Intent(context, TikTokCleanActivity::class.java))
                    } else {
                        ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT)
                    }
                }
                6 -> {
                    val ctx = context
                    val packageName = StringDecoder.decode("")
                    var installed = false
                    if (ctx != null && packageName.isNotEmpty()) {
                        var info: PackageInfo? = null
                        try {
                            info = ctx.packageManager.getPackageInfo(packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                        installed = info != null
                    }
                    // Same installed check as position 5, but here the launch goes through the
                    // fragment's own startActivity(Intent).
                    if (installed) {
                        startActivity(Intent(activity, GifShowActivity::class.java))
                    } else {
                        ToastUtils.showToast(StringDecoder.decode(""), Toast.LENGTH_SHORT)
                    }
                }
                7 -> {
                    StatisticsManager.onEvent(StringDecoder.decode(""))
                    startActivity(Intent(activity, NetWorkActivity::class.java))
                }
                else -> {
                }
            }
        }
    }
}

/*
 * Shows a WiFi detection screen. onCreate first sets up the news area and then starts a coroutine
 * that cycles a progress message before showing a fixed result text. The news area is set up only
 * when ConfigManager.enableInfoTab() is true; otherwise it is hidden. adjustNewsHeight sizes the
 * news view from the scroll view's height, so it gives a useful value only after layout has run.
 */
package cn.solroto.wifi.v2.ui.inspection

import android.graphics.Color
import android.os.Bundle
import app.ads.util.AdUtils.dpToPx
import app.ext.setClickListener
import app.click2.DispatchRunnable
import com.gyf.immersionbar.ImmersionBar
import style.ToolbarStyle
import app.toolbar.ToolbarFactory
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cn.solroto.config.ConfigManager
import cn.solroto.wifi.databinding.WifiActivityDetectionBinding
import com.solroto.base.binding.BindingActivity

class WifiDetectionActivity : BindingActivity<WifiActivityDetectionBinding>() {

    override fun attachStyle(): ToolbarStyle = ToolbarStyle.IMMERSIVE

    override fun createToolbar() = ToolbarFactory.createToolbar(this) {
        it.back.setColorFilter(Color.WHITE)
        it.back.setClickListener(BackClickListener(this@WifiDetectionActivity))
        it.title.text = "WiFi检测"
        it.title.setTextColor(Color.WHITE)
    }

    override fun initImmersionBar(helper: ImmersionBar?) {
        // With no helper, the bars keep their default style.
        helper ?: return
        helper.statusBarDarkFont(false, 0.2f)
        helper.barParams.apply {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
        helper.fitsSystemWindows(false)
        // init() comes last so that the dark-font setting, the transparent bar colours and
        // fitsSystemWindows(false) set above are applied together.
        helper.init()
    }

    private fun initNews() {
        if(ConfigManager.enableInfoTab()){
            binding.newsView.setup(supportFragmentManager)
            // Let the news list fill the visible scroll area once it is laid out
            binding.scrollView.post(DispatchRunnable(this))
        } else {
            binding.newsLayout.isVisible = false
        }
    }

    private fun startDetection(){
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the delayed
        // text updates stop with the screen.
        lifecycleScope.launch {
            // Three rounds of three 500 ms steps give about 4.5 s of animation before the result
            // appears.
            repeat(3){
                binding.tvDetection.text = "安全检测中."
                delay(500)
                binding.tvDetection.text = "安全检测中.."
                delay(500)
                binding.tvDetection.text = "安全检测中..."
                delay(500)
            }
            // The result message is constant. It is not derived from any check made here.
            binding.tvDetection.text = "未检测到可疑设备\n当前网络状况较好"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNews()
        startDetection()
    }

    companion object {
        @JvmStatic
        fun adjustNewsHeight(activity: WifiDetectionActivity) = with(activity) {
            val layoutParams = binding.newsView.layoutParams
            layoutParams.height = binding.scrollView.height - dpToPx(16)
            binding.newsView.layoutParams = layoutParams
        }
    }
}

/** Back icon of the detection screen: closes it. */
class BackClickListener(private val activity: WifiDetectionActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        activity.finish()
    }
}

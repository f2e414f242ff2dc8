/*
 * Fetches the sign record, saves the total sign days, then opens the daily sign dialog if today is
 * unsigned, or toasts that it is already signed when allowed.
 */
package app.dialog4

import android.content.Context
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.coin.UserPrefs
import app.net4.api
import app.net4.launcherApiEnsureLogin
import com.didiglobal.booster.instrument.ShadowToast
import app.ext.orZero
import ads.config.AdUtils.showToast as toast
import com.spring.work2.ui.dialog.WorkDailySignDialogFragment

/**
 * 显示每日签到弹窗
 */
suspend fun showDailySignDialog(context: Context, toastAllow: Boolean) {
    // Null covers failed login and any request failure alike, so one generic error toast serves
    // both.
    val checkSignRecord = launcherApiEnsureLogin { api.checkSignRecord() } ?: run {
        toast("抱歉出错了，请稍后再试")
        return
    }
    // A missing today_signed returns silently, before totalSignDay is saved.
    val todaySigned = checkSignRecord.today_signed ?: return
    val totalSignDay = checkSignRecord.total_signs.orZero()
    UserPrefs.INSTANCE.totalSignDay = totalSignDay
    if (todaySigned == 0) {
        if (context is FragmentActivity) {
            // Skips showing when a fragment tagged with the dialog's class name already exists.
            if (context.supportFragmentManager.findFragmentByTag(
                    WorkDailySignDialogFragment::class.java.name
                ) == null
            ) {
                WorkDailySignDialogFragment().apply {
                    arguments = bundleOf("totalSignDay" to totalSignDay)
                }.show(context.supportFragmentManager)
            }
        }
    } else if (toastAllow) ShadowToast.show(Toast.makeText(context, "您今日已签到", Toast.LENGTH_SHORT))
}

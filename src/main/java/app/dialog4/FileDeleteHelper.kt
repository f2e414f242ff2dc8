package app.dialog4

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.coin.UserPrefs
import app.login.LoginRepo
import app.net2.AppUtils
import com.spring.work2.ui.dialog.WorkNewerRewardDialogFragment

/**
 * callback runs directly when login fails or the user is not a first registration; otherwise it
 * goes to the dialog.
 */
suspend fun showNewerRewardOnlyOnce(context: Context,callback: (() -> Unit)?) {
    if (LoginRepo.ensureLogin()) {
        if (UserPrefs.INSTANCE.isFirstRegister) {
            val preferences =
                AppUtils.getPreferences(context, "__work_newer_reward")
            val hisD =
                preferences.getBoolean("key_is_displayed", false)
            // If already displayed, or the context is not a FragmentActivity, nothing shows and
            // callback is not called.
            if (!hisD) {
                (context as? FragmentActivity)?.let { ac ->
                    val edit = preferences.edit()
                    // The flag is stored before showing.
                    edit.putBoolean("key_is_displayed", true)
                    edit.apply()
                    WorkNewerRewardDialogFragment().apply {
                        mCallback = callback
                    }.show(ac.supportFragmentManager)
                }
            }
        } else {
            callback?.invoke()
        }
    } else {
        callback?.invoke()
    }
}

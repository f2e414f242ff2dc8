package app.dialog4

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.coin.UserPrefs
import app.login.LoginRepo
import app.net2.AppUtils
import com.spring.work2.ui.dialog.WorkNewerRewardDialogFragment

/**
 * callback goes to the dialog the one time it shows; otherwise (login fails, not a first
 * registration, shown already, or no FragmentActivity) it runs directly.
 */
suspend fun showNewerRewardOnlyOnce(context: Context,callback: (() -> Unit)?) {
    if (LoginRepo.ensureLogin()) {
        if (UserPrefs.INSTANCE.isFirstRegister) {
            val preferences =
                AppUtils.getPreferences(context, "__work_newer_reward")
            val hisD =
                preferences.getBoolean("key_is_displayed", false)
            // If already displayed, or the context is not a FragmentActivity, nothing shows and
            // callback runs at once.
            if (!hisD) {
                (context as? FragmentActivity)?.let { ac ->
                    val edit = preferences.edit()
                    // The flag is stored before showing.
                    edit.putBoolean("key_is_displayed", true)
                    edit.apply()
                    WorkNewerRewardDialogFragment().apply {
                        mCallback = callback
                    }.show(ac.supportFragmentManager)
                } ?: callback?.invoke()
            } else {
                callback?.invoke()
            }
        } else {
            callback?.invoke()
        }
    } else {
        callback?.invoke()
    }
}

package dialogs

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dialog4.showDailySignDialog
import app.dialog4.showNewerRewardOnlyOnce
import kotlinx.coroutines.launch

/** Newcomer reward dialog (once), then [action]; runs in the activity's scope. */
fun showDialogWithAction(context: Context, action: () -> Unit) {
    (context as? FragmentActivity)?.lifecycleScope?.launch {
        showNewerRewardOnlyOnce(context, action)
    }
}

/** Daily sign-in dialog when today is not signed yet; runs in [owner]'s scope. */
fun showCoinDialog(context: Context, owner: LifecycleOwner, toastAllow: Boolean) {
    owner.lifecycleScope.launch {
        showDailySignDialog(context, toastAllow)
    }
}

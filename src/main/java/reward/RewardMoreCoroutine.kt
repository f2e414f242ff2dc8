package reward

import android.content.Context
import app.dialog4.showDailySignDialog
import kotlinx.coroutines.CoroutineScope

/**
 * "Earn more" of WorkRewardSuccessDialogFragment, launched in the activity's scope: goes on to the
 * daily sign-in dialog (toastAllow: say so when today is already signed).
 */
class RewardMoreCoroutine(private val context: Context, private val toastAllow: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        showDailySignDialog(context, toastAllow)
    }
}

package action.loading

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/** Runs [block] and stores its result in [liveData]. */
suspend fun <T> CoroutineScope.updateWithActionLoadingBlock(
    liveData: MutableLiveData<T>,
    block: suspend CoroutineScope.() -> T
){
    // If block throws, liveData keeps its old value and the exception propagates.
    liveData.value = block()
}

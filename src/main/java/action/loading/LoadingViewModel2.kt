/*
 * Default helpers that launch a suspend block in viewModelScope() and write its result into a
 * LiveData, which is returned at once, before the block finishes. The action-loading variants go
 * through withActionLoadingBlock, which sets actionLoading to loading first and back to notLoading
 * afterwards, even when the block throws.
 */
package action.loading

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface LoadingViewModel2 {

    val actionLoading: MutableLiveData<ActionLoadingState>

    fun viewModelScope(): CoroutineScope


    fun <T> update(
        receiver: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T
    ): MutableLiveData<T> = update(receiver, block, null)


    fun <T> update(
        receiver: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        onError: ((Throwable) -> Unit)?
    ): MutableLiveData<T> {
        viewModelScope().launch {
            try {

                // The receiver only changes when block returns; if block throws, it keeps its old
                // value.
                receiver.value = block()

            } catch (t: Throwable) {

                t.printStackTrace()
                onError?.invoke(t)
            }
        }

        return receiver
    }


    fun <T> updateWithActionLoading(
        receiver: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T
    ): MutableLiveData<T> = updateWithActionLoading(receiver, block, null)


    fun <T> updateWithActionLoading(
        receiver: MutableLiveData<T>,
        block: suspend CoroutineScope.() -> T,
        onError: ((Throwable) -> Unit)?
    ): MutableLiveData<T> {
        // onError here receives failures thrown by block itself, since
        // updateWithActionLoadingBlock adds no catch of its own.
        withActionLoading({ updateWithActionLoadingBlock(receiver, block) }, onError)
        return receiver
    }


    fun withActionLoading(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?
    ) {
        viewModelScope().launch { withActionLoadingBlock(this@LoadingViewModel2, block, onError) }
    }
}

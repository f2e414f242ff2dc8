/*
 * Lets the UI delete the account: askLogout runs DeleteRepo.delete through the loading helper and
 * passes it logoutResult.
 */
package com.spring.work2.ui.delete

import androidx.lifecycle.MutableLiveData
import app.delete.DeleteRepo
import com.solroto.base.loading.LoadingViewModel

class Work2DeleteViewModel : LoadingViewModel() {
    val logoutResult: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    fun askLogout() {
        updateWithActionLoading(logoutResult) {
            DeleteRepo.delete()
        }
    }
}

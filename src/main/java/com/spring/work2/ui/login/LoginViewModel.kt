/*
 * Exposes a lazily created Boolean login result, filled by handing the repository's WeChat binding
 * call to updateWithActionLoading.
 */
package com.spring.work2.ui.login

import androidx.lifecycle.MutableLiveData
import com.solroto.base.loading.LoadingViewModel
import app.login.LoginRepo

class LoginViewModel : LoadingViewModel() {

    val loginResult by lazy { MutableLiveData<Boolean>() }

    fun login(code: String) {
        updateWithActionLoading(loginResult) { LoginRepo.bindWechat(code) }
    }

}

/*
 * Keeps the app logged in through device registration and copies account data into UserPrefs and
 * LiveDataHolder. ensureLogin checks the stored access token. If there is none, it calls
 * registerDevice through retryUntil, which saves the new token and sets the Authorization header
 * in HeaderStore. bindWechat and refreshUserInfo rely on that token, and a successful bind calls
 * refreshUserInfo so the stored and observed profile values follow the server.
 */
package app.login

import app.coin.LiveDataHolder
import app.coin.UserPrefs
import app.net.HeaderStore
import app.net.TrackHelper
import app.net4.api
import app.net4.launcherApiEnsureLogin
import cn.solroto.api.model.TrackEventParam
import com.spring.work2.net.BindWechatBean
import com.spring.work2.net.BindWechatParam
import com.spring.work2.net.RegisterDeviceBean
import com.spring.work2.net.Res
import com.spring.work2.net.UserInfoBean
import kotlinx.coroutines.delay

/**
 * ## 全局登录逻辑对象，统一用户登录、信息拉取、Token存储、钱包刷新等操作 ##
 */
object LoginRepo {

    /**
     * 微信手机号绑定
     */
    suspend fun bindWechat(phone: String):Boolean{
        var bindRet:Boolean=false
        // Binding is attempted only once a token exists. If registration fails on every retry, the
        // request is skipped and the function returns false.
        val ok = ensureLogin()
        if (ok) {
            val ret = api.bindWechat(BindWechatParam(phone))
            when(ret.code){
                // For this code only a tracking event is sent. The result stays false and user
                // info is not refreshed.
                4030003->{
                    val trackEventParam=TrackEventParam("exception",
                        "error", "user_bind_wx_phone_exist",
                        null, TrackEventParam.OptExtra(System.currentTimeMillis())
                    )
                    TrackHelper.instance.trackEvent(trackEventParam)
                }
                else->{
                    // Any other code counts as success only when the response data reports ok ==
                    // true.
                    if (ret?.data?.ok==true)
                    {
                        refreshUserInfo()
                        bindRet=true
                    }
                }
            }
        }
        // Runs on every path, so the header always carries whatever token is stored, which is
        // empty if login never succeeded.
        HeaderStore.headers["Authorization"] = "Bearer ${UserPrefs.INSTANCE.getAccessToken2()}"
        return bindRet
    }

    /**
     * ## 确保用户已登录，若未登录则自动注册设备获取Token 自动检测本地存储的accessToken是否存在。不存在则调用registerDevice()。 ##
     */
    suspend fun ensureLogin(): Boolean {
        val tk = UserPrefs.INSTANCE.getAccessToken2()
        // Any non-empty stored token is accepted without checking it with the server.
        if (tk.isNotEmpty()) {
            return true
        }
        // registerDevice with retries
        val res = retryUntil {
            registerDevice()
        }
        // registerDevice returns null on an exception or on a response without data, so true means
        // one of up to three attempts produced data.
        return res != null
    }

    /**
     * ## 拉取用户信息与钱包信息，并持久化到本地存储，并触发 LiveData 的数据更新（金币余额）。 ##
     */
    suspend fun refreshUserInfo() {
        val user = launcherApiEnsureLogin {
            val userResp = api.getUserInfo()
            userResp
        }
        // Each field is written only when present. Prefs are updated first, then LiveData through
        // postValue, which may be called off the main thread.
        user?.coin_balance?.let {
            UserPrefs.INSTANCE.setCoinBalance(it.toInt())
            LiveDataHolder.getCoinBalanceLiveData().postValue(it.toInt())
        }
        user?.nick_name?.let {
            UserPrefs.INSTANCE.setNickName(it)
            LiveDataHolder.getNickNameLiveData().postValue(it)
            LiveDataHolder.getNickNameLiveData().postValue(it)
        }
        user?.wechat_avatar?.let {
            UserPrefs.INSTANCE.setAvatar(it)
            LiveDataHolder.getAvatarLiveData().postValue(it)
            LiveDataHolder.getAvatarLiveData().postValue(it)
        }
        user?.status?.let {
            UserPrefs.INSTANCE.setStatus(it.toInt())
        }
        user?.user_id?.let {
            UserPrefs.INSTANCE.setUserId(it.toInt())
            LiveDataHolder.getUserIdLiveData().postValue(it.toInt())
        }
    }

    /**
     * 设备注册登录，获取Token
     */
    suspend fun registerDevice(): RegisterDeviceBean? {
        var res: Res<RegisterDeviceBean>? = null
        // Network errors are printed and swallowed, which leaves res null.
        try {
            res = api.registerDevice()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        res?.data?.let { data ->
            UserPrefs.INSTANCE.setAccessToken(data.access_token ?: "")
            UserPrefs.INSTANCE.setHashId(data.hash_id ?: "")
            UserPrefs.INSTANCE.setNew(data.is_new ?: 1)
            UserPrefs.INSTANCE.setUserId(data.user_id ?: 0)
            //是否首次注册
            if (data.is_new != null) {
                // The first-register flag is only ever set to true here, and only when is_new is
                // explicitly 1. A missing is_new stores 1 through setNew but leaves the flag
                // untouched.
                if (data.is_new == 1)
                {
                    UserPrefs.INSTANCE.setFirstRegister(true)
                }
            }
            data.news_reward_coins?.let {
                UserPrefs.INSTANCE.setNewsRewardCoins(it.toInt())
            }
        }
        // Set even when registration failed, giving "Bearer " followed by an empty or previously
        // stored token.
        HeaderStore.headers["Authorization"] = "Bearer ${UserPrefs.INSTANCE.getAccessToken2()}"
        return res?.data
    }


    /**
     * 最多尝试 3 次，每次失败后等待 attempt * 2 秒
     */
    suspend fun <T : Any> retryUntil(
        exec: suspend () -> T?
    ): T? {
        var attempt = 1
        while (attempt <= 3) {
            val result = exec()
            if (result != null) {
                return result
            }
            // Waits grow linearly: 2 s after the first failure, 4 s after the second and 6 s after
            // the third. Three failures therefore cost 12 s before null is returned.
            val delayMs = attempt * 2000L
            delay(delayMs)
            attempt += 1
        }
        return null
    }


}

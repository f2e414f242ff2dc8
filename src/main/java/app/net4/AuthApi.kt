/*
 * Declares the coin, reward, sign-in and withdraw endpoints as Retrofit suspend functions, so each
 * call must run inside a coroutine and suspends until the answer arrives. Every result comes
 * wrapped in Res, with the payload type given per call. GET calls and the POSTs without a @Body
 * parameter send only headers. The others turn their parameter object into the request body.
 */
package app.net4

import com.spring.work2.net.BindWechatBean
import com.spring.work2.net.BindWechatParam
import com.spring.work2.net.GetPlateExtraReward
import com.spring.work2.net.GetRewardBean
import com.spring.work2.net.GetRewardParam
import com.spring.work2.net.GetScratchRewardParam
import com.spring.work2.net.GetWithdrawParam
import com.spring.work2.net.OkBean
import com.spring.work2.net.RegisterDeviceBean
import com.spring.work2.net.Res
import com.spring.work2.net.RewardLimitBean
import com.spring.work2.net.SignRecordBean
import com.spring.work2.net.UserInfoBean
import com.spring.work2.net.WalletBean
import com.spring.work2.net.WithdrawRecordBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Coin / withdraw backend (base URL in WorkApiClient.kt). Every call carries the
 * "Authorization: Bearer <access_token>" header from HeaderStore except registerDevice.
 */
interface AuthApi {

    /**
     * Takes no parameter, so this POST goes out with no body.
     */
    @POST("api/device/register")
    suspend fun registerDevice(): Res<RegisterDeviceBean>

    @GET("api/user/info")
    suspend fun getUserInfo(): Res<UserInfoBean>

    @GET("api/user/wallet")
    suspend fun getMyWallet(): Res<WalletBean>

    @POST("api/user/bind-wechat")
    suspend fun bindWechat(@Body param: BindWechatParam): Res<BindWechatBean>

    @POST("api/user/delete")
    suspend fun deleteUser(): Res<OkBean>

    /**
     * The three reward calls take different parameter types but share GetRewardBean, so one result
     * handler can serve all of them.
     */
    @POST("api/reward/get")
    suspend fun getReward(@Body param: GetRewardParam): Res<GetRewardBean>

    @POST("api/reward/plate-extra")
    suspend fun getPlateExtraReward(@Body param: GetPlateExtraReward): Res<GetRewardBean>

    @POST("api/reward/scratch")
    suspend fun getScratchReward(@Body param: GetScratchRewardParam): Res<GetRewardBean>

    @GET("api/reward/limit")
    suspend fun checkRewardLimit(): Res<RewardLimitBean>

    @GET("api/sign/record")
    suspend fun checkSignRecord(): Res<SignRecordBean>

    /**
     * Answers only OkBean; the list of past withdrawals is read separately with withdrawRecords.
     */
    @POST("api/withdraw")
    suspend fun getWithdraw(@Body param: GetWithdrawParam): Res<OkBean>

    @GET("api/withdraw/records")
    suspend fun withdrawRecords(): Res<List<WithdrawRecordBean>>
}

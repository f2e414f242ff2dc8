/*
 * Stores user and reward state in an MMKV store. Each value has a PreferenceDelegate built by
 * DeviceInfo.wrapValue from this provider, a key and an initial value. Accessors pass the matching
 * entry of $$delegatedProperties to that delegate. The user-id, total-sign-day and coin-balance
 * setters also post the new value to LiveDataHolder, so observers update; the others only write
 * the store.
 */
package app.coin;

import app.net2.OpenIdHelper;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;
import ad.bidding.PreferenceDelegate;

import app.prefs.PrefsProvider;

import kotlin.Lazy;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import sdk.info.DeviceInfo;

public final class UserPrefs implements PrefsProvider {
    // Property metadata for the preference delegates below, in the same order.
    public static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(UserPrefs.class, "_totalSignDay", "get_totalSignDay()I", 0), new PropertyReference1Impl(UserPrefs.class, "accessToken", "getAccessToken()Ljava/lang/String;", 0), new PropertyReference1Impl(UserPrefs.class, "hashId", "getHashId()Ljava/lang/String;", 0), new PropertyReference1Impl(UserPrefs.class, "isNew", "isNew()I", 0), new PropertyReference1Impl(UserPrefs.class, "isFirstRegister", "isFirstRegister()Z", 0), new PropertyReference1Impl(UserPrefs.class, "__userId", "get__userId()I", 0), new PropertyReference1Impl(UserPrefs.class, "__nickName", "get__nickName()Ljava/lang/String;", 0), new PropertyReference1Impl(UserPrefs.class, "__avatar", "get__avatar()Ljava/lang/String;", 0), new PropertyReference1Impl(UserPrefs.class, "__coinBalance", "get__coinBalance()I", 0), new PropertyReference1Impl(UserPrefs.class, "status", "getStatus()I", 0), new PropertyReference1Impl(UserPrefs.class, "newsRewardCoins", "getNewsRewardCoins()I", 0), new PropertyReference1Impl(UserPrefs.class, "target", "getTarget()I", 0)};

    /**
     * INSTANCE is created before the delegates that follow, because each one is bound to it as its
     * PrefsProvider.
     */
    public static final UserPrefs INSTANCE = new UserPrefs();

    /**
     * The store opens on the first getEditor or getPreferences call. ApplicationHolder.application
     * must be set by then, or UserPrefs$MmkvFactory throws.
     */
    public static final Lazy mmkvLazy = OpenIdHelper.lazyOf(UserPrefs$MmkvFactory.INSTANCE);

    /**
     * Numeric entries start at 0 (status at 1, news reward coins at 8888, target at 6000), string
     * entries at the empty string, and the first-register flag at false.
     */
    public static final PreferenceDelegate _totalSignDay$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "total_sign_day", (Object) 0);

    public static final PreferenceDelegate accessToken$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "access_token", "");

    public static final PreferenceDelegate hashId$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "hash_id", "");

    public static final PreferenceDelegate is_new$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "is_new", (Object) 0);

    public static final PreferenceDelegate isFirstRegister$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "is_first_register", (Object) Boolean.FALSE);

    public static final PreferenceDelegate __userId$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "user_id", (Object) 0);

    public static final PreferenceDelegate __nickName$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "nick_name", "");

    public static final PreferenceDelegate __avatar$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "avatar", "");

    public static final PreferenceDelegate __coinBalance$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "coin_balance", (Object) 0);

    public static final PreferenceDelegate status$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "status", (Object) 1);

    public static final PreferenceDelegate newsRewardCoins$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "news_reward_coins", (Object) 8888);

    public static final PreferenceDelegate target$delegate = DeviceInfo.wrapValue((PrefsProvider) INSTANCE, "target", (Object) 6000);

    /**
     * MMKV implements both SharedPreferences and SharedPreferences.Editor, so the editor and the
     * preferences are the same cached instance.
     */
    @Override
    public SharedPreferences.Editor getEditor() {
        MMKV cache = (MMKV) ((Lazy) mmkvLazy).getValue();
        Intrinsics.checkNotNullExpressionValue(cache, "cache");
        return cache;
    }

    @Override
    public SharedPreferences getPreferences() {
        MMKV cache = (MMKV) ((Lazy) mmkvLazy).getValue();
        Intrinsics.checkNotNullExpressionValue(cache, "cache");
        return cache;
    }

    /**
     * The store is written before the post. postValue delivers later on the main thread, so an
     * observer that reads UserPrefs sees the new value.
     */
    public final void setUserId(int i) {
        __userId$delegate.setValue(this, $$delegatedProperties[5], i);
        LiveDataHolder.getUserIdLiveData().postValue(i);
    }

    public final String getAccessToken2() {
        return (String) accessToken$delegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * LiveDataHolder has no getter for total sign days, so this setter unwraps the Lazy itself.
     */
    public final void setTotalSignDay(int i) {
        _totalSignDay$delegate.setValue(this, $$delegatedProperties[0], i);
        ((MutableLiveData) ((Lazy) LiveDataHolder.totalSignDayData).getValue()).postValue(i);
    }

    /**
     * For example, setCoinBalance(15000) stores 15000 under "coin_balance" and posts 15000;
     * CoinFormat.formatYuan(15000) shows it as "1.50".
     */
    public final void setCoinBalance(int i) {
        __coinBalance$delegate.setValue(this, $$delegatedProperties[8], i);
        LiveDataHolder.getCoinBalanceLiveData().postValue(i);
    }

    /**
     * Each getter reads through its delegate and unboxes the result. Numbers are cast to Number
     * and the flag to Boolean, matching the type of the initial value.
     */
    public final int getTotalSignDay() {
        return ((Number) _totalSignDay$delegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final int getCoinBalance() {
        return ((Number) __coinBalance$delegate.getValue(this, $$delegatedProperties[8])).intValue();
    }

    public final void setAccessToken(String str) {
        accessToken$delegate.setValue(this, $$delegatedProperties[1], str);
    }

    public final void setHashId(String str) {
        hashId$delegate.setValue(this, $$delegatedProperties[2], str);
    }

    /**
     * This writes the "is_new" entry, the fourth slot (index 3) of $$delegatedProperties, whose
     * name there is isNew.
     */
    public final void setNew(int i) {
        is_new$delegate.setValue(this, $$delegatedProperties[3], i);
    }

    public final boolean isFirstRegister() {
        return ((Boolean) isFirstRegister$delegate.getValue(this, $$delegatedProperties[4])).booleanValue();
    }

    public final void setFirstRegister(boolean z) {
        isFirstRegister$delegate.setValue(this, $$delegatedProperties[4], z);
    }

    public final int getUserId() {
        return ((Number) __userId$delegate.getValue(this, $$delegatedProperties[5])).intValue();
    }

    public final String getNickName() {
        return (String) __nickName$delegate.getValue(this, $$delegatedProperties[6]);
    }

    /**
     * Unlike the user id, the nickname and avatar setters post nothing, so the nickname and avatar
     * LiveData are not updated from here.
     */
    public final void setNickName(String str) {
        __nickName$delegate.setValue(this, $$delegatedProperties[6], str);
    }

    public final String getAvatar() {
        return (String) __avatar$delegate.getValue(this, $$delegatedProperties[7]);
    }

    public final void setAvatar(String str) {
        __avatar$delegate.setValue(this, $$delegatedProperties[7], str);
    }

    public final int getStatus() {
        return ((Number) status$delegate.getValue(this, $$delegatedProperties[9])).intValue();
    }

    public final void setStatus(int i) {
        status$delegate.setValue(this, $$delegatedProperties[9], i);
    }

    public final int getNewsRewardCoins() {
        return ((Number) newsRewardCoins$delegate.getValue(this, $$delegatedProperties[10])).intValue();
    }

    public final void setNewsRewardCoins(int i) {
        newsRewardCoins$delegate.setValue(this, $$delegatedProperties[10], i);
    }

    /**
     * target has a getter and no setter here, so it reads 6000 unless the "target" key is written
     * in some other way.
     */
    public final int getTarget() {
        return ((Number) target$delegate.getValue(this, $$delegatedProperties[11])).intValue();
    }
}

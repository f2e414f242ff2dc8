/*
 * Keeps app-wide observable copies of user state, each created on first use by a factory lambda
 * passed to OpenIdHelper.lazyOf. UserPrefs writes a value to its store and then posts it here, so
 * screens observing these holders follow the stored values.
 */
package app.coin;

import app.net2.OpenIdHelper;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;

public final class LiveDataHolder {
    public static final LiveDataHolder instance = null;
    /**
     * A Lazy computes its value once, so every caller shares the same MutableLiveData.
     * UserPrefs.setTotalSignDay reads totalSignDayData directly because it has no getter.
     */
    public static final Lazy coinBalanceData = OpenIdHelper.lazyOf(LiveDataHolder$CoinBalanceFactory.INSTANCE);
    public static final Lazy userIdData = OpenIdHelper.lazyOf(LiveDataHolder$UserIdFactory.INSTANCE);
    public static final Lazy avatarData = OpenIdHelper.lazyOf(LiveDataHolder$AvatarFactory.INSTANCE);
    public static final Lazy nickNameData = OpenIdHelper.lazyOf(LiveDataHolder$NickNameFactory.INSTANCE);
    public static final Lazy totalSignDayData = OpenIdHelper.lazyOf(LiveDataHolder$TotalSignDayFactory.INSTANCE);

    /**
     * Each getter unwraps its Lazy and casts the result; the element types match what UserPrefs
     * posts, a String for nickname and avatar and an Integer for coins and user id.
     */
    public static final MutableLiveData<String> getNickNameLiveData() {
        return (MutableLiveData) ((Lazy) nickNameData).getValue();
    }

    public static final MutableLiveData<Integer> getCoinBalanceLiveData() {
        return (MutableLiveData) ((Lazy) coinBalanceData).getValue();
    }

    public static final MutableLiveData<String> getAvatarLiveData() {
        return (MutableLiveData) ((Lazy) avatarData).getValue();
    }

    public static final MutableLiveData<Integer> getUserIdLiveData() {
        return (MutableLiveData) ((Lazy) userIdData).getValue();
    }
}

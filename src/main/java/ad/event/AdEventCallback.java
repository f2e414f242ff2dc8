/*
 * Abstract callback a caller implements to learn when an ad loads, fails, or closes.
 */
package ad.event;

import com.solroto.adsdk.model.AdInfo;

public abstract class AdEventCallback {
    public abstract void onAdSuccess(String placement, AdInfo adInfo);//广告加载成功

    public abstract void onAdFailed(String code, String msg, String placement); //广告加载失败

    public abstract void onClose();//广告关闭
}

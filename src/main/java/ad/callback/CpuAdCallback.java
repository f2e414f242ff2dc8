/*
 * Callback contract for a CPU content ad load, reporting success with the ad list, a failure, or a
 * dislike click.
 */
package ad.callback;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

/**
 * 简单的CPU广告回调
 */
public interface CpuAdCallback {
    void onAdLoaded(List<IBasicCPUData> ads);//广告加载成功

    void onAdError(String reason, int errorCode); //广告加载失败

    void onDisLikeAdClick(int position, String reason); //不喜欢回调
}

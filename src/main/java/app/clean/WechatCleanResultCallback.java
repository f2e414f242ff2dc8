/*
 * Adapts two callback interfaces to a WechatCleanResultActivity: completion goes to its static
 * handleComplete, and each int goes to showBarColor.
 */
package app.clean;

import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;

import app.callback2.IntCallback;

import app.callback4.Callback2;

/**
 * 回调管理
 */
final public class WechatCleanResultCallback implements IntCallback, Callback2 {

    public final WechatCleanResultActivity activity;

    /**
     * The color argument is not stored.
     */
    public WechatCleanResultCallback(WechatCleanResultActivity activity, int color) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        WechatCleanResultActivity.handleComplete(activity);
    }

    @Override
    public void accept(int color) {
        activity.showBarColor(color);
    }
}

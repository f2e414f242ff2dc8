package com.solroto.clean.tool.wechat.activity;

import android.graphics.Color;
import android.text.format.Formatter;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleActivity;
import com.solroto.clean.ui.main.widget.CleanedAnimView;

import app.clean.WechatCleanResultCallback;
import app.click2.CleanActionHandler;
import app.util.StringDecoder;

/**
 * Result of a clean (short-video clean, gif maker): shows the freed size the caller passed, under the caller's title.
 */
public class WechatCleanResultActivity extends SimpleActivity {

    public CleanedAnimView mCleanAnimView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_clean_result;
    }

    @Override
    public void initView() {
        mCleanAnimView = findViewById(2131296316);
        long size = getIntent().getLongExtra(StringDecoder.decode(""), 0L);
        String title = getIntent().getStringExtra(StringDecoder.decode(""));
        if (title != null) {
            mCleanAnimView.setTitle(title);
        }
        if (mCleanAnimView.sizeText != null) {
            mCleanAnimView.sizeText.setText(Formatter.formatFileSize(this, size));
        }
        mCleanAnimView.setListener(new CleanActionHandler(this));
        mCleanAnimView.setOnColorChangeListener(new WechatCleanResultCallback(this, Color.TRANSPARENT));
    }

    public void showBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public static void handleClick(WechatCleanResultActivity activity) {
        activity.finish();
    }

    public static void handleComplete(WechatCleanResultActivity activity) {
        activity.finish();
    }
}

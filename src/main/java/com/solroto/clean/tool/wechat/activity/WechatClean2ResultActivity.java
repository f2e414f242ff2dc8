package com.solroto.clean.tool.wechat.activity;

import android.text.format.Formatter;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleActivity;
import com.solroto.clean.ui.main.widget.CleanedAnimView;

import app.click2.CleanActionHandler;
import app.util.StringDecoder;

/**
 * Result of a messaging-app clean: the freed size the caller passed, under the caller's title.
 */
public class WechatClean2ResultActivity extends SimpleActivity {

    public CleanedAnimView mCleanAnimView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_clean_result;
    }

    @Override
    public void initView() {
        long size = getIntent().getLongExtra(StringDecoder.decode(""), 0L);
        String title = getIntent().getStringExtra(StringDecoder.decode(""));
        if (title != null) {
            mCleanAnimView.setTitle(title);
        }
        if (mCleanAnimView.sizeText != null) {
            mCleanAnimView.sizeText.setText(Formatter.formatFileSize(this, size));
        }
        mCleanAnimView.setListener(new CleanActionHandler(this));
    }

    public static void handleClick(WechatClean2ResultActivity activity) {
        activity.finish();
    }
}

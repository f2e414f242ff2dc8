/*
 * Shows a result screen after a clean, with figures drawn at random rather than measured. onCreate
 * sets the status bar mode and layout, then fills a percentage, a description and a rubbish count.
 * It wires the clean-now button to a ViewClickRouter and the close button to a ClickDispatcher,
 * both holding this activity. The static handlers below either open NowCleanActivity or just
 * finish this screen.
 */
package com.solroto.clean.ui.accwidget;

import app.click2.ViewClickRouter;

import app.ui.click.ClickDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solroto.clean.R;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;

import app.util.StringDecoder;

import app.util2.NumberUtils;
import app.util2.CleanPrefs;

import app.util2.StatusBarUtils;

public final class AccDesktopCleanFinishActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtils.applyStatusBarMode(this, getResources().getColor(17170445), true);
        } else {
            StatusBarUtils.applyStatusBarMode(this, getResources().getColor(17170445), false);
        }
        setContentView(R.layout.activity_accwidget_desktop_clean_finish);

        // When CleanPrefs reports stale config, the percent label shows a value from
        // NumberUtils.randomInt(10, 30) followed by "%"; otherwise both labels get fixed text.
        if (CleanPrefs.isConfigStale()) {
            int randPercent = NumberUtils.randomInt(10, 30);
            ((TextView) findViewById(R.id.clean_percent)).setText(StringDecoder.decode("") + randPercent + "%");
            ((TextView) findViewById(R.id.text_desc)).setText(StringDecoder.decode(""));
        } else {
            ((TextView) findViewById(R.id.clean_percent)).setText(StringDecoder.decode(""));
            ((TextView) findViewById(R.id.text_desc)).setText(StringDecoder.decode(""));
        }

        // The rubbish figure comes from NumberUtils.randomInt(300, 800) with a fixed suffix
        // appended, so it changes on every launch.
        int randRubbish = NumberUtils.randomInt(300, 800);
        ((TextView) findViewById(R.id.clean_rubbish)).setText(randRubbish + StringDecoder.decode(""));
        ((TextView) findViewById(R.id.btn_clean_now)).setOnClickListener(new ViewClickRouter(this));
        ((ImageView) findViewById(R.id.btn_close)).setOnClickListener(new ClickDispatcher(this));
        // Until the check interval has passed, the layout block and the clean-now button are
        // hidden, leaving only the close button.
        if (!CleanPrefs.isCheckIntervalPassed()) {
            ((ConstraintLayout) findViewById(R.id.constraintLayout)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.btn_clean_now)).setVisibility(View.GONE);
        }
    }

    /**
     * Starts NowCleanActivity, then finishes this screen so Back does not return to the result.
     */
    public static void onNowCleanClick(AccDesktopCleanFinishActivity activity, View view) {
        Intent intent = new Intent();
        intent.setClass(activity, NowCleanActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Closing only finishes the activity; nothing is saved.
     */
    public static void onCloseClick(AccDesktopCleanFinishActivity activity, View view) {
        activity.finish();
    }

    /**
     * Only delegates to Activity.finish.
     */
    @Override
    public void finish() {
        super.finish();
    }

}

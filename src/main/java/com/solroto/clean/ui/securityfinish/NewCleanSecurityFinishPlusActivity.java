/*
 * Shows the result page after a security check. inject hands the activity to the navigator, and
 * initView builds, inside the layout's main content, a column of up to three recommended-check
 * rows plus a finish button. Rows come from the presenter's callback, which is filled with the
 * shared menu provider when unset and is prepared before any item is pulled. A row click opens the
 * screen matching the item's id and then closes this page; the finish button only closes it.
 */
package com.solroto.clean.ui.securityfinish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;

import app.cleanup.menu.MenuItem2;
import app.cleanup.menu.MenuItemProvider;
import app.click2.ClickRouter;
import app.dialog2.ClickDispatcher;
import app.injection.ActivityNavigator;
import app.navigation.AppNavigator;
import app.presenter.security.SecurityFinishPresenter;

/**
 * Result page of the security checks (account, pay environment, virus, camera, battery): the feature's
 * result, the next checks recommended by the presenter's callback, and a finish button.
 */
public final class NewCleanSecurityFinishPlusActivity extends BaseMvpActivity<SecurityFinishPresenter> {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, int type, boolean fromFeature) {
            Intent intent = new Intent(context, NewCleanSecurityFinishPlusActivity.class);
            // The type and fromFeature values travel with the intent under these literal keys.
            intent.putExtra("type", type);
            intent.putExtra("fromFeature", fromFeature);
            // A context that is not an Activity has no task to start into, so the new-task flag is
            // required there.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openNewCleanSecurityFinishPlus(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        ViewGroup content = findViewById(R.id.main_content);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // Without a presenter no rows are added, and the page shows only the finish button.
        if (mPresenter != null) {
            if (mPresenter.callback == null) {
                // Assigned once and kept, so later initView calls reuse the same callback.
                mPresenter.callback = MenuItemProvider.companion.getInstance();
            }
            // prepare runs before any getRouter call, once per initView.
            mPresenter.callback.prepare();
            MenuItem2 item;
            // Pulls items until three rows exist or getRouter returns null. For example, two items
            // followed by null give two rows, and a fourth item is never requested.
            for (int i = 0; i < 3 && (item = mPresenter.callback.getRouter()) != null; i++) {
                column.addView(menuRow(item));
            }
        }
        Button finishButton = new Button(this);
        // Labelled with the platform's OK string.
        finishButton.setText(android.R.string.ok);
        finishButton.setOnClickListener(new ClickDispatcher(this));
        column.addView(finishButton);
        content.addView(column);
    }

    private LinearLayout menuRow(MenuItem2 item) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        ImageView icon = new ImageView(this);
        icon.setImageResource(item.iconRes);
        row.addView(icon);
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(item.title);
        texts.addView(title);
        TextView summary = new TextView(this);
        summary.setText(item.summary);
        texts.addView(summary);
        TextView description = new TextView(this);
        description.setText(item.description);
        texts.addView(description);
        row.addView(texts);
        // Each row gets its own click router holding that row's item.
        row.setOnClickListener(new ClickRouter(this, item));
        return row;
    }

    // a recommended check: open it (its id is the result type it ends on) and leave this page
    public static void onMenuItemClick(NewCleanSecurityFinishPlusActivity activity, MenuItem2 item, android.view.View view) {
        AppNavigator.Companion navigator = AppNavigator.Companion;
        // Only ids 101, 102 and 107 open a screen; any other id opens nothing.
        switch (item.id) {
            case 101:
                navigator.openAccountDetection(activity);
                break;
            case 102:
                navigator.openPayEnvironment(activity);
                break;
            case 107:
                navigator.openVirusKill(activity);
                break;
            default:
                break;
        }
        // Runs for every id, so the page closes even when no screen was opened.
        activity.finish();
    }

    public static void onFinishClick(NewCleanSecurityFinishPlusActivity activity, android.view.View view) {
        activity.finish();
    }
}

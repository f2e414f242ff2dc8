/*
 * Shows the account-deletion screen and drives it from a checkbox toggle and a logout button. On
 * creation the stored user status picks one of two states. Status 2 shows the pending state
 * directly. Any other status installs the listeners: the checkbox flips a shared flag that enables
 * and recolours the logout button, and the button asks the view model to log out. The view model's
 * result is observed from initViewModel, and a true result switches the screen into the same
 * pending state.
 */
package com.spring.work2.ui.delete;

import app.net.JunkSizeUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solroto.base.loading.LoadingActivity;
import com.spring.work2.R;
import com.spring.work2.databinding.Work2ActivityDeleteBinding;

import java.util.Objects;

import app.coin.UserPrefs;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.toolbar.ToolbarFactory;

public final class Work2DeleteActivity extends LoadingActivity<Work2DeleteViewModel, Work2ActivityDeleteBinding> {
    /**
     * true gives green and false gives black_444444, so the button colour follows whether it is
     * enabled.
     */
    final int getTextColor(boolean z) {
        return z ? ContextCompat.getColor(this, R.color.green) : ContextCompat.getColor(this, R.color.black_444444);
    }

    /**
     * Only the icon changes here; the enabled state is handled by the caller.
     */
    final void renderingIvCheck(boolean z) {
        ((Work2ActivityDeleteBinding) getBinding()).ivCheck.setImageResource(z ? R.drawable.ic_logout_check_on : R.drawable.ic_logout_check_off);
    }

    /**
     * With z true the button is disabled, greyed and relabelled, and groupCheck is set to GONE
     * (8). The early return skips the listener setup below.
     */
    private final void updateView(boolean z) {
        if (z) {
            ((Work2ActivityDeleteBinding) getBinding()).tvLogout.setEnabled(false);
            ((Work2ActivityDeleteBinding) getBinding()).tvLogout.setTextColor(getTextColor(false));
            ((Work2ActivityDeleteBinding) getBinding()).tvLogout.setText("注销中");
            View view = ((Work2ActivityDeleteBinding) getBinding()).groupCheck;
            view.setVisibility(8);
            return;
        }
        // Box shared by both click handlers so the checkbox state survives between taps; it starts
        // false, so the checkbox starts unchecked.
        Ref.BooleanRef title = new Ref.BooleanRef();

        final class CheckClick extends Lambda implements Function1 {
            public CheckClick() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                // Flips the flag and keeps the new value. On the first tap it goes false to true:
                // the icon shows check on, the button is enabled and turns green. A second tap
                // reverses all three.
                boolean z = title.element ^= true;
                final Work2DeleteActivity work2DeleteActivity = Work2DeleteActivity.this;
                work2DeleteActivity.renderingIvCheck(z);
                ((Work2ActivityDeleteBinding) work2DeleteActivity.getBinding()).tvLogout.setEnabled(title.element);
                ((Work2ActivityDeleteBinding) work2DeleteActivity.getBinding()).tvLogout.setTextColor(work2DeleteActivity.getTextColor(title.element));
                return Unit.INSTANCE;
            }
        }

        ImageView ivCheck = ((Work2ActivityDeleteBinding) getBinding()).ivCheck;
        JunkSizeUtils.setClickListener(ivCheck, new CheckClick());
        TextView tvLogout = ((Work2ActivityDeleteBinding) getBinding()).tvLogout;

        final class LogoutClick extends Lambda implements Function1 {
            public LogoutClick() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                // Records the click under a fixed event key before requesting logout. The result
                // arrives later through the observer set in initViewModel, not as a return value.
                JunkSizeUtils.trackButtonClick("my_set_logout_apply_for");
                ((Work2DeleteViewModel) Work2DeleteActivity.this.getViewModel()).askLogout();
                return Unit.INSTANCE;
            }
        }

        JunkSizeUtils.setClickListener(tvLogout, new LogoutClick());
    }

    @Override 
    public View createToolbar() {
        return ToolbarFactory.createToolbarWithDefaults(this, "注销账号", false, false, 6);
    }

    @Override 
    public void initViewModel() {
        super.initViewModel();

        final class LogoutResultObserver extends Lambda implements Function1 {
            public LogoutResultObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Only a true result changes the view. A false result leaves the checkbox and
                // button as they were, so the user can try again.
                if (((Boolean) obj).booleanValue()) {
                    Work2DeleteActivity.this.updateView(true);
                }
                return Unit.INSTANCE;
            }
        }
        // Registered during initViewModel, so the observer is in place before any logout request
        // can be made.
        observe(((Work2DeleteViewModel) getViewModel()).getLogoutResult(), new LogoutResultObserver());
    }

    @Override 
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The status is read once at creation, so a later change in storage does not alter the
        // screen until the activity is created again.
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        Objects.requireNonNull(userPrefs);
        // status 2: account deletion has already been requested
        updateView(((Number) UserPrefs.status$delegate.getValue(userPrefs, UserPrefs.$$delegatedProperties[9])).intValue() == 2);
    }
}

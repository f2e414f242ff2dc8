/*
 * One OnClickListener class serves many screens. Each constructor records a fixed kind number for
 * its target's type and keeps the target as Object, and onClick switches on that kind, casts the
 * target back and runs the matching action. Most kinds forward the target and the clicked view to
 * a static handler on the target's class; a few dismiss a dialog, call a listener, or log an event
 * and go back. Kind and target are set together in one constructor, so each cast matches the
 * stored object.
 */
package app.dialog2;

import app.click2.CleanActionHandler;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.main.widget.CleanedAnimView;
import com.solroto.clean.ui.securitycenter.SecurityHomeFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckStartFragment;
import com.solroto.clean.ui.toolbox.CameraScanFragment;
import com.solroto.clean.ui.toolbox.PayEnvironmentFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;
import com.solroto.clean.ui.toolbox.WifiSecurityResultFragment;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;
import com.solroto.clean.ui.viruskill.fragment.NewVirusScanFragment;
import com.solroto.clean.ui.viruskill.fragment.VirusScanResultFragment;
import com.ixnovik.privacy.ui.PrivacySettingsActivity;

import java.util.Objects;

import app.stats.EventTracker;

import app.util.StringDecoder;

/**
 * 按 kind 把点击分发给对应的目标
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Set only by the constructor, with values 0 to 15, each tied to one target type.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
        // Kind 0 comes from DetailDialog, whose OK button uses this listener.
        // dismissAllowingStateLoss closes the dialog without throwing if the host's state has
        // already been saved.
        case 0: ((DetailDialog)target).dismissAllowingStateLoss(); break;
        case 1: {
            CleanAnimView cleanAnimView = (CleanAnimView) target;
            int state = CleanAnimView.STATE_IDLE;
            Objects.requireNonNull(cleanAnimView);
            break;
        }
        case 2: {
            // The listener may be absent, so it is checked before use. When it is set it must be a
            // CleanActionHandler, or the cast throws ClassCastException.
            CleanedAnimView.CleanListener clickListener = ((CleanedAnimView) target).clickListener;
            if (clickListener != null) {
                ((CleanActionHandler) clickListener).onClick();
            }
            break;
        }
        // Kinds 3 to 13 hand the target and the clicked view to a static method on the target's
        // own class, which holds the screen-specific logic.
        case 3: SecurityHomeFragment.onKillVirusClick((SecurityHomeFragment)target, view); break;
        case 4: NewCleanSecurityFinishPlusActivity.onFinishClick((NewCleanSecurityFinishPlusActivity)target, view); break;
        case 5: SoftCheckStartFragment.onBackClick((SoftCheckStartFragment)target, view); break;
        case 6: CameraScanFragment.onBackClick((CameraScanFragment)target, view); break;
        case 7: PayEnvironmentFragment.onBackClick((PayEnvironmentFragment)target, view); break;
        case 8: WiFiSecurityMeasureFragment.initViewClickAction((WiFiSecurityMeasureFragment)target, view); break;
        case 9: WiFiSecurityScanFragment.onBackClicked((WiFiSecurityScanFragment)target, view); break;
        case 10: WifiSecurityResultFragment.onDetailedClicked((WifiSecurityResultFragment)target, view); break;
        case 11: PermissionActivity.onLockOpenClick((PermissionActivity)target, view); break;
        case 12: NewVirusScanFragment.onConfirmClick((NewVirusScanFragment)target, view); break;
        case 13: VirusScanResultFragment.onKillVirusClick((VirusScanResultFragment)target, view); break;
        case 14: {
            Activity activity = (Activity) target;
            // The event is recorded before onBackPressed, because going back may finish the
            // activity.
            EventTracker.track(activity, StringDecoder.decode(""));
            activity.onBackPressed();
            break;
        }
        default: {
            // Only kind 15, from the PrivacySettingsActivity constructor, reaches here, so the
            // cast holds. Like kind 14, it logs an event and then goes back.
            ComponentActivity activity = (PrivacySettingsActivity) target;
            EventTracker.track(activity, "");
            activity.onBackPressed();
            break;
        }
        }
    }

    /**
     * Java picks among these overloads at compile time by the argument's declared type. A subclass
     * instance held in an Activity-typed variable therefore gets kind 14, not the kind of its own
     * constructor.
     */
    public ClickDispatcher(Activity target) {
        this.kind = 14;
        this.target = target;
    }

    public ClickDispatcher(DetailDialog target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickDispatcher(CleanAnimView target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickDispatcher(CleanedAnimView target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickDispatcher(SecurityHomeFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickDispatcher(NewCleanSecurityFinishPlusActivity target) {
        this.kind = 4;
        this.target = target;
    }

    public ClickDispatcher(SoftCheckStartFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public ClickDispatcher(CameraScanFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public ClickDispatcher(PayEnvironmentFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public ClickDispatcher(WiFiSecurityMeasureFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public ClickDispatcher(WiFiSecurityScanFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public ClickDispatcher(WifiSecurityResultFragment target) {
        this.kind = 10;
        this.target = target;
    }

    public ClickDispatcher(PermissionActivity target) {
        this.kind = 11;
        this.target = target;
    }

    public ClickDispatcher(NewVirusScanFragment target) {
        this.kind = 12;
        this.target = target;
    }

    public ClickDispatcher(VirusScanResultFragment target) {
        this.kind = 13;
        this.target = target;
    }

    public ClickDispatcher(PrivacySettingsActivity target) {
        this.kind = 15;
        this.target = target;
    }
}

/*
 * Routes a view click to one of five handlers chosen when the listener is built. Each constructor
 * stores its argument in target and fixes a kind code. onClick switches on that code, casts target
 * back to its type and calls the matching static handler. The title-layout case instead handles
 * the click itself, either finishing the hosting activity or notifying a back listener.
 */
package app.click4;

import android.app.Activity;
import android.view.View;

import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckStartFragment;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckingFragment;
import com.solroto.clean.ui.toolbox.WifiSecurityResultFragment;
import com.solroto.clean.ui.viruskill.fragment.VirusScanResultFragment;
import com.solroto.clean.widget.CommonTitleLayout;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    // Selects which target type handles the click
    public final int kind;

    /**
     * Kind 4 matches no case label, so it reaches the default branch; only a CommonTitleLayout
     * target may end up there, or the cast fails.
     */
    public ClickDispatcher(CommonTitleLayout view) {
        this.kind = 4;
        this.target = view;
    }
    public ClickDispatcher(SoftCheckStartFragment f) {
        this.kind = 0;
        this.target = f;
    }
    public ClickDispatcher(SoftCheckingFragment f) {
        this.kind = 1;
        this.target = f;
    }
    public ClickDispatcher(WifiSecurityResultFragment f) {
        this.kind = 2;
        this.target = f;
    }
    public ClickDispatcher(VirusScanResultFragment f) {
        this.kind = 3;
        this.target = f;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SoftCheckStartFragment.onStartClick((SoftCheckStartFragment) target, view);
                return;
            case 1:
                SoftCheckingFragment.onBackClick((SoftCheckingFragment) target, view);
                return;
            case 2:
                WifiSecurityResultFragment.onBackClick((WifiSecurityResultFragment) target, view);
                return;
            case 3:
                VirusScanResultFragment.onBackClick((VirusScanResultFragment) target, view);
                return;
            default:
                CommonTitleLayout self = (CommonTitleLayout) target;
                // Finishing wins: when finishActivity is set, the back listener is skipped even if
                // present. The layout's context must be an Activity for the cast to succeed.
                if (self.finishActivity) {
                    ((Activity) self.context).finish();
                } else if (self.backListener != null) {
                    self.backListener.onBack();
                }
        }
    }
}

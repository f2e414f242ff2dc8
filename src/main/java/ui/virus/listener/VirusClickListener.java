/*
 * Sends clicks on the automatic virus screen to that activity's static handlers, passing the
 * activity and the clicked view.
 */
package ui.virus.listener;

import android.view.View;

import com.solroto.clean.ui.autov.AutomaticVirusActivity;

// Forwards the click to one of the activity's handlers, chosen by type
public final class VirusClickListener implements View.OnClickListener {
    public final AutomaticVirusActivity activity;
    /**
     * Type 0 routes to the back handler, and any other value routes to the bottom button handler.
     */
    public final int type;

    public VirusClickListener(AutomaticVirusActivity automaticVirusActivity, int type) {
        this.type = type;
        this.activity = automaticVirusActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AutomaticVirusActivity.onBackClick(this.activity, view);
                return;
            default:
                AutomaticVirusActivity.handleBottomButtonClick(this.activity, view);
                return;
        }
    }
}

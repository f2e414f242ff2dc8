package listeners;

import android.view.View;

import com.solroto.clean.ui.toolbox.PayEnvironmentFragment;

/**
 * Back button of the pay-environment check: goes back from its activity.
 */
public final class BackClickListener implements View.OnClickListener {
    public final PayEnvironmentFragment fragment;

    public BackClickListener(PayEnvironmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PayEnvironmentFragment.handleBackClick(fragment, view);
    }
}

/*
 * Builds the full-scan binding from id lookups in the root. The included title bar gets its own
 * HeaderToolBarBindingImpl over the page_title_view subtree, sharing the same binding component.
 * Nothing is data-bound, so the hooks do nothing.
 */
package com.solroto.clean.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.R;

public class ActivityVirusKillOverallBindingImpl extends ActivityVirusKillOverallBinding {

    public ActivityVirusKillOverallBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (LinearLayout) root.findViewById(R.id.root_view),
                (LottieAnimationView) root.findViewById(R.id.lottie_virus_kill_overall),
                new HeaderToolBarBindingImpl(bindingComponent, root.findViewById(R.id.page_title_view)),
                (TextView) root.findViewById(R.id.tv_scanning_progress_file),
                (TextView) root.findViewById(R.id.tv_progress));
        // Tags the outer root. The nested binding handles its own root separately.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false because no variables exist in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

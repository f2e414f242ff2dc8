/*
 * Forwards group-collapse events from an expandable list to either a QQImgFragment or a
 * WXImgChatFragment, so one listener class serves both. Each constructor sets type and target as a
 * matched pair, and onGroupCollapse relies on that pairing to cast target back before calling the
 * fragment's static handler with the collapsed group position.
 */
package app.clean.fragments;

import android.widget.ExpandableListView;

import com.solroto.clean.ui.main.fragment.QQImgFragment;
import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    // 0 targets a QQImgFragment, 1 a WXImgChatFragment.
    public final int type;
    public final Object target;

    @Override
    public final void onGroupCollapse(int groupPosition) {
        switch (this.type) {
            case 0:
                QQImgFragment.onGroupCollapsed((QQImgFragment) this.target, groupPosition);
                return;
            // Reached for type 1; both fields are final and set only together in the constructors,
            // so the cast matches the stored target.
            default:
                WXImgChatFragment.onGroupCollapsed((WXImgChatFragment) this.target, groupPosition);
                return;
        }
    }

    public GroupCollapseListener(QQImgFragment qQImgFragment) {
        this.type = 0;
        this.target = qQImgFragment;
    }

    public GroupCollapseListener(WXImgChatFragment wXImgChatFragment) {
        this.type = 1;
        this.target = wXImgChatFragment;
    }
}

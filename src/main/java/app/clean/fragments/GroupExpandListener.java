/*
 * Forwards group-expand events from an expandable list to either a QQImgFragment or a
 * WXImgChatFragment, mirroring the collapse listener. Each constructor fixes type and target
 * together, and onGroupExpand casts target according to type before calling that fragment's static
 * handler with the expanded group position.
 */
package app.clean.fragments;

import android.widget.ExpandableListView;

import com.solroto.clean.ui.main.fragment.QQImgFragment;
import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    // 0 targets a QQImgFragment, 1 a WXImgChatFragment.
    public final int type;
    public final Object target;

    @Override
    public final void onGroupExpand(int groupPosition) {
        switch (this.type) {
            case 0:
                QQImgFragment.onGroupExpanded((QQImgFragment) this.target, groupPosition);
                return;
            // Reached for type 1; since type and target are final and always assigned as a pair,
            // the cast lines up with the stored fragment.
            default:
                WXImgChatFragment.onGroupExpanded((WXImgChatFragment) this.target, groupPosition);
                return;
        }
    }

    public GroupExpandListener(QQImgFragment qQImgFragment) {
        this.type = 0;
        this.target = qQImgFragment;
    }

    public GroupExpandListener(WXImgChatFragment wXImgChatFragment) {
        this.type = 1;
        this.target = wXImgChatFragment;
    }
}

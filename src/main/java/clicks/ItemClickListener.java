/*
 * Serves two lists with one type: the video constructor leaves powerAdapter and group null, the
 * power-saving constructor leaves adapter and entity null, and only position is shared. onClick
 * tells the two kinds apart by which of these fields is set.
 */
package clicks;

import android.view.View;

import com.solroto.clean.ui.main.adapter.SuperPowerCleanAdapter;
import com.solroto.clean.ui.main.adapter.WXVideoAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.PowerGroupInfo;

// Item click of the video grid adapter (select) and of the power-saving list (a group opens or closes).
public final class ItemClickListener implements View.OnClickListener {
    public final WXVideoAdapter adapter;
    public final FileChildEntity entity;
    public final int position;
    public final SuperPowerCleanAdapter powerAdapter;
    public final PowerGroupInfo group;

    public ItemClickListener(WXVideoAdapter adapter, FileChildEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
        this.powerAdapter = null;
        this.group = null;
    }

    public ItemClickListener(SuperPowerCleanAdapter adapter, PowerGroupInfo group, int position) {
        this.adapter = null;
        this.entity = null;
        this.position = position;
        this.powerAdapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        // A non-null powerAdapter marks the power-saving constructor, so the group click is
        // dispatched and the video path below is skipped.
        if (powerAdapter != null) {
            SuperPowerCleanAdapter.dispatchGroupClick(powerAdapter, group, position, v);
            return;
        }
        // Reached from the video constructor, where entity and adapter were set.
        WXVideoAdapter.dispatchSelectClick(adapter, entity, position, v);
    }
}

package clicks;

import android.view.View;

import com.solroto.clean.ui.main.adapter.WXVideoAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;

// Item (select) click of the video grid adapter.
public final class ItemClickListener implements View.OnClickListener {
    public final WXVideoAdapter adapter;
    public final FileChildEntity entity;
    public final int position;

    public ItemClickListener(WXVideoAdapter adapter, FileChildEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WXVideoAdapter.dispatchSelectClick(adapter, entity, position, v);
    }
}

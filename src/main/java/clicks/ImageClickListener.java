/*
 * One listener type serves both grid adapters: the constructor chosen fixes the adapter's class,
 * and onClick tests that class to forward position and the clicked view to the matching static
 * dispatch.
 */
package clicks;

import android.view.View;

import com.solroto.clean.ui.main.adapter.WXImgAdapter;
import com.solroto.clean.ui.main.adapter.WXVideoAdapter;

// Thumbnail click of the image and video grid adapters.
public final class ImageClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;

    public ImageClickListener(WXImgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public ImageClickListener(WXVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter instanceof WXImgAdapter) {
            WXImgAdapter.dispatchImageClick((WXImgAdapter) adapter, position, v);
        } else {
            WXVideoAdapter.dispatchImageClick((WXVideoAdapter) adapter, position, v);
        }
    }
}

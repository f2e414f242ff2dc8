/*
 * Binds one MusciInfoBean and its CleanMusicManageAdapter into a click listener, so a click
 * reports the bean captured when the listener was made. The type, taken from the last constructor
 * argument, picks which of the adapter's two static item handlers receives the adapter, bean and
 * clicked view.
 */
package app.clean.music;

import android.view.View;

import com.solroto.clean.ui.main.adapter.CleanMusicManageAdapter;
import com.solroto.clean.ui.main.bean.MusciInfoBean;

public final class MusicItemClickListener implements View.OnClickListener {
    public final int type;
    public final CleanMusicManageAdapter adapter;
    public final MusciInfoBean bean;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CleanMusicManageAdapter.onFirstItemClick(this.adapter, this.bean, view);
                return;
            // Any nonzero type goes to the second handler.
            default:
                CleanMusicManageAdapter.onSecondItemClick(this.adapter, this.bean, view);
                return;
        }
    }

    public MusicItemClickListener(CleanMusicManageAdapter adapter, MusciInfoBean bean, int i) {
        this.type = i;
        this.adapter = adapter;
        this.bean = bean;
    }
}

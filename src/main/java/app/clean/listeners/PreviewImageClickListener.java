/*
 * Turns view clicks into calls to one of PreviewImageActivity's two static click handlers, with
 * the constructor's int deciding which one this instance calls on every click.
 */
package app.clean.listeners;

import android.view.View;

import com.solroto.clean.ui.main.activity.PreviewImageActivity;

public final class PreviewImageClickListener implements View.OnClickListener {
    public final int type;
    public final PreviewImageActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PreviewImageActivity.onFirstClick(this.activity, view);
                return;
            // Any type other than 0 reaches onSecondClick.
            default:
                PreviewImageActivity.onSecondClick(this.activity, view);
                return;
        }
    }

    public PreviewImageClickListener(PreviewImageActivity previewImageActivity, int i) {
        this.type = i;
        this.activity = previewImageActivity;
    }
}

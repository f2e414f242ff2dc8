/*
 * Receives results from ImageLoader and puts the bitmap into the dialog's round icon view. It does
 * so only when the loaded URL is the one this callback was created for.
 */
package app.dialog3;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.anythink.china.activity.ApkConfirmDialogActivity;
import com.anythink.core.common.ui.component.RoundImageView;

import app.image.ImageLoader;

public final class IconLoadCallback implements ImageLoader.CacheCallback {
    public final String imageUrl;
    public final RoundImageView iconView;

    public IconLoadCallback(ApkConfirmDialogActivity activity, String url, RoundImageView imageView) {
        this.imageUrl = url;
        this.iconView = imageView;
    }

    @Override
    public final void onSuccess(String url, Bitmap result) {
        // TextUtils.equals treats two nulls as equal, so a null URL still matches. A result for
        // any other URL is ignored, so a stale load cannot overwrite the icon.
        if (TextUtils.equals(url, this.imageUrl)) {
            this.iconView.setImageBitmap(result);
        }
    }

    @Override
    public final void onFail(String url, String msg) {
    }
}

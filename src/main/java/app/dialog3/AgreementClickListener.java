/*
 * Opens the link in the offer's iconUrl through OpenIdHelper.openUrl, using the confirm dialog
 * activity as the context, when the attached view is clicked. The field is read at click time, not
 * when the listener is built.
 */
package app.dialog3;

import app.net2.OpenIdHelper;

import android.view.View;

import com.anythink.china.activity.ApkConfirmDialogActivity;

import ad.bidding2.AdRequestInfo;

public final class AgreementClickListener implements View.OnClickListener {
    public final ApkConfirmDialogActivity activity;
    public final AdRequestInfo offer;

    public AgreementClickListener(ApkConfirmDialogActivity activity, AdRequestInfo offerItem) {
        this.activity = activity;
        this.offer = offerItem;
    }

    @Override
    public final void onClick(View view) {
        OpenIdHelper.openUrl(this.activity, this.offer.iconUrl);
    }
}

/*
 * Ad-load listener for the clean-finish screen. When an ad loads, it takes the host as the finish
 * activity, stores it with the shared CleanCardProvider instance, and builds an ActionRouter from
 * the activity's function title. A failed load changes nothing, so the activity stays unset.
 */
package ui.finish;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import kotlin.jvm.internal.Intrinsics;

import app.config4.AdLoadListener;
import app.config4.ActivityHost;

import cleancard.ActionRouter;
import cleancard.CleanCardProvider;

import app.util.StringDecoder;

public final class CleanFinishPresenter implements AdLoadListener {

    public NewCleanFinishPlusActivity activity;

    public CleanCardProvider cardProvider;

    @Override
    public void onAdLoaded(final ActivityHost originRoot) {
        // The host must really be a NewCleanFinishPlusActivity, or the cast throws
        // ClassCastException.
        NewCleanFinishPlusActivity views = (NewCleanFinishPlusActivity) originRoot;
        StringDecoder.decode("");
        StringDecoder.decode("");

        this.activity = views;
        this.cardProvider = CleanCardProvider.holder.getInstance();

        new ActionRouter(views.getFunctionTitle());
    }



    @Override
    public void onAdFailed() {
    }

    /**
     * Throws an uninitialized-property exception if called before onAdLoaded has stored the
     * activity.
     */
    public final NewCleanFinishPlusActivity getActivity() {
        NewCleanFinishPlusActivity current = this.activity;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        return current;
    }
}

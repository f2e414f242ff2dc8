package ui.finish;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import kotlin.jvm.internal.Intrinsics;

import app.config4.AdLoadListener;
import app.config4.ActivityHolder;

import cleancard.ActionRouter;
import cleancard.CleanCardProvider;

import app.util.StringDecoder;

public final class CleanFinishPresenter implements AdLoadListener {

    public NewCleanFinishPlusActivity activity;

    public CleanCardProvider cleanHelper;

    @Override
    public void attach(final ActivityHolder originRoot) {
        NewCleanFinishPlusActivity views = (NewCleanFinishPlusActivity) originRoot;
        StringDecoder.decode("");
        StringDecoder.decode("");

        this.activity = views;
        this.cleanHelper = CleanCardProvider.holder.nextCard();

        new ActionRouter(views.getFunctionTitle());
    }



    @Override
    public void onAdFailed() {
    }

    public final NewCleanFinishPlusActivity getActivity() {
        NewCleanFinishPlusActivity current = this.activity;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        return current;
    }
}

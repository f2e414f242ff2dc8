/*
 * Dialog that loads a native ad into its layout and offers two buttons. onCreate makes the window
 * background transparent, inflates MadLayoutExitBinding, requests an ad 320 dp wide for adId
 * through NativeAdLoader, and shows it in exitAdContainer once it loads. The confirm and continue
 * buttons get click handlers built around this dialog.
 */
package app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import app.click2.ViewClickRouter;
import app.ui.click.ClickDispatcher;


import com.solroto.adsdk.databinding.MadLayoutExitBinding;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdSize;

import app.prilemex.NativeAdLoader;

import ad.event.AdActionListener;

public final class ExitAdDialog extends Dialog {
    /**
     * Ad unit id passed to NativeAdLoader.loadNativeAd in onCreate.
     */
    public final String adId;

    public final Activity activity;

    public ExitAdDialog(
            Activity context, String adUnitId) {
        super(context);
        activity = context;
        adId = adUnitId;
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * Null until onCreate inflates it; getBinding just returns this field.
     */
    public MadLayoutExitBinding binding;

    public final MadLayoutExitBinding getBinding() {
        MadLayoutExitBinding binding = this.binding;
        return binding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = this.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        this.binding = MadLayoutExitBinding.inflate(this.getLayoutInflater());

        this.setContentView(this.getBinding().getRoot());
        // Uses the system display metrics rather than the activity's; 320 times density turns 320
        // dp into pixels, e.g. 960 px at density 3.
        double displayWidth = 320 * Resources.getSystem().getDisplayMetrics().density;

        AdSize adSize = AdSize.width((int) displayWidth);

        NativeAdLoader.loadNativeAd(this.adId, adSize, new AdActionListener() {
            @Override
            public void onAdLoad(AdInfo ad) {
                FrameLayout exitAdContainer = ExitAdDialog.this.getBinding().exitAdContainer;

                // Posting moves the show call onto the container's UI thread queue, whichever
                // thread delivers onAdLoad.
                exitAdContainer.post(() -> {
                    // The ad is shown unless the dialog's activity is going.
                    if (!ExitAdDialog.this.getActivity().isFinishing()) {
                        ad.showAd(exitAdContainer);
                    }
                });
            }
        });
        // The two buttons get listeners of different types, each constructed with this dialog.
        this.getBinding().uikitTvAdConfirmExit.setOnClickListener(new ClickDispatcher(this));
        this.getBinding().uikitTvAdContinueBrowsing.setOnClickListener(new ViewClickRouter(this));
    }
}

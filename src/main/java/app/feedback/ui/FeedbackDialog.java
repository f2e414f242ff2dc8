/*
 * Builds and shows a feedback dialog for an ad request. show inflates a landscape or portrait
 * layout, binds nine preset option views, a text box, a submit view and a close button, then sizes
 * and shows a cancelable Dialog. Picking an option or submitting text sends a report through
 * ReportSender, schedules dismissDelayed and calls onSubmitted; closing or cancelling reaches
 * onDismissed. The listener classes read this object's public fields, so show must run before any
 * of them fire.
 */
package app.feedback.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ads.util.SdkUtils;

import ad.adx.cache.ReportSender;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidItem;

public final class FeedbackDialog {
    public Context context;
    public Dialog dialog;
    public View rootView;

    public AdRequestInfo feedbackInfo;
    public BidItem feedbackConfig;

    /**
     * True while FeedbackSubmitListener's empty-input hint is on screen, which keeps repeated taps
     * from stacking resets.
     */
    public boolean hintShowing;

    public EditText inputText;

    public TextView submitView;

    public Callback2 callback;

    public TextView option1;
    public TextView option2;
    public TextView option3;
    public TextView option4;
    public TextView option5;
    public TextView option6;
    public TextView option7;
    public TextView option8;
    public TextView option9;


    public ImageView closeButton;

    public View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // Each option view must carry a tag, and its string is sent with empty free text;
                // typed feedback passes "0" in that place instead.
                ReportSender.reportSubscription(feedbackInfo, feedbackConfig, textView.getTag().toString(), "");
                FeedbackDialog.dismissDelayed(FeedbackDialog.this);
                Callback2 callback2 = FeedbackDialog.this.callback;
                if (callback2 != null) {
                    // onSubmitted runs now and DismissTask calls onDismissed about 30 ms later, so
                    // a callback sees both for one submission.
                    callback2.onSubmitted();
                }
            }
        }
    };

    // 反馈确认回调接口
    public interface Callback2 {
        void onSubmitted();
        /**
         * Called on close and cancel, and also after every submission once the delayed dismiss
         * runs.
         */
        void onDismissed();
    }

    /**
     * Any failure, such as a missing resource that leaves a view null, is caught and printed, and
     * the dialog is then not shown; fields set before the failure stay set.
     */
    public final void show(Context context, AdRequestInfo info, BidItem config, Callback2 callback2) {
        try {
            this.context = context;
            feedbackInfo = info;
            feedbackConfig = config;
            this.callback = callback2;
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
            // A display wider than tall picks the landscape layout and, further down, the window
            // size; for example, 1920x1080 gives the landscape layout at 280x320 dp.
            if (widthPixels > heightPixels) {
                rootView = LayoutInflater.from(context).inflate(SdkUtils.getAnythinkResId(context, "myoffer_feedback_land", "layout"), null, false);
            } else {
                rootView = LayoutInflater.from(context).inflate(SdkUtils.getAnythinkResId(context, "myoffer_feedback", "layout"), null, false);
            }
            // Views are looked up by resource name at runtime, so each name must exist in both
            // layouts.
            closeButton = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_iv_close", "id"));
            inputText = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_et", "id"));
            submitView = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_tv_commit", "id"));
            option1 = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_tv_1", "id"));
            option2 = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_tv_2", "id"));
            option3 = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_tv_3", "id"));
            option4 = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_tv_4", "id"));
            option5 = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_tv_5", "id"));
            option6 = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_tv_6", "id"));
            option7 = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_tv_7", "id"));
            option8 = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_tv_8", "id"));
            option9 = rootView.findViewById(SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_tv_9", "id"));
            // 绑定监听器
            closeButton.setOnClickListener(new FeedbackCloseListener(this));
            option1.setOnClickListener(optionClickListener);
            option2.setOnClickListener(optionClickListener);
            option3.setOnClickListener(optionClickListener);
            option4.setOnClickListener(optionClickListener);
            option5.setOnClickListener(optionClickListener);
            option6.setOnClickListener(optionClickListener);
            option7.setOnClickListener(optionClickListener);
            option8.setOnClickListener(optionClickListener);
            option9.setOnClickListener(optionClickListener);
            // The submit view gets its own listener because it reads the text box rather than a
            // tag.
            submitView.setOnClickListener(new FeedbackSubmitListener(this));

            dialog = new Dialog(this.context, SdkUtils.getAnythinkResId(this.context, "myoffer_feedback_dialog", "style"));
            dialog.setContentView(rootView);
            // Being cancelable lets a back press close the dialog, which runs
            // FeedbackCancelListener.
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new FeedbackCancelListener(this));
            Window window = dialog.getWindow();
            if (window != null) {
                if (widthPixels > heightPixels) {
                    window.setLayout(SdkUtils.dpToPx(this.context, 280.0F), SdkUtils.dpToPx(this.context, 320.0F));
                } else {
                    window.setLayout(SdkUtils.dpToPx(this.context, 300.0F), SdkUtils.dpToPx(this.context, 426.0F));
                }
            }
            dialog.show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Posts a DismissTask 30 ms later on a Handler bound to the calling thread's Looper, so this
     * must be called on a thread that has one, as the click listeners are.
     */
    public static void dismissDelayed(FeedbackDialog feedbackDialog) {
        Handler handler = new Handler();
        DismissTask runnable = new DismissTask(feedbackDialog);
        long delayMillis = 30;
        handler.postDelayed(runnable, delayMillis);
    }
}

/*
 * A centered detail dialog showing a title, a subtitle, a suggestion heading and a suggestion
 * text, all passed to newInstance and stored in the arguments bundle. onCreateView reads them back
 * with empty-string defaults and fills in the views. Its OK button goes to a ClickDispatcher that
 * dismisses this dialog, and its cancel button goes to a ViewClickRouter. onStart then centers the
 * window and makes it 43 dp narrower than the screen, using the activity kept in context.
 */
package app.dialog2;

import app.click2.ViewClickRouter;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class DetailDialog extends DialogFragment {

    public static final int STYLE_NORMAL = 0;

    public Context context;

    public ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * All four strings are stored with no check. A null value comes back as the empty default when
     * onCreateView reads it.
     */
    public static DetailDialog newInstance(String content1, String content2, String content3, String content4) {
        DetailDialog detailDialog = new DetailDialog();
        Bundle args = new Bundle();

        String title = content1;
        String subtitle = content2;

        String suggestTitle = content3;
        String suggestDesc = content4;
        args.putString(StringDecoder.decode(""), title);
        args.putString(StringDecoder.decode(""), subtitle);
        args.putString(StringDecoder.decode(""), suggestTitle);
        args.putString(StringDecoder.decode(""), suggestDesc);
        detailDialog.setArguments(args);
        return detailDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ProgressHUD2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.dialog_wifi_security_detail, container, true);
        // The title goes into tv_content and the subtitle into tv_title, so the view ids do not
        // follow the variable names.
        TextView mTitle = view.findViewById(R.id.tv_content);
        Button mOk = view.findViewById(R.id.btn_ok);
        Button mCancel = view.findViewById(R.id.btn_cancel);
        TextView mSubTitle = view.findViewById(R.id.tv_title);
        TextView mSuggestTitle = view.findViewById(R.id.tv_suggest);
        TextView mSuggestDesc = view.findViewById(R.id.tv_suggest_desc);
        if (getArguments() != null) {
            String title = getArguments().getString(StringDecoder.decode(""), "");
            String subTitle = getArguments().getString(StringDecoder.decode(""), "");


            String suggestTitle = getArguments().getString(StringDecoder.decode(""), "");
            String suggestDesc = getArguments().getString(StringDecoder.decode(""), "");


            // Only the title has an emptiness check, so an empty title keeps the layout's text.
            // The other three views are always overwritten, and an empty suggestTitle clears its
            // view.
            if (!TextUtils.isEmpty(title)) {
                mTitle.setText(title);
            }
            // The subtitle and the suggestion text are arguments to decoded patterns, so a percent
            // sign in them is not read as a format specifier.
            mSubTitle.setText(String.format(StringDecoder.decode(""), subTitle));

            mSuggestTitle.setText(suggestTitle);
            mSuggestDesc.setText(String.format(StringDecoder.decode(""), suggestDesc));
        }
        // A ClickDispatcher built from a DetailDialog gets kind 0, which calls
        // dismissAllowingStateLoss on this dialog.
        mOk.setOnClickListener(new ClickDispatcher(this));
        mCancel.setOnClickListener(new ViewClickRouter(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //修改Window的位置、大小
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER/*窗口居中*/);
        Window dialogWindow1 = getDialog().getWindow();
        Context context1 = context;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = ((WindowManager) context1.getSystemService(StringDecoder.decode("")));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Converts 43 dp to pixels with rounding. At density 2.625, 43*2.625+0.5 = 113.375
        // truncates to 113 pixels taken off the screen width.
        int left = (int) (43 * context1.getResources().getDisplayMetrics().density + 0.5f);
        dialogWindow1.setLayout(screenWidth - left, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

}

/*
 * A bottom-anchored dialog with OK and cancel buttons, an optional title and an optional
 * description. newInstance stores one or two strings. onCreateView shows the non-empty ones and
 * sends OK clicks to a ConfirmClickListener and cancel clicks to a ViewClickRouter, both built on
 * this dialog. onStart pins the window to the bottom at full screen width, reading the context
 * that onCreateView stored.
 */
package app.dialog2;

import app.click2.ViewClickRouter;

import app.ui.click.ConfirmClickListener;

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

public class DualButtonDialog extends DialogFragment {

    /**
     * Holds 0, the same value as DialogFragment.STYLE_NORMAL, which this field hides inside the
     * class.
     */
    public static final int STYLE_NORMAL = 0;

    public Context context;
    public ConfirmListener listener;


    public interface ConfirmListener {
        void onConfirm();
    }


    /**
     * One argument is stored alone and two are stored as title then content. Any other count
     * leaves the bundle empty, so both text views keep their layout text.
     */
    public static DualButtonDialog newInstance(String... params) {
        DualButtonDialog DualButtonDialog = new DualButtonDialog();
        Bundle args = new Bundle();
        if (params.length == 1) {
            String content = params[0];
            args.putString(StringDecoder.decode(""), content);
        } else if (params.length == 2) {
            String title = params[0];
            String content = params[1];
            args.putString(StringDecoder.decode(""), title);
            args.putString(StringDecoder.decode(""), content);
        }
        DualButtonDialog.setArguments(args);
        return DualButtonDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ProgressHUD1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.layout_dialog_dual_button, container, true);

        if (getArguments() != null) {
            // getString falls back to the empty default for a missing key or a null value, so the
            // emptiness checks below cover both cases.
            String title = getArguments().getString(StringDecoder.decode(""), "");
            String content = getArguments().getString(StringDecoder.decode(""), "");

            if (!TextUtils.isEmpty(title)) {
                // The title is shown in the view with id tv_content.
                TextView tvTitle = view.findViewById(R.id.tv_content);
                tvTitle.setText(title);
            }

            if (!TextUtils.isEmpty(content)) {
                TextView tvDescription = view.findViewById(R.id.tv_description);
                tvDescription.setText(content);
            }
        }

        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);

        btnOk.setOnClickListener(new ConfirmClickListener(this));
        btnCancel.setOnClickListener(new ViewClickRouter(this));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //修改Window的位置、大小
        getDialog().getWindow().setGravity(Gravity.BOTTOM/*窗口置底*/);

        Window dialogWindow1 = getDialog().getWindow();
        Context context1 = context;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = ((WindowManager) context1.getSystemService(StringDecoder.decode("")));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // No side margin is taken off here, unlike the other dialogs in this package that size
        // their windows. A 1080-pixel-wide screen gives a 1080-pixel-wide window whose height
        // follows its content.
        dialogWindow1.setLayout(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }
}

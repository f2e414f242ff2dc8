/*
 * A centered confirm dialog with OK and cancel buttons and one optional content line. newInstance
 * keeps only the first argument, and onCreateView shows it if it is non-empty. onCreateView also
 * sends OK clicks to a ConfirmClickListener and cancel clicks to a ViewClickRouter, both built on
 * this dialog. onStart then centers the window and makes it 43 dp narrower than the screen, using
 * the context stored by onCreateView.
 */
package app.dialog2;

import app.click2.ViewClickRouter;

import app.ui.click.ConfirmClickListener;

import app.util.StringDecoder;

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

public class ConfirmDialog extends DialogFragment {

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
     * Only params[0] is stored. Extra arguments are ignored, and a call with no arguments leaves
     * the bundle empty, so the layout's own text stays.
     */
    public static ConfirmDialog newInstance(String... params) {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle args = new Bundle();
        if (params.length > 0) {
            String content = params[0];
            args.putString(StringDecoder.decode(""), content);
        }
        confirmDialog.setArguments(args);
        return confirmDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ProgressHUD2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Kept for onStart, which runs after this and needs it to reach the window manager and the
        // display density.
        context = getActivity();
        View view = inflater.inflate(R.layout.layout_dialog_confirm, container, true);

        if (getArguments() != null) {
            String content = getArguments().getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(content)) {
                TextView tvHint = view.findViewById(R.id.tv_content);
                tvHint.setText(content);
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
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER/*窗口居中*/);
        Window dialogWindow1 = getDialog().getWindow();
        Context context1 = context;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = ((WindowManager) context1.getSystemService(StringDecoder.decode("")));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // At density 3.0, 43*3.0+0.5 = 129.5 truncates to 129, so a 1080-pixel-wide screen gives a
        // 951-pixel-wide window.
        int left = (int) (43 * context1.getResources().getDisplayMetrics().density + 0.5f);
        dialogWindow1.setLayout(screenWidth - left, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }


}

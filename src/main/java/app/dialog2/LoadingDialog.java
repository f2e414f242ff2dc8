/*
 * A centered loading dialog with an optional title and description, and a progress bar that
 * callers reach through a public field. newInstance stores one or two strings. onCreateView shows
 * the non-empty ones and looks up the progress bar. onStart centers the window and makes it 43 dp
 * narrower than the screen, falling back to the resources' display metrics when no window manager
 * is returned.
 */
package app.dialog2;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class LoadingDialog extends DialogFragment {

    public Context context;

    /**
     * Null until onCreateView has run, so callers must wait for the view to exist before using it.
     */
    public ProgressBar progressBar;

    /**
     * With one argument it is stored alone, and with two the first is the title and the second the
     * content. Any other count leaves the bundle empty.
     */
    public static LoadingDialog newInstance(String... params) {
        LoadingDialog loadingDialog = new LoadingDialog();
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
        loadingDialog.setArguments(args);
        return loadingDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ProgressHUD2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Stored for onStart, which needs it for both the window manager lookup and the density.
        context = getActivity();
        View view = inflater.inflate(R.layout.layout_dialog_loading, container, true);

        if (getArguments() != null) {
            String title = getArguments().getString(StringDecoder.decode(""), "");
            String content = getArguments().getString(StringDecoder.decode(""), "");

            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = view.findViewById(R.id.tv_content);
                tvTitle.setText(title);
            }

            if (!TextUtils.isEmpty(content)) {
                TextView tvDescription = view.findViewById(R.id.tv_description);
                tvDescription.setText(content);
            }
        }

        progressBar = view.findViewById(R.id.progress_bar);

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
        // getSystemService can return null, so the check keeps onStart from throwing and still
        // yields a screen width.
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(dm);
        } else {
            // the service name is hidden: the context's own display metrics
            dm = context1.getResources().getDisplayMetrics();
        }
        int screenWidth = dm.widthPixels;
        // At density 1.5, 43*1.5+0.5 = 65.0 gives 65, so a 720-pixel-wide screen gives a
        // 655-pixel-wide window.
        int left = (int) (43 * context1.getResources().getDisplayMetrics().density + 0.5f);
        dialogWindow1.setLayout(screenWidth - left, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }
}

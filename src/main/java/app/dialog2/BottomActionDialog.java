/*
 * A bottom-anchored dialog fragment whose only wired button is cancel, whose click goes to a
 * ViewClickRouter built on this dialog. newInstance packs one or two strings into the arguments
 * bundle. onCreateView inflates the layout and keeps the hosting activity in context. onStart runs
 * after onCreateView, so it can use that context to size the window a fixed margin narrower than
 * the screen.
 */
package app.dialog2;

import app.click2.ViewClickRouter;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class BottomActionDialog extends DialogFragment {

    /**
     * Holds 0, the same value as DialogFragment.STYLE_NORMAL, which this field hides inside the
     * class.
     */
    public static final int STYLE_NORMAL = 0;

    public Context context;

    /**
     * One string is stored alone and two are stored as title then content. Zero, three or more
     * arguments leave the bundle empty, so newInstance("a", "b", "c") stores nothing.
     */
    public static BottomActionDialog newInstance(String... params) {
        BottomActionDialog BottomTextDialog = new BottomActionDialog();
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
        BottomTextDialog.setArguments(args);
        return BottomTextDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ProgressHUD1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Set here and read in onStart. The fragment lifecycle calls onCreateView first, so
        // onStart finds it filled.
        context = getActivity();
        View view = inflater.inflate(R.layout.layout_source_check_action_dialog, container, true);
        Button cancel = view.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new ViewClickRouter(this));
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
        // Converts 43 dp to pixels, rounding to the nearest pixel. At density 2.0, 43*2.0+0.5 =
        // 86.5 truncates to 86, so a 1080-pixel-wide screen gives a 994-pixel-wide window whose
        // height follows its content.
        int left = (int) (43 * context1.getResources().getDisplayMetrics().density + 0.5f);
        dialogWindow1.setLayout(screenWidth - left, LinearLayout.LayoutParams.WRAP_CONTENT);

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }
}

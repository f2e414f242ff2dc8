/*
 * A bottom-anchored dialog fragment that shows an optional title and a formatted description taken
 * from its arguments bundle. newInstance stores one or two strings. onCreateView reads them back
 * with an empty-string default and fills in only the non-empty ones. onStart moves the window to
 * the bottom and leaves its size to the style.
 */
package app.dialog2;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solroto.clean.R;

import app.util.StringDecoder;

public class BottomTextDialog extends DialogFragment {

    /**
     * With one argument it is stored alone, and with two the first is the title and the second the
     * content. Any other count leaves the bundle empty, so the views keep their layout text.
     */
    public static BottomTextDialog newInstance(String... params) {
        BottomTextDialog BottomTextDialog = new BottomTextDialog();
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
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ProgressHUD1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getActivity();
        View view = inflater.inflate(R.layout.layout_dialog_bottom_text, container, true);

        if (getArguments() != null) {
            // getString returns the given default both when the key is absent and when it maps to
            // null, so title and content are never null below.
            String title = getArguments().getString(StringDecoder.decode(""), "");
            String content = getArguments().getString(StringDecoder.decode(""), "");

            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(title);
            }

            if (!TextUtils.isEmpty(content)) {
                TextView tvDescription = view.findViewById(R.id.tv_description);
                // content is passed as an argument to the decoded pattern, not as the pattern
                // itself, so a percent sign in it is not parsed as a format specifier.
                tvDescription.setText(String.format(StringDecoder.decode(""), content));
            }
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //修改Window的位置
        getDialog().getWindow().setGravity(Gravity.BOTTOM/*窗口置底*/);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }
}

/*
 * Builds and shows a centered two-button dialog with the given title, content, button texts and
 * colors, and returns it. The back key and outside touches do not close it. Each button gets a
 * DialogButtonListener that dismisses the dialog before calling the matching DialogCallback
 * method.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beizi.fusion.R;

import callback.DialogCallback;

public class AlertDialogHelper {
    public static AlertDialog showCenteredDialog(Context context, String title, String content, String confirmText, String cancelText, DialogCallback dialogCallback, int confirmTextColor, int cancelTextColor) {
        AlertDialog create = new AlertDialog.Builder(context).create();
        // The context must be an Activity or this cast throws; a finishing activity gets the
        // dialog back unshown.
        if (((Activity) context).isFinishing()) {
            return create;
        }
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, which would replace content set earlier.
        create.show();
        create.setCancelable(false);
        create.setCanceledOnTouchOutside(false);
        Window window = create.getWindow();
        window.setContentView(2131493033);
        WindowManager.LayoutParams attributes = create.getWindow().getAttributes();
        // Gravity 17 is Gravity.CENTER; the transparent ColorDrawable below lets the layout's own
        // background show.
        attributes.gravity = 17;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(0));
        TextView textView = (TextView) window.findViewById(2131296629);
        textView.setTextColor(confirmTextColor);
        TextView textView2 = (TextView) window.findViewById(2131296626);
        textView2.setTextColor(cancelTextColor);
        TextView textView3 = (TextView) window.findViewById(2131298349);
        TextView textView4 = (TextView) window.findViewById(R.id.content);
        textView3.setText(title);
        textView4.setText(content);
        textView.setText(confirmText);
        textView2.setText(cancelText);
        textView.setOnClickListener(new DialogButtonListener(create, dialogCallback, 0));
        textView2.setOnClickListener(new DialogButtonListener(create, dialogCallback, 1));
        return create;
    }
}

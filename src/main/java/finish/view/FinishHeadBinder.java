/*
 * Sets the text view to the decoded text, then finds and returns the view with the given id inside
 * the head view.
 */
package finish.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solroto.clean.ui.securityfinish.view.FinishHeadView;

import app.util.StringDecoder;

public final class FinishHeadBinder {
    public static View bindHeadText(String text,AppCompatTextView tvText, FinishHeadView view,int viewId) {
        tvText.setText(StringDecoder.decode(text));
        return view.findViewById(viewId);
    }

}

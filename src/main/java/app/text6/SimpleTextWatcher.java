/*
 * Base TextWatcher with empty before- and after-change hooks, so a subclass needs only
 * onTextChanged.
 */
package app.text6;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}

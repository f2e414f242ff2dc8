/*
 * Shows a consent dialog whose two callbacks are set through setters before it is shown. Each
 * button dismisses the dialog first and then runs its callback, if one is set. Because the dialog
 * is not cancellable, the back key and outside touches do not close it.
 */
package com.ixnovik.privacy.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solroto.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * First privacy consent dialog: shows the text passed under "contentMsg" with agree and disagree
 * buttons; it cannot be cancelled, so one of the two callbacks always runs.
 */
public class FirstDialogFragment extends DialogFragment {

    private Function0<Unit> mOnAgree;
    private Function0<Unit> mOnDisagree;

    public void setMOnAgree(Function0<Unit> onAgree) {
        this.mOnAgree = onAgree;
    }

    public void setMOnDisagree(Function0<Unit> onDisagree) {
        this.mOnDisagree = onDisagree;
    }

    public void show(FragmentManager manager) {
        // The tag is the runtime class's simple name, so the second dialog, a subclass, gets a tag
        // of its own rather than sharing this one.
        show(manager, getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning cancel off leaves the two buttons as the only way to close the dialog.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacy_dialog_consent, container, false);
        // With no arguments, or no "contentMsg" entry, the text view gets null and shows nothing.
        Bundle arguments = getArguments();
        ((TextView) view.findViewById(R.id.privacy_content))
                .setText(arguments != null ? arguments.getString("contentMsg") : null);
        view.findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            // Dismissing before invoking means the callback runs with the dialog already going
            // away. The state-loss variant lets the dismiss go through even after the host has
            // saved its state.
            dismissAllowingStateLoss();
            if (mOnAgree != null) {
                mOnAgree.invoke();
            }
        });
        view.findViewById(R.id.privacy_disagree).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (mOnDisagree != null) {
                mOnDisagree.invoke();
            }
        });
        return view;
    }
}

/*
 * Binds the exit prompt layout: a linear root holding an ad container and two text buttons, one to
 * confirm the exit and one to keep browsing. Both inflate overloads create the layout and then go
 * through bind. bind checks the three required children in turn and stops at the first one absent,
 * throwing a NullPointerException whose message ends with that view's resource name.
 */
package com.solroto.adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.adsdk.R;

public final class MadLayoutExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout exitAdContainer;

  @NonNull
  public final TextView uikitTvAdConfirmExit;

  @NonNull
  public final TextView uikitTvAdContinueBrowsing;

  private MadLayoutExitBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout exitAdContainer,
      @NonNull TextView uikitTvAdConfirmExit, @NonNull TextView uikitTvAdContinueBrowsing) {
    this.rootView = rootView;
    this.exitAdContainer = exitAdContainer;
    this.uikitTvAdConfirmExit = uikitTvAdConfirmExit;
    this.uikitTvAdContinueBrowsing = uikitTvAdContinueBrowsing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MadLayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MadLayoutExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView; the one-argument inflate passes
    // false, so it never reaches that call.
    View root = inflater.inflate(R.layout.mad_layout_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MadLayoutExitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was missing. If
    // the confirm text is absent, for example, the message names the resource of
    // uikit_tv_ad_confirm_exit.
    missingId: {
      id = R.id.exit_ad_container;
      FrameLayout exitAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (exitAdContainer == null) {
        break missingId;
      }

      id = R.id.uikit_tv_ad_confirm_exit;
      TextView uikitTvAdConfirmExit = ViewBindings.findChildViewById(rootView, id);
      if (uikitTvAdConfirmExit == null) {
        break missingId;
      }

      id = R.id.uikit_tv_ad_continue_browsing;
      TextView uikitTvAdContinueBrowsing = ViewBindings.findChildViewById(rootView, id);
      if (uikitTvAdContinueBrowsing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that as its top view.
      return new MadLayoutExitBinding((LinearLayout) rootView, exitAdContainer,
          uikitTvAdConfirmExit, uikitTvAdContinueBrowsing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

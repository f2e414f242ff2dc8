/*
 * Holds references to one inflated layout: a LinearLayout root and its TextView child with id
 * tv_text. The inflate overloads create the views and pass the root to bind. bind looks the child
 * up and constructs the binding. If the child is missing, bind throws a NullPointerException whose
 * message ends with the id's resource name.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.app.R;

import app.util.StringDecoder;

public final class JunkComLong1RunningPlgNgnbzo14ActivityHnobyb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private JunkComLong1RunningPlgNgnbzo14ActivityHnobyb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComLong1RunningPlgNgnbzo14ActivityHnobyb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComLong1RunningPlgNgnbzo14ActivityHnobyb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned rather than parent. Whether it
    // joins parent is decided by the attachToParent check below.
    View root = inflater.inflate(R.layout.junk_com_long1_running_plg_ngnbzo14_activity_hnobyb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComLong1RunningPlgNgnbzo14ActivityHnobyb1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new JunkComLong1RunningPlgNgnbzo14ActivityHnobyb1Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the news_custom_tab layout, a RelativeLayout holding a text label, a FrameLayout used for
 * a background animation and a bottom background image, to typed fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind checks the three ids in order and either
 * builds the binding or throws naming the first missing one.
 */
package com.solroto.adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.adsdk.R;

import app.util.StringDecoder;

public final class NewsCustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customText;

  @NonNull
  public final FrameLayout layoutBgAnimation;

  @NonNull
  public final ImageView textBgBottom;

  private NewsCustomTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView customText,
      @NonNull FrameLayout layoutBgAnimation, @NonNull ImageView textBgBottom) {
    this.rootView = rootView;
    this.customText = customText;
    this.layoutBgAnimation = layoutBgAnimation;
    this.textBgBottom = textBgBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the inflater returns the layout root itself. It is then
    // added to parent only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.news_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCustomTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three ids are checked in declaration order. A null result jumps past the constructor
    // call, with id identifying the view that was not found.
    missingId: {
      id = R.id.customText;
      TextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.layoutBgAnimation;
      FrameLayout layoutBgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgAnimation == null) {
        break missingId;
      }

      id = R.id.text_bg_bottom;
      ImageView textBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBgBottom == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new NewsCustomTabBinding((RelativeLayout) rootView, customText, layoutBgAnimation,
          textBgBottom);
    }
    // The resource name of the failing id is appended to the message, so a layout missing
    // text_bg_bottom reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

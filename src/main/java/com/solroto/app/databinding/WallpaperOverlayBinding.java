/*
 * Holds typed references to the five child views of the wallpaper_overlay layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind. bind
 * finds each child by id in a fixed order and builds the binding only if every lookup succeeds.
 * The first id that returns null ends the lookups, and bind throws a NullPointerException carrying
 * that id's resource name.
 */
package com.solroto.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solroto.app.R;

import app.util.StringDecoder;

public final class WallpaperOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgRect1;

  @NonNull
  public final ImageView bgRect2;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private WallpaperOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgRect1,
      @NonNull ImageView bgRect2, @NonNull TextView tvBottom, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgRect1 = bgRect1;
    this.bgRect2 = bgRect2;
    this.tvBottom = tvBottom;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView later keeps the returned view the overlay root
    // itself, which bind needs, even when a parent is given.
    View root = inflater.inflate(R.layout.wallpaper_overlay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, despite the nullable
      // annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id naming the exact view that was
    // absent. For example, if bg_rect2 is not found, tv_bottom and the later ids are never
    // checked.
    missingId: {
      id = R.id.bg_rect1;
      ImageView bgRect1 = ViewBindings.findChildViewById(rootView, id);
      if (bgRect1 == null) {
        break missingId;
      }

      id = R.id.bg_rect2;
      ImageView bgRect2 = ViewBindings.findChildViewById(rootView, id);
      if (bgRect2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException after
      // all five children were found.
      return new WallpaperOverlayBinding((ConstraintLayout) rootView, bgRect1, bgRect2, tvBottom,
          tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
